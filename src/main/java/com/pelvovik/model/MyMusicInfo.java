package com.pelvovik.model;

/**
 * A row of a music list: the track it shows.
 */
public class MyMusicInfo {

    private final WebMusicInfo mInfo;

    public MyMusicInfo(WebMusicInfo info) {
        mInfo = info;
    }

    public WebMusicInfo getmInfo() {
        return mInfo;
    }

    @Override
    public String toString() {
        return "MyMusicInfo [info=" + mInfo + "]";
    }
}
