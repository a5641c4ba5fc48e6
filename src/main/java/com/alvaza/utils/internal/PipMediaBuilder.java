/*
 * Keeps an ordered list of picture-in-picture media objects for one ExtVirtual and keeps their
 * internal editor objects in step with that list. layout records the output size and track, resets
 * and detaches every item, then sizes each again through PipSizeHelper. insertMedia, updateMedia,
 * moveMedia and deleteMedia then attach, rebuild, reinsert or remove single items through
 * MediaObjectSync, using the size and track that layout stored. Editor changes in updateMedia,
 * moveMedia and detach run while holding the ExtVirtual's lock.
 */
package com.alvaza.utils.internal;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;

import com.alvaza.BaseVirtual;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Pip;
import com.alvaza.models.internal.TimelineTrack;
import com.alvaza.utils.internal.PipTrackUtils.ExtVirtual;
import com.alvaza.utils.internal.media.MediaObjectSync;
import com.alvaza.utils.internal.media.PipSizeHelper;

import java.util.ArrayList;
import java.util.List;

public class PipMediaBuilder {
    private final ExtVirtual extVirtual;
    /**
     * Order matters: the first item is the primary media, and visualOf reads each item's
     * successor.
     */
    private List<MediaObject> mediaObjects;
    /**
     * Output size and track are recorded by layout and reused by later attach calls.
     */
    private EnhanceVideoEditor.IntSize size;
    private TimelineTrack track;

    /**
     * Returns the live list, so callers that change it bypass addMedia's duplicate check.
     */
    public List<MediaObject> getMedia() {
        return mediaObjects;
    }

    public PipMediaBuilder(ExtVirtual extVirtual) {
        this.extVirtual = extVirtual;
        mediaObjects = new ArrayList<MediaObject>();
    }

    public VisualM getFirstVisual() {
        if (mediaObjects.size() == 0) {
            return null;
        }
        return mediaObjects.get(0).getInsertAtImp();
    }

    public VisualM getLastVisual() {
        if (mediaObjects.size() == 0) {
            return null;
        }
        Pip pip = mediaObjects.get(mediaObjects.size() - 1);
        // Unlike getFirstVisual and visualOf, this returns the item's own visual rather than
        // its insert-at point.
        return pip instanceof MediaObject ? ((MediaObject) pip).getInternalObj().getVisual() : pip.getInsertAtImp();
    }

    /**
     * Gives the insert-at point of the item after pip; null when pip is null, not listed or last.
     * Example: with items A, B and C, visualOf(B) gives C's point and visualOf(C) gives null.
     */
    public VisualM visualOf(MediaObject pip) {
        if (pip == null) {
            return null;
        }
        int pos = mediaObjects.indexOf(pip);
        if (pos >= 0 && pos <= mediaObjects.size() - 2) {
            return mediaObjects.get(pos + 1).getInsertAtImp();
        }
        return null;
    }

    public MediaObject getPrimaryMedia() {
        if (hasItems()) {
            return mediaObjects.get(0);
        }
        return null;
    }

    public boolean hasItems() {
        return mediaObjects.size() > 0;
    }

    /**
     * release(false) resets and detaches every item but keeps the list, so the same items can be
     * sized again with the new output size, the current video objects and the track.
     */
    public void layout(Context context, BaseVirtual.Size size, boolean resetPipTrack) {
        this.size = size;

        List<VideoObject> videoObjects = extVirtual.getVideoObjects();
        track = extVirtual.getTrack();

        release(false);

        for (int i = 0, size1 = mediaObjects.size(); i < size1; i++) {
            MediaObject media = mediaObjects.get(i);
            PipSizeHelper.applySize(media, videoObjects, this.size, track);
        }
    }

    /**
     * A pip already present by equals is ignored, so this path never adds a duplicate.
     */
    public synchronized void addMedia(MediaObject pip) {
        if (!mediaObjects.contains(pip)) {
            mediaObjects.add(pip);
        }
    }

    public List<MediaObject> getMediaList() {
        return mediaObjects;
    }

    public int indexOfItem(MediaObject pip) {
        return mediaObjects.indexOf(pip);
    }

    /**
     * A non-negative index inserts there without the duplicate check; a negative index appends
     * through addMedia. Attaching uses the size and track from the last layout.
     */
    public synchronized void insertMedia(MediaObject pip, VisualM anchor, int index, boolean after, boolean clampTrackLayout) {
        if (index >= 0) {
            mediaObjects.add(index, pip);
        } else {
            addMedia(pip);
        }
        MediaObjectSync.attach(pip, extVirtual, size, track, anchor, after, clampTrackLayout);
    }

