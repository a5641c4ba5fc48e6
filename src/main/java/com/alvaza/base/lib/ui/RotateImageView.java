/*
 * AppCompat image view that offers only the code and XML constructors and adds no behaviour to its
 * base.
 */
package com.alvaza.base.lib.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Thumbnail image view of the gallery grids.
 */
public class RotateImageView extends AppCompatImageView {

    public RotateImageView(Context context) {
        super(context);
    }

    /**
     * Used when inflating from layout XML.
     */
    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
