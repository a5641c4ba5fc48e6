/*
 * Stand-in for the video engine's native placed AE template fragment (outside code that is not available).
 */
package com.alvaza.models.internal;

import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.AEFragmentInfo;

import java.util.ArrayList;
import java.util.List;

public class AeFragmentItem extends TimelineFragment {
    public final AEFragmentInternal info;
    private final float trimEnd;
    private boolean visible = true;

    public AeFragmentItem(AEFragmentInternal info, float startTime, float trimStart, float trimEnd, boolean instance) {
        this.info = info;
        this.trimEnd = trimEnd;
        this.startTime = startTime;
        this.endTime = startTime + Math.max(0, trimEnd - trimStart);
    }

    public AEFragmentInternal getInfo() {
        return info;
    }

    public AEFragmentInfo getAEFragmentInfo() {
        return info;
    }

    public float getTrimEnd() {
        return trimEnd;
    }

    public float getVisualEnd() {
        return endTime;
    }

    public List<VisualM> getVisuals() {
        return new ArrayList<>();
    }

    public List<AudioObject> getAudios() {
        return new ArrayList<>();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
