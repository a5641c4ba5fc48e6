/*
 * Stand-in for the video engine's native live scene editing of a built preview (outside code that is not available).
 */
package com.alvaza.utils.internal;

import com.alvaza.VirtualVideoView;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.Scene;
import com.alvaza.utils.internal.render.ViewTarget;

import java.util.List;

public class SceneUpdater {
    private final PipTrackUtils.Holder holder;

    public SceneUpdater(PipTrackUtils.Holder holder, VirtualVideoView view, List<VisualM> visuals, ViewTarget target) {
        this.holder = holder;
    }

    public boolean addScene(Scene scene, int index, boolean useCache) {
        List<Scene> scenes = holder.getScenes();
        if (index < 0 || index > scenes.size()) {
            scenes.add(scene);
        } else {
            scenes.add(index, scene);
        }
        return true;
    }

    public boolean updateScene(Scene scene, boolean reuse) {
        return holder.getScenes().contains(scene);
    }

    public boolean updateTimeline(Scene scene, boolean updateEffectTiming) {
        return holder.getScenes().contains(scene);
    }

    public boolean removeScene(Scene scene, boolean release) {
        return holder.getScenes().remove(scene);
    }
}
