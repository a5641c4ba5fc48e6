/*
 * Tracks one caption under edit: edit() records its id and save type, onGetPosition() recomputes
 * whether the playhead lies within that caption's range in the caption list, and onSave() saves
 * the draft under the recorded type when a caption is being edited and always clears the
 * selection.
 */
package com.pelvovik.handler.edit;

import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.WordInfoExt;

/**
 * Follows the caption being edited on the preview: which one (id and save type) and whether the
 * playhead is inside it.
 */
public class EditDragHandler {

    private final VideoHandlerListener mListener;
    /**
     * -1 means no caption is being edited, and onSave and onGetPosition both check for it.
     */
    private int mEditId = -1;
    private int mEditType = 0;
    private boolean mShowing = false;

    public EditDragHandler(VideoHandlerListener listener) {
        mListener = listener;
    }

    public void edit(int id, int type) {
        mEditId = id;
        mEditType = type;
        mShowing = true;
    }

    public void onSave() {
        if (mEditId != -1 && mListener != null) {
            mListener.getParamHandler().onSaveDraft(mEditType);
        }
        mEditId = -1;
        mShowing = false;
    }

    public void onGetPosition(int position) {
        mShowing = false;
        if (mEditId != -1) {
            for (WordInfoExt info : mListener.getParamHandler().getWordNewList()) {
                if (info.getId() == mEditId) {
                    // Bounds are inclusive, so a caption spanning 1000 to 2000 is showing at both
                    // 1000 and 2000.
                    mShowing = position >= info.getStart() && position <= info.getEnd();
                }
            }
        }
    }

    public int getEditId() {
        return mEditId;
    }

    public boolean isShowing() {
        return mShowing;
    }
}
