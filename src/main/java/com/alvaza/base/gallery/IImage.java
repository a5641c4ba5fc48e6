package com.alvaza.base.gallery;

/**
 * One media-store entry.
 */
public interface IImage {

    long getId();

    String getDataPath();

    /**
     * True when the entry has a file with content behind it.
     */
    boolean isValid();
}
