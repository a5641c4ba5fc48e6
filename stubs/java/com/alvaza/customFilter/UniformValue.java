/*
 * Stand-in for the video engine's custom-filter uniform value (outside code that is not available).
 */
package com.alvaza.customFilter;

import android.renderscript.Matrix4f;

/**
 * An int is stored as one float; only 16 floats yield a Matrix4f, and any other length gives null.
 */
public class UniformValue {

    public enum Interpolation {
        LINEAR
    }

    private final float[] value;

    public UniformValue(int value) {
        this.value = new float[]{value};
    }

    public UniformValue(float[] value) {
        this.value = value;
    }

    public float getTimelineFrom() {
        return 0;
    }

    public float getTimelineTo() {
        return 0;
    }

    public Interpolation getInterpolation() {
        return Interpolation.LINEAR;
    }

    public float[] getValue() {
        return value;
    }

    public float[] getFloatArrayValue() {
        return value;
    }

    public Matrix4f getMat4Value() {
        return value.length == 16 ? new Matrix4f(value) : null;
    }

    public int getIntegerValue() {
        return value.length > 0 ? (int) value[0] : 0;
    }
}
