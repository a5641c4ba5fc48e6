/*
 * Stand-in for the video engine's native export shortcut check (whether the output is one plain media file); the stand-in always encodes (outside code that is not available).
 */
package com.alvaza.utils.internal;

import com.alvaza.Music;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.models.BlendEffectObject;
import com.alvaza.models.CustomDrawObject;
import com.alvaza.models.DewatermarkObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.Trailer;
import com.alvaza.models.WatermarkBuilder;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.models.internal.AeFragmentItem;
import com.alvaza.models.internal.CaptionItem2;
import com.alvaza.models.internal.EffectEntry;

import java.util.List;

public class ExportMediaBuilder {

    public static MediaObject build(float aspectRatio, int width, int mvType, boolean multipleFilters,
                                    List<Music> music, WatermarkBuilder watermark, Trailer trailer, List<Scene> scenes,
                                    int durationMs, List<CaptionItem2> captions, List<CaptionLiteObject> liteCaptions,
                                    List<DewatermarkObject> dewatermarks, List<BlendEffectObject> blendEffects,
                                    List<AnimationEffects> endEffects, List<EffectEntry> tailEffects,
                                    List<AeFragmentItem> aeFragments, List<CustomDrawObject> customDraws,
                                    List<EffectEntry> effects) {
        return null;
    }
}
