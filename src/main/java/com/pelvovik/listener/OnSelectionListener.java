/*
 * Callback that receives a selected music track with its range.
 */
package com.pelvovik.listener;

import com.pelvovik.model.AudioMusicInfo;

public interface OnSelectionListener {
    void onSelection(AudioMusicInfo musicInfo);
}
