package com.pelvovik.inno.voice

/**
 * Callbacks for volume taps, mute toggling and audio-trim button selection.
 */
interface VolumeCallBack {
    fun onVolumeClicked()
    fun onMuteEnabled(flag: Boolean)
    fun onAudioTrimButtonSelected()
}
