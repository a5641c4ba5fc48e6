/*
 * Contract for handling picture-in-picture media: setDrag binds the drag, border and image views,
 * and the other methods take drag, delete, freeze, split, copy, flip, keyframe, progress, cutout
 * and release requests.
 */
package com.pelvovik.listener;

import android.widget.ImageView;

import com.pelvovik.activity.EditActivity;
import com.pelvovik.ui.DragBorderLineView;
import com.pelvovik.ui.edit.EditDragMediaView;
import com.alvaza.models.MediaObject;

public interface VideoPIPHandlerListener {
    void setDrag(EditDragMediaView dragView, DragBorderLineView borderLineView, ImageView imageView);

    void dragPIPMedia(int selectIndex);

    boolean onDeleteMix();

    boolean onFreeze();

    void addKeyframe(boolean isClick);

    void setAngle();

    void onReset();

    void onFlipVertical();

    void onFlipHorizontal();

    void onProgress(int rate);

    boolean onSplit(EditActivity.TrimType type);

    void release();

    boolean onCopy();

    void hideDragView();

    void onCutout(MediaObject from);
}
