/*
 * Immutable holder of one path string, fixed at construction.
 */
package com.alvaza.models;

public class BlendEffectObject {
    private final String path;

    public BlendEffectObject(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
