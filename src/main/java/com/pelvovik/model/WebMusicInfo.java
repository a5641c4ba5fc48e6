package com.pelvovik.model;

import java.io.File;

/**
 * A music track: its name, where it is downloaded from, the local file it is kept in, and its
 * duration in milliseconds. checkExists looks at the local file again.
 */
public class WebMusicInfo {

    private final String mMusicName;
    private final String mMusicUrl;
    private final String mLocalPath;
    private final int mDuration;
    private boolean mExists;

    public WebMusicInfo(String musicName, String musicUrl, String localPath, int duration) {
        mMusicName = musicName;
        mMusicUrl = musicUrl;
        mLocalPath = localPath;
        mDuration = duration;
    }

    public void checkExists() {
        mExists = mLocalPath != null && new File(mLocalPath).exists();
    }

    public boolean isExists() {
        return mExists;
    }

    public String getMusicName() {
        return mMusicName;
    }

    public String getMusicUrl() {
        return mMusicUrl;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public int getDuration() {
        return mDuration;
    }

    @Override
    public String toString() {
        return "WebMusicInfo [name=" + mMusicName + ", url=" + mMusicUrl + ", localPath=" + mLocalPath + "]";
    }
}
