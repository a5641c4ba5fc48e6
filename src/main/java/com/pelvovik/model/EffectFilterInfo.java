/*
 * Data holder for one special effect. Name, file, cover, update time and category come from the
 * constructor or JSON, and id and type come only from JSON keys. The local path, engine filter id,
 * colour and duration are set later through setters.
 */
package com.pelvovik.model;

import com.google.gson.annotations.SerializedName;

/**
 * A special effect of the effect list: its file on the server, the local copy once downloaded, and
 * the engine filter id, colour and duration once registered.
 */
public class EffectFilterInfo {

    @SerializedName("name")
    private final String mName;
    @SerializedName("file")
    private final String mFile;
    @SerializedName("cover")
    private final String mCover;
    @SerializedName("updatetime")
    private final long mUpdatetime;
    @SerializedName("category")
    private final String mCategory;
    /**
     * There is no setter or constructor parameter for this, so only Gson deserialisation fills it,
     * and instances built with the constructor keep null.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("type")
    private String mType;
    private String mLocalPath;
    /**
     * Stays 0, the default, until EffectManager.init sets it from its counter, so the first
     * registered effect gets 1 and the second gets 2.
     */
    private int mCoreFilterId;
    private int mColor;
    private float mDuration;

    public EffectFilterInfo(String name, String file, String cover, long updatetime, String category) {
        mName = name;
        mFile = file;
        mCover = cover;
        mUpdatetime = updatetime;
        mCategory = category;
    }

    public String getName() {
        return mName;
    }

    public String getFile() {
        return mFile;
    }

    public String getResourceId() {
        return mCover;
    }

    public long getUpdatetime() {
        return mUpdatetime;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getId() {
        return mId;
    }

    public String getType() {
        return mType;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public void setLocalPath(String localPath) {
        mLocalPath = localPath;
    }

    public int getCoreFilterId() {
        return mCoreFilterId;
    }

    public void setCoreFilterId(int coreFilterId) {
        mCoreFilterId = coreFilterId;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public float getDuration() {
        return mDuration;
    }

    public void setDuration(float duration) {
        mDuration = duration;
    }
}
