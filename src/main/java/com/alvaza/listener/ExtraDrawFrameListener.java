package com.alvaza.listener;

public interface ExtraDrawFrameListener {
    void onDrawFrame(int texture, long timestampUs);
}
