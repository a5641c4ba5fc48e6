/*
 * Stand-in for the video engine's native pip sizing (outside code that is not available).
 */
package com.alvaza.utils.internal.media;

import com.alvaza.BaseVirtual;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.internal.TimelineTrack;

import java.util.List;

public class PipSizeHelper {

    public static void applySize(MediaObject media, List<VideoObject> videos, EnhanceVideoEditor.IntSize size,
                                 TimelineTrack track) {
    }

    public static MGroup createGroup(MediaObject media, BaseVirtual virtual, EnhanceVideoEditor.IntSize size,
                                     TimelineTrack track) {
        MGroup group = new MGroup();
        media.getInternalObj().setGroup(group);
        return group;
    }
}
