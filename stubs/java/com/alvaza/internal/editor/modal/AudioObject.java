/*
 * Stand-in for the video engine's native audio node (outside code that is not available).
 */
package com.alvaza.internal.editor.modal;

import com.alvaza.models.internal.MusicFilterParams;

public class AudioObject extends M {
    private final String path;
    private int mixFactor = 100;

    public AudioObject(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getMediaPath() {
        return path;
    }

    public void setMixFactor(int mixFactor) {
        this.mixFactor = mixFactor;
    }

    public void setMusicFilter(int type, MusicFilterParams params) {
    }
}
