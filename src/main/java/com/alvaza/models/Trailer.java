/*
 * Immutable trailer description: a path, the trailer length and a fade length, all fixed at
 * construction.
 */
package com.alvaza.models;

public class Trailer {
    private final String path;
    private final float trailerDuration;
    private final float fadeDuration;

    public Trailer(String path, float trailerDuration, float fadeDuration) {
        this.path = path;
        this.trailerDuration = trailerDuration;
        this.fadeDuration = fadeDuration;
    }

    public String getPath() {
        return path;
    }

    public float getTrailerDuration() {
        return trailerDuration;
    }

    public float getFadeDuration() {
        return fadeDuration;
    }
}
