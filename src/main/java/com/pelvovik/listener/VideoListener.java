/*
 * Gives access to the editing data handler, the player position and duration, and pausing.
 */
package com.pelvovik.listener;

import com.pelvovik.handler.edit.EditDataHandler;

public interface VideoListener {
    EditDataHandler getParamHandler();

    int getCurrentPosition();

    int getDuration();

    void onVideoPause();
}
