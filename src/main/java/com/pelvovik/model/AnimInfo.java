package com.pelvovik.model;

/**
 * An in, out or loop animation: a built-in one (resource id) or one downloaded from
 * internetFile to localFilePath.
 */
public class AnimInfo {

    private final String mName;
    private final String mInternetFile;
    private final int mResourceId;
    private String mCover;
    private String mLocalFilePath;
    private boolean mDownloaded;
    private float mAnimDuration = 1f;
    private int mAnimId;
    private int mAnimType;
    private boolean mChecked;

    public AnimInfo(String name, String internetFile, String cover) {
        this(name, internetFile, 0, cover);
    }

    public AnimInfo(String name, String internetFile, int resourceId, String cover) {
        mName = name;
        mInternetFile = internetFile;
        mResourceId = resourceId;
        mCover = cover;
    }

    public String getName() {
        return mName;
    }

    public String getInternetFile() {
        return mInternetFile;
    }

    public int getResourceId() {
        return mResourceId;
    }

    public String getCover() {
        return mCover;
    }

    public void setCover(String cover) {
        mCover = cover;
    }

    public String getLocalFilePath() {
        return mLocalFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        mLocalFilePath = localFilePath;
    }

    public boolean isDownloaded() {
        return mDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        mDownloaded = downloaded;
    }

    public float getAnimDuration() {
        return mAnimDuration;
    }

    public void setAnimDuration(float animDuration) {
        mAnimDuration = animDuration;
    }

    public int getAnimId() {
        return mAnimId;
    }

    public void setAnimId(int animId) {
        mAnimId = animId;
    }

    public int getAnimType() {
        return mAnimType;
    }

    public void setAnimType(int animType) {
        mAnimType = animType;
    }

    public boolean getChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
