package com.pelvovik.mvp.model;

import android.graphics.RectF;

import com.alvaza.models.DewatermarkObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The mask styles offered by the mosaic panel, in button order (blur, pixelate, osd), each with a
 * default rect in fractions of the preview: a centred square of 30% of the narrower side.
 */
public class MOFragmentModel {

    private static final float SIDE = 0.3f;

    private final List<MOModel> mData = new ArrayList<>();

    public MOFragmentModel(int width, int height) {
        float w = SIDE, h = SIDE;
        if (width > 0 && height > 0) {
            if (width > height) {
                w = SIDE * height / width;
            } else {
                h = SIDE * width / height;
            }
        }
        RectF rectF = new RectF(0.5f - w / 2, 0.5f - h / 2, 0.5f + w / 2, 0.5f + h / 2);
        mData.add(new MOModel(DewatermarkObject.Type.blur, rectF));
        mData.add(new MOModel(DewatermarkObject.Type.mosaic, rectF));
        mData.add(new MOModel(DewatermarkObject.Type.watermark, rectF));
    }

    public List<MOModel> getData() {
        return mData;
    }

    public static class MOModel {

        private final DewatermarkObject.Type mType;
        private final RectF mRectF;

        MOModel(DewatermarkObject.Type type, RectF rectF) {
            mType = type;
            mRectF = new RectF(rectF);
        }

        public DewatermarkObject.Type getType() {
            return mType;
        }

        public RectF getRectF() {
            return mRectF;
        }
    }
}
