/*
 * Stand-in for the video engine's native caption/effect track builders (outside code that is not available).
 */
package com.alvaza.utils.internal;

import com.alvaza.BaseVirtual;
import com.alvaza.internal.editor.modal.BlendVisualM;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionLiteObject;

import java.util.ArrayList;
import java.util.List;

public class EffectUtils {

    public static class CaptionTrackBuilder {
        public static Object build(CaptionExtObject caption, BaseVirtual.Size size, boolean preview) {
            return new SEO();
        }
    }

    public static class EffectListBuilder {
        public static List<BlendVisualM> build(List<CaptionLiteObject> captions, BaseVirtual.Size size) {
            return new ArrayList<>();
        }
    }
}
