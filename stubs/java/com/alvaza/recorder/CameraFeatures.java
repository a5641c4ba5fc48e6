/*
 * Stand-in for the camera engine's vendor camera features (outside code that is not available).
 */
package com.alvaza.recorder;

import android.hardware.Camera;

import java.util.Collections;
import java.util.List;

public class CameraFeatures {

    public void setCamera(Camera camera) {
    }

    public boolean setEnabled(boolean enabled) {
        return false;
    }

    public List<String> getFeatures() {
        return Collections.emptyList();
    }

    public boolean setActive(boolean active) {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public boolean has(String key) {
        return false;
    }

    public String getKey() {
        return null;
    }

    public boolean isSupported() {
        return false;
    }
}
