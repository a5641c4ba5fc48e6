package com.pelvovik.model;

/**
 * A voice-changer preset: its title and the ordinal of its MusicFilterType.
 */
public class MusicEffectInfo {

    private final String mName;
    private final int mTypeId;

    public MusicEffectInfo(String name, int typeId) {
        mName = name;
        mTypeId = typeId;
    }

    public String getName() {
        return mName;
    }

    public int getTypeId() {
        return mTypeId;
    }
}
