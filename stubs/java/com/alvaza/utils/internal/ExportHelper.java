/*
 * Stand-in for the video engine's native track layout for preview and export (outside code that is not available).
 */
package com.alvaza.utils.internal;

import com.alvaza.doodle.Doodle;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.BlendVisualM;
import com.alvaza.internal.editor.modal.CustomDrawM;
import com.alvaza.internal.editor.modal.M;
import com.alvaza.internal.editor.modal.T;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.BlendEffectObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Particle;
import com.alvaza.models.Pip;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.utils.internal.render.ViewTarget;

import java.util.List;

public class ExportHelper {
    private final boolean export;
    private int duration;

    public ExportHelper(ViewTarget target) {
        export = false;
    }

    public ExportHelper(EnhanceVideoEditor editor) {
        export = true;
    }

    public boolean isExport() {
        return export;
    }

    public int getDuration() {
        return duration;
    }

    public void layoutTracks(List<VisualM> tracks, List<AnimationEffects> startEffects, List<MediaObject> clips,
                             List<AnimationEffects> endEffects, CustomDrawM customDraw, List<Particle> particles,
                             List<Pip> pips, int width, int height) {
        for (VisualM track : tracks) {
            duration = Math.max(duration, track.getTimelineEnd());
        }
    }

    public void layoutDoodles(List<Doodle> doodles, int width, int height) {
    }

    public void layoutOverlays(boolean mvFilterEnabled, int mvType, boolean removeMusic, int mvFactor,
                               List<M> mvModels, List<VisualM> mvVisuals, List<BlendEffectObject> blendEffects,
                               List<VisualFilterConfig> filters, List<AnimationEffects> watermarks,
                               List<BlendVisualM> mosaics, List<BlendVisualM> blends, List<Object> captions,
                               List<T> transitions, List<MediaObject> overlays) {
    }

    public void layoutMusic(List<AudioObject> originalAudios, List<AudioObject> music) {
    }

    public void layoutAudio(AudioObject audio) {
    }

    public void setFilters(List<VisualM> mvVisuals, List<M> mvModels, List<VisualFilterConfig> filters) {
    }
}
