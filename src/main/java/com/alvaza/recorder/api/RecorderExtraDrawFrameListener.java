/*
 * Frame-draw listener adding begin, end and destroyed events.
 */
package com.alvaza.recorder.api;

import com.alvaza.listener.ExtraDrawFrameListener;

public interface RecorderExtraDrawFrameListener extends ExtraDrawFrameListener {

    void onDrawFrameBegin();

    void onDrawFrameEnd();

    void onDestroyed();
}
