/*
 * Stand-in for the video engine's native effect-to-animation converter (outside code that is not available).
 */
package com.alvaza.utils.internal;

import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.models.internal.EffectEntry;

import java.util.ArrayList;
import java.util.List;

public class EffectConverter {

    public static List<AnimationEffects> toAnimations(EffectEntry entry) {
        List<AnimationEffects> list = new ArrayList<>();
        list.add(new AnimationEffects(entry.getId(), 0, 0));
        return list;
    }
}
