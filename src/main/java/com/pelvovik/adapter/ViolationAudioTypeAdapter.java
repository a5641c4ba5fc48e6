/*
 * Binds audio violation types to the shared violation row by reading each type's name and
 * percentage strings.
 */
package com.pelvovik.adapter;

import android.content.Context;

import com.pelvovik.model.AudioViolationModel;

public class ViolationAudioTypeAdapter extends ViolationTypeAdapter<AudioViolationModel.Type> {

    public ViolationAudioTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected String name(AudioViolationModel.Type type) {
        return type.getName();
    }

    @Override
    protected String percentage(AudioViolationModel.Type type) {
        return type.getPercentage();
    }
}
