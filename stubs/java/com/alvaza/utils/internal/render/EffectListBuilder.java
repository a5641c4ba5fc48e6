/*
 * Stand-in for the video engine's native caption render-list builder (outside code that is not available).
 */
package com.alvaza.utils.internal.render;

import com.alvaza.BaseVirtual;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.models.internal.CaptionItem2;
import com.alvaza.utils.internal.ExportState;

import java.util.ArrayList;
import java.util.List;

public class EffectListBuilder {

    public static List<Object> build(List<CaptionItem2> captions, BaseVirtual.Size size, ExportState state,
                                     boolean commit) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < captions.size(); i++) {
            list.add(new SEO());
        }
        return list;
    }
}
