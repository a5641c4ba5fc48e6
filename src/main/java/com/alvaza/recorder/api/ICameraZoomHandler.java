/*
 * Zoom control bound to a Camera: set the camera, initialise, read zoom.
 */
package com.alvaza.recorder.api;

import android.hardware.Camera;

public interface ICameraZoomHandler {

    void setMainCamera(Camera camera);

    void initializeZoom();

    int getZoomValue();
}
