/*
 * Binds video violation types to the shared violation row by reading each type's name and
 * percentage strings.
 */
package com.pelvovik.adapter;

import android.content.Context;

import com.pelvovik.model.VideoViolationModel;

public class ViolationVideoTypeAdapter extends ViolationTypeAdapter<VideoViolationModel.Type> {

    public ViolationVideoTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected String name(VideoViolationModel.Type type) {
        return type.getName();
    }

    @Override
    protected String percentage(VideoViolationModel.Type type) {
        return type.getPercentage();
    }
}
