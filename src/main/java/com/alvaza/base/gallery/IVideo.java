/*
 * Media-store entry for a video, adding its duration to the image fields.
 */
package com.alvaza.base.gallery;

public interface IVideo extends IImage {

    /**
     * Milliseconds.
     */
    long getDuration();
}
