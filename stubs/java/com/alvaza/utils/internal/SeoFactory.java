/*
 * Stand-in for the video engine's native caption overlay factory (outside code that is not available).
 */
package com.alvaza.utils.internal;

import com.alvaza.BaseVirtual;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.models.caption.CaptionLiteObject;

public class SeoFactory {

    public static SEO create(CaptionLiteObject caption, BaseVirtual.Size size) {
        return new SEO();
    }
}
