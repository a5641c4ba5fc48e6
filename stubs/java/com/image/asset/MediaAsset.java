/*
 * Stand-in for the AE template asset description (outside code that is not available).
 */
package com.image.asset;

public class MediaAsset {
    private final String id;
    private final String fileName;

    public MediaAsset(String id, String fileName) {
        this.id = id;
        this.fileName = fileName;
    }

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }
}
