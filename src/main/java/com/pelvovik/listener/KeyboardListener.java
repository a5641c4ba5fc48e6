/*
 * Callbacks for the soft keyboard showing, hiding or changing.
 */
package com.pelvovik.listener;

public interface KeyboardListener {
    void onShow();

    void onHide();

    void onChange();
}
