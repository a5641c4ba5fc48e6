/*
 * Describes one animation choice. Name, remote file, built-in resource id and cover come from JSON
 * or a constructor, while local path, download state, duration, engine id, type and checked state
 * are set during use. isDownloaded counts an animation with no remote file as already available.
 */
package com.pelvovik.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * An in, out or loop animation: a built-in one (resource id) or one downloaded from
 * internetFile to localFilePath.
 */
public class AnimInfo {

    @SerializedName("name")
    private final String mName;
    @SerializedName("file")
    private final String mInternetFile;
    @SerializedName("id")
    private final String mResourceId;
    /**
     * Not final, unlike the other JSON fields, because the three-argument constructor and setCover
     * assign it after construction.
     */
    @SerializedName("cover")
    private String mCover;
    private String mLocalFilePath;
    private boolean mDownloaded;
    private float mAnimDuration = 1f;
    private int mAnimId;
    private int mAnimType;
    private boolean mChecked;

    /**
     * For a downloadable animation: the engine id is 0 and the resource id is null, and the cover
     * is stored after delegating.
     */
    public AnimInfo(String name, String internetFile, String cover) {
        this(name, internetFile, 0, null);
        mCover = cover;
    }

    public AnimInfo(String name, String internetFile, int animId, String resourceId) {
        mName = name;
        mInternetFile = internetFile;
        mAnimId = animId;
        mResourceId = resourceId;
    }

    public String getName() {
        return mName;
    }

    public String getInternetFile() {
        return mInternetFile;
    }

    public String getResourceId() {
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
        // TextUtils.isEmpty is true for null or empty, so a built-in animation with no remote file
        // is always reported as downloaded, whatever setDownloaded was given.
        return mDownloaded || TextUtils.isEmpty(mInternetFile);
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
