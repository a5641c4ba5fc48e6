/*
 * Stand-in for the video engine's native scene track builder (one group per scene, laid end to end) (outside code that is not available).
 */
package com.alvaza.utils.internal;

import android.content.Context;

import com.alvaza.BaseVirtual;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.Scene;
import com.alvaza.models.internal.EffectEntry;

import java.util.ArrayList;
import java.util.List;

public class TimingConstants {
    public static final int MIN_DURATION = 100;

    private final PipTrackUtils.Holder holder;

    public TimingConstants(Context context, BaseVirtual.Size size, float aspectRatio, boolean hwEncoder, int durationMs,
                           List<AudioObject> originalAudios, AeFragmentBuilder aeBuilder, List<EffectEntry> tailEffects,
                           PipTrackUtils.Holder holder) {
        this.holder = holder;
    }

    public List<VisualM> build(boolean preview, boolean combine) {
        List<VisualM> list = new ArrayList<>();
        int start = 0;
        for (Scene scene : holder.getScenes()) {
            MGroup group = new MGroup();
            int end = start + (int) (scene.getDuration() * 1000);
            group.setTimeline(start, end);
            scene.getExtScene().setMGroup(group);
            list.add(group);
            start = end;
        }
        return list;
    }
}
