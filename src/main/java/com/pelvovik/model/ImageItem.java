package com.pelvovik.model;

import com.alvaza.base.gallery.IImage;

/**
 * A media-store entry in a picker grid and whether it is selected.
 */
public class ImageItem {
    public IImage image;
    public boolean selected;

    public ImageItem(IImage image) {
        this.image = image;
    }
}
