/*
 * Stand-in for the video engine's native custom-draw renderer (outside code that is not available).
 */
package com.alvaza.utils.internal;

import android.graphics.Rect;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.models.CustomDrawObject;
import com.alvaza.models.internal.TimelineFragment;

public class CustomDrawRenderer {

    public static void draw(Canvas canvas, PipTrackUtils.Holder holder, CustomDrawObject item, float time, Rect clip,
                            Paint paint) {
    }

    public static void drawFragment(Canvas canvas, TimelineFragment item, float time, Rect clip, Paint paint) {
    }
}
