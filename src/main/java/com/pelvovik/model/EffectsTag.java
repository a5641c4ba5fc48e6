/*
 * Identifying data of an applied effect. File, name, type and id are fixed at construction, while
 * local path, category, resource id and data id are filled in afterwards through setters.
 */
package com.pelvovik.model;

/**
 * What an applied effect came from, kept as the tag of its EffectInfo.
 */
public class EffectsTag {

    private final String mFile;
    private final String mName;
    private final String mType;
    private final String mId;
    private String mLocalPath;
    private String mCategory;
    private String mResourceId;
    private String mDataId;

    public EffectsTag(String file, String name, String type, String id) {
        mFile = file;
        mName = name;
        mType = type;
        mId = id;
    }

    public void setLocalPath(String localPath) {
        mLocalPath = localPath;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public void setResourceId(String resourceId) {
        mResourceId = resourceId;
    }

    public void setDataId(String dataId) {
        mDataId = dataId;
    }
}
