/*
 * AppCompat text view that adds only the constructor used when inflating from XML.
 */
package com.alvaza.base.lib.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExtTextView extends AppCompatTextView {

    public ExtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
