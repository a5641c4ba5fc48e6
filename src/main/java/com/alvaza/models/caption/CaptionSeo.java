/*
 * Pairs an id with the two VisualM positions a caption goes between, plus an optional mask
 * caption. recycle drops both positions but keeps the id and the mask.
 */
package com.alvaza.models.caption;

import com.alvaza.internal.editor.modal.VisualM;

public class CaptionSeo {
    private final String id;
    private VisualM insertAt;
    private VisualM afterInsertAt;
    private CaptionExtObject maskCaption;

    public CaptionSeo(String id, VisualM insertAt, VisualM afterInsertAt) {
        this.id = id;
        this.insertAt = insertAt;
        this.afterInsertAt = afterInsertAt;
    }

    public String getId() {
        return id;
    }

    public VisualM getInsertAt() {
        return insertAt;
    }

    public VisualM getAfterInsertAt() {
        return afterInsertAt;
    }

    public void setMaskCaption(CaptionExtObject maskCaption) {
        this.maskCaption = maskCaption;
    }

    /**
     * After this call both position getters return null.
     */
    public void recycle() {
        insertAt = null;
        afterInsertAt = null;
    }
}
