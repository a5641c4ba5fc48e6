/*
 * Stand-in for the video engine's native preview view base (outside code that is not available).
 */
package com.alvaza;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.utils.internal.render.ViewTarget;

/**
 * Keeps the preview size as a longest side and aspect ratio (1280 and 0.5 give 640 by 1280) and
 * hands visuals and effects alike to one ViewTarget.
 */
public class BaseVirtualView<T> extends FrameLayout {
    private final ViewTarget extView = new ViewTarget();
    private int previewMax;
    private float previewAspect;
    private float frameRate;

    public BaseVirtualView(Context context) {
        super(context);
    }

    public BaseVirtualView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewTarget getExtVirtualView() {
        return extView;
    }

    public void addVisual(VisualM visual, VisualM insertAt, boolean toBack, boolean update) {
        extView.addVisual(visual, insertAt, toBack, update);
    }

    public void removeVisual(VisualM visual, boolean update) {
        extView.removeVisual(visual, update);
    }

    public void addEffect(VisualM effect, VisualM insertAt, boolean toBack, boolean update) {
        extView.addVisual(effect, insertAt, toBack, update);
    }

    public void removeEffect(VisualM effect, boolean update) {
        extView.removeVisual(effect, update);
    }

    public void refresh() {
        invalidate();
    }

    public void setSize(int max, float aspect, boolean update) {
        previewMax = max;
        previewAspect = aspect;
    }

    public int getPreviewWidth() {
        return previewAspect >= 1 ? previewMax : (int) (previewMax * previewAspect);
    }

    public int getPreviewHeight() {
        return previewAspect >= 1 ? (int) (previewMax / previewAspect) : previewMax;
    }

    public void setPreviewFrameRate(float frameRate) {
        this.frameRate = frameRate;
    }
}
