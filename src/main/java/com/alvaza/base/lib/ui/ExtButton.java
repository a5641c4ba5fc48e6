/*
 * AppCompat button that adds only the constructor used when inflating from XML.
 */
package com.alvaza.base.lib.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ExtButton extends AppCompatButton {

    public ExtButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
