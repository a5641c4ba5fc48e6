/*
 * Callback for a scroll change, telling whether to seek and whether the user scrolled.
 */
package com.pelvovik.listener;

public interface ScrollViewListener {
    void onScrollChanged(int progress, boolean seek, boolean isFromUser);
}
