/*
 * Text view that works as an on/off switch: each click flips the state, relabels the view "ON" or
 * "OFF", and then gives the new state to the listener. setOn changes state and label without
 * notifying, so changes made in code stay silent.
 */
package com.pelvovik.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LabeledSwitch extends AppCompatTextView {

    public interface OnToggledListener {
        void onSwitched(LabeledSwitch labeledSwitch, boolean isOn);
    }

    private boolean isOn;
    private OnToggledListener onToggledListener;

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setOn(!isOn);
            if (onToggledListener != null) {
                onToggledListener.onSwitched(this, isOn);
            }
        });
        // Starts off, so the label reads "OFF" before any click.
        setOn(false);
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
        setText(on ? "ON" : "OFF");
    }

    public void setOnToggledListener(OnToggledListener listener) {
        onToggledListener = listener;
    }
}
