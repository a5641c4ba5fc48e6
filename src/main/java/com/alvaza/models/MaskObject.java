/*
 * Mutable wrapper around one caption object; MediaObject.refreshMask copies the media's timeline
 * onto it.
 */
package com.alvaza.models;

import com.alvaza.models.caption.CaptionExtObject;

public class MaskObject {
    private CaptionExtObject caption;

    public CaptionExtObject getCaption() {
        return caption;
    }

    public void setCaption(CaptionExtObject caption) {
        this.caption = caption;
    }
}
