/*
 * Stand-in for the video engine's native media node layout (outside code that is not available).
 */
package com.alvaza.utils.internal;

import android.content.Context;
import android.graphics.Rect;

import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.models.MediaObject;

public class MediaObjectBuilder {

    public static void build(Context context, ImageObject object, MediaObject media, boolean longestDuration, Rect src,
                             Rect dst, boolean a, boolean b) {
        object.setRect(src, dst);
    }
}
