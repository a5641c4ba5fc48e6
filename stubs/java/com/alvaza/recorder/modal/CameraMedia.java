/*
 * Stand-in for the camera engine's live camera media (outside code that is not available).
 */
package com.alvaza.recorder.modal;

import com.alvaza.models.MediaObject;

public class CameraMedia extends MediaObject {

    public CameraMedia(VisualFilterController.BeautyFilterController beautyFilter) {
    }

    public void release() {
    }
}
