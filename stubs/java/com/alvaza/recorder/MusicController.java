/*
 * Stand-in for the camera engine's background-music player (outside code that is not available).
 */
package com.alvaza.recorder;

import com.alvaza.Music;

public class MusicController {
    private Music music;

    public void setPreviewUtil(RecorderPreviewUtil util) {
    }

    public void setAudioMode(int mode) {
    }

    public boolean setMusic(Music music) {
        this.music = music;
        return true;
    }

    public boolean removeMusic(Music music) {
        if (this.music != music) {
            return false;
        }
        this.music = null;
        return true;
    }

    public boolean isReady() {
        return music != null;
    }

    public void clear() {
        music = null;
    }
}
