/*
 * Caption with a stable id, a list of lite caption parts, a timeline span and a CaptionItem
 * holding its text, optionally tied to a scene and a virtual video. MediaObject.refreshMask
 * reaches setTimeline through MaskObject. copy keeps the id and deep-copies the lite list, but
 * shares the scene and the CaptionItem with the original.
 */
package com.alvaza.models.caption;

import com.alvaza.BaseVirtualView;
import com.alvaza.VirtualVideo;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.Scene;
import com.alvaza.models.internal.CaptionItem2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CaptionExtObject implements CaptionItem2 {
    private final String id;
    private final List<CaptionLiteObject> captionLiteList = new ArrayList<>();
    private boolean transparent;
    private Scene applyScene;
    private VirtualVideo virtualVideo;
    private float timelineStart;
    private float timelineEnd;
    private CaptionItem captionItem = new CaptionItem();

    public CaptionExtObject(String id) {
        // A null id is replaced by a random UUID string, so every instance has a non-null id;
        // copies reuse the same id.
        this.id = id == null ? UUID.randomUUID().toString() : id;
    }

    public String getId() {
        return id;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public Scene getApplyScene() {
        return applyScene;
    }

    public void setApplyScene(Scene applyScene) {
        this.applyScene = applyScene;
    }

    public CaptionItem getCaptionItem() {
        return captionItem;
    }

    public String getText() {
        return captionItem.getTextContent();
    }

    public float getTimelineStart() {
        return timelineStart;
    }

    public float getTimelineEnd() {
        return timelineEnd;
    }

    public List<CaptionLiteObject> getCaptionLiteList() {
        return captionLiteList;
    }

    /**
     * Empties the same live list that getCaptionLiteList returns.
     */
    public void removeListLiteObject() {
        captionLiteList.clear();
    }

    /**
     * Throws on a null video; only the video is stored.
     */
    public void setVirtualVideo(VirtualVideo virtualVideo, BaseVirtualView<?> view) throws InvalidArgumentException {
        if (virtualVideo == null) {
            throw new InvalidArgumentException("virtualVideo is null");
        }
        this.virtualVideo = virtualVideo;
    }

    public void setTimeline(float start, float end) {
        timelineStart = start;
        timelineEnd = end;
    }

    public void refresh(boolean all, boolean update) {
    }

    public CaptionExtObject copy() {
        CaptionExtObject copy = new CaptionExtObject(id);
        copy.transparent = transparent;
        copy.applyScene = applyScene;
        // Shared reference, so text edits through either object's CaptionItem show in both.
        copy.captionItem = captionItem;
        copy.setTimeline(timelineStart, timelineEnd);
        for (CaptionLiteObject lite : captionLiteList) {
            copy.captionLiteList.add(lite.copy());
        }
        return copy;
    }
}
