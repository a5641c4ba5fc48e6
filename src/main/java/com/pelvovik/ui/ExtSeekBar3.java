package com.pelvovik.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The seek bar of the caption style panels (alpha, line spacing, word kerning).
 */
public class ExtSeekBar3 extends AppCompatSeekBar {

    public ExtSeekBar3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
