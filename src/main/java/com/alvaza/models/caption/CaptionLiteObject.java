/*
 * References a caption by id and file path, and can carry one bound internal object of any type.
 * That object is read back as an audio list only when it is a List. copy keeps the id, path and
 * mask flag but not the bound object.
 */
package com.alvaza.models.caption;

import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.models.internal.CaptionItem2;

import java.util.List;
import java.util.UUID;

public class CaptionLiteObject implements CaptionItem2 {
    private final String id;
    private final String path;
    private boolean appliedByMask;
    private Object bindInternalObject;

    public CaptionLiteObject(String id, String path) {
        // A null id is replaced by a random UUID string, so every instance ends up with a non-null
        // id.
        this.id = id == null ? UUID.randomUUID().toString() : id;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public boolean isAppliedByMask() {
        return appliedByMask;
    }

    public void bindInternalObject(Object object) {
        bindInternalObject = object;
    }

    @SuppressWarnings("unchecked")
    public List<AudioObject> getBindInternalAudioList() {
        // Returns null when nothing is bound or the bound object is not a List; the element type
        // is not checked, so the cast succeeds for any List.
        return bindInternalObject instanceof List ? (List<AudioObject>) bindInternalObject : null;
    }

    public CaptionLiteObject copy() {
        // The copy shares the original's id and does not carry the bound object, which has to be
        // bound again.
        CaptionLiteObject copy = new CaptionLiteObject(id, path);
        copy.appliedByMask = appliedByMask;
        return copy;
    }
}
