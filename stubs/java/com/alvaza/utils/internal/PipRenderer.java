/*
 * Stand-in for the video engine's native pip layout (outside code that is not available).
 */
package com.alvaza.utils.internal;

import android.graphics.Rect;

import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.models.MediaObject;

public class PipRenderer {

    public static void applyLayout(MediaObject media, MGroup root, ImageObject image, Rect display, Rect clip) {
    }

    public static void applyLayout(MediaObject media, ImageObject image, Rect display, Rect clip) {
    }
}
