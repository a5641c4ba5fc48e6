/*
 * A ViewPager subclass that adds no behaviour; its two constructors pass the context and layout
 * attributes straight to ViewPager.
 */
package com.valratra.n18file.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
