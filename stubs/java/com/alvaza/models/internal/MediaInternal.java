/*
 * Stand-in for the video engine's native binding of a media object to its render nodes (outside code that is not available).
 */
package com.alvaza.models.internal;

import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.Scene;

import java.util.ArrayList;
import java.util.List;

public class MediaInternal {
    private final VisualM visual = new VisualM();
    private final List<EffectEntry> effectSources = new ArrayList<>();
    private List<AnimationEffects> effects;
    private MGroup group;
    private Scene scene;

    public VisualM getVisual() {
        return visual;
    }

    public void detach() {
    }

    public void reset() {
        group = null;
    }

    public List<AnimationEffects> getEffects() {
        return effects;
    }

    public void setEffects(List<AnimationEffects> effects) {
        this.effects = effects;
    }

    public void addAnimation(AnimationEffects animation) {
        if (effects == null) {
            effects = new ArrayList<>();
        }
        effects.add(animation);
    }

    public void clearEffects() {
        effects = null;
    }

    public List<EffectEntry> getEffectSources() {
        return effectSources;
    }

    public Scene getScene() {
        return scene;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public MGroup getGroup() {
        return group;
    }

    public void setGroup(MGroup group) {
        this.group = group;
    }

    public MGroup getRootGroup() {
        return group;
    }

    public void refresh(com.alvaza.models.MediaObject media) {
    }
}
