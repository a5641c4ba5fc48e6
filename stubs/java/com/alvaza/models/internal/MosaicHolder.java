/*
 * Stand-in for the video engine's native mosaic/blur holder (outside code that is not available).
 */
package com.alvaza.models.internal;

import com.alvaza.internal.editor.modal.BlendVisualM;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.models.DewatermarkObject;

public class MosaicHolder {
    private final SEO overlay;
    private final BlendVisualM visual = new BlendVisualM();

    public MosaicHolder(SEO overlay, int start, int end, DewatermarkObject.Type type, float value) {
        this.overlay = overlay;
        visual.setTimeline(start, end);
    }

    public SEO getOverlay() {
        return overlay;
    }

    public BlendVisualM getVisual() {
        return visual;
    }

    public BlendVisualM createBlendVisual() {
        return visual;
    }

    public void recycle() {
    }
}
