/*
 * Keeps a path and a lazily created AnimationEffects; after recycle drops it, the next getEffect
 * makes a fresh one.
 */
package com.alvaza.models;

import com.alvaza.internal.editor.modal.AnimationEffects;

public class Particle {
    private final String path;
    private AnimationEffects effect;

    public Particle(String path) {
        this.path = path;
    }

    public AnimationEffects getEffect() {
        if (effect == null) {
            effect = new AnimationEffects();
        }
        return effect;
    }

    public void refreshConfig() {
    }

    public void recycle() {
        effect = null;
    }

    /**
     * Copies only the path; the copy builds its own effect on demand.
     */
    public Particle copy() {
        return new Particle(path);
    }
}