    /**
     * The pip is listed first, even when there is no editor and nothing else happens. Type 1 lays
     * the item out again in a full-output display rect, on its group or, without one, on its bound
     * image, and marks that dirty. Type 2 removes and re-adds the doodle. Any other type detaches
     * the item while keeping it listed and reattaches it with its effects. The effects are copied
     * before detaching, so the copy does not depend on what detach does to the original list.
     */
    public synchronized void updateMedia(MediaObject pip, VisualM anchor, boolean after, int type, boolean clampTrackLayout) {

        addMedia(pip);
        synchronized (extVirtual) {
            if (extVirtual.getEditor() == null)
                return;
            if (type == 1) {
                MGroup root = pip.getInternalObj().getGroup();
                Rect display = new Rect(0, 0, size.width, size.height);
                if (root != null) {
                    PipRenderer.applyLayout(pip, root, pip.getBindedImageObject(), display, new Rect(display));
                    root.setDirty(true);
                } else {
                    PipRenderer.applyLayout(pip, pip.getBindedImageObject(), display, new Rect(display));
                    pip.getBindedImageObject().setDirty(true);
                }
                MediaObjectSync.refreshMaskCaption(pip);
            } else if (type == 2) {
                MediaObjectSync.removeDoodle(extVirtual, pip, false);
                MediaObjectSync.attachDoodle(extVirtual, pip, size, anchor, after, clampTrackLayout);
                MediaObjectSync.refreshMaskCaption(pip);
            } else {
                List effectEntries = pip.getInternalObj().getEffects();
                List effectPackages = null;
                if (effectEntries != null) {
                    effectPackages = new ArrayList<>(effectEntries);
                }
                detach(pip, false, false);
                MediaObjectSync.attachWithDoodle(extVirtual, pip, size, track, anchor, after, clampTrackLayout, effectPackages);
            }

        }
    }

    /**
     * Detaches the item and reinserts its root group next to anchor, or, when anchor is null, at
     * getInsertAtAfter(2) of the virtual video; the copied effects are then reattached. Returns
     * true also when there is no editor, and false only when the item has no root group.
     */
    public boolean moveMedia(MediaObject pip, VisualM anchor, boolean after, boolean clampTrackLayout) {
        synchronized (extVirtual) {
            if (extVirtual.getEditor() == null)
                return true;
            MGroup root = pip.getInternalObj().getRootGroup();
            if (root == null) {
                Log.e("PIPMediaBuildHelper", "updateInsertAt: root is null ");
                return false;
            }
            List effectEntries = pip.getInternalObj().getEffects();
            List effectPackages = null;
            if (effectEntries != null) {
                effectPackages = new ArrayList<>(effectEntries);
            }
            pip.getInternalObj().detach();
            if (anchor == null) {
                root.insertAt(extVirtual.getVirtualVideo().getInsertAtAfter(2), true, clampTrackLayout);
            } else {
                root.insertAt(anchor, after, clampTrackLayout);
            }
            if (effectPackages != null) {
                MediaObjectSync.attachAnimations(extVirtual, effectPackages, pip, after, clampTrackLayout);
            }
            return true;
        }
    }

    /**
     * Removes the item from the editor and from the list; releaseRes is passed on to
     * MediaObjectSync.detach.
     */
    public synchronized void deleteMedia(MediaObject pip, boolean releaseRes) {
        detach(pip, true, releaseRes);
    }

    /**
     * With detachFromList false the item stays listed, as the rebuild in updateMedia needs. Nothing
     * happens when there is no editor.
     */
    private synchronized void detach(MediaObject pip, boolean detachFromList, boolean releaseRes) {
        synchronized (extVirtual) {
            if (extVirtual.getEditor() == null)
                return;
            MediaObjectSync.detach(extVirtual, pip, releaseRes);
            if (detachFromList)
                mediaObjects.remove(pip);
        }
    }

    public void release() {
        release(true);
    }

    /**
     * Resets every item's internal object, then detaches them all through refresh; the list is
     * emptied only when clear is true, which lets layout size the same items again.
     */
    private void release(boolean clear) {
        for (MediaObject object : mediaObjects) {
            object.getInternalObj().reset();
        }
        refresh();
        if (clear)
            mediaObjects.clear();
    }

    /**
     * Detaches each item's internal object without changing the list.
     */
    public void refresh() {
        for (MediaObject object : mediaObjects) {
            object.getInternalObj().detach();
        }
    }
}
