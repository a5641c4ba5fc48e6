/*
 * Stand-in for the video engine's native track holder (scenes, pip and caption layers of one video) (outside code that is not available).
 */
package com.alvaza.utils.internal;

import com.alvaza.BaseVirtual;
import com.alvaza.VirtualVideo;
import com.alvaza.internal.editor.TimelineEditor;
import com.alvaza.internal.editor.modal.CustomDrawM;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.listener.ExtraDrawFrameListener;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.Scene;
import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.models.caption.CaptionSeo;
import com.alvaza.models.internal.MusicFilterParams;
import com.alvaza.models.internal.TimelineTrack;
import com.alvaza.utils.internal.render.ViewTarget;

import java.util.ArrayList;
import java.util.List;

public class PipTrackUtils {

    public static class Config {
    }

    public interface ExtVirtual {
        void removeCaption(ViewTarget target, Object caption, List<Object> masks);

        void refreshCaption(ViewTarget target, Object caption, List<Object> masks, VisualM insertAt);

        void fastCaption(CaptionLiteObject caption);

        void fastCaptionRect(CaptionLiteObject caption);

        void refreshCaptionMask(ViewTarget target, CaptionExtObject caption, CaptionSeo seo, VisualM insertAt);

        void removeCaptionMask(ViewTarget target, CaptionExtObject caption);

        void refreshCaptionExt(ViewTarget target, CaptionExtObject caption, List<Object> masks, VisualM insertAt,
                               boolean update);

        void fastCaptionExt(ViewTarget target, CaptionExtObject caption);

        ViewTarget getContainer();

        List<VideoObject> getVideoObjects();

        TimelineTrack getTrack();

        TimelineEditor getEditor();

        BaseVirtual getVirtualVideo();

        BaseVirtual getVirtual();

        BaseVirtual getLayers();
    }

    public static class Holder implements ExtVirtual {
        private final VirtualVideo virtualVideo;
        private final List<Scene> scenes = new ArrayList<>();
        private final List<VideoObject> videos = new ArrayList<>();
        private final MusicFilterParams params = new MusicFilterParams();
        private final ViewTarget container = new ViewTarget();
        private final TimelineTrack track = new TimelineTrack();
        private TimelineEditor editor;
        private ExtraDrawFrameListener extraDrawListener;
        private CustomDrawM customDraw;
        private BaseVirtual.Size size;

        public Holder(VirtualVideo virtualVideo, Config config) {
            this.virtualVideo = virtualVideo;
        }

        public List<Scene> getScenes() {
            return scenes;
        }

        public void addScene(Scene scene) {
            scenes.add(scene);
        }

        public List<VideoObject> getVideos() {
            return videos;
        }

        public MusicFilterParams getParams() {
            return params;
        }

        public void setExtraDrawListener(ExtraDrawFrameListener listener) {
            extraDrawListener = listener;
        }

        public void setFilters(List<VisualFilterConfig> filters) {
        }

        public void setSize(BaseVirtual.Size size) {
            this.size = size;
        }

        public void setCustomDraw(CustomDrawM customDraw) {
            this.customDraw = customDraw;
        }

        public void setEditor(TimelineEditor editor) {
            this.editor = editor;
        }

        public void setMixFactor(int factor) {
        }

        public void setMixFactorByPath(String path, int factor) {
        }

        public void release() {
            videos.clear();
            editor = null;
        }

        @Override
        public void removeCaption(ViewTarget target, Object caption, List<Object> masks) {
        }

        @Override
        public void refreshCaption(ViewTarget target, Object caption, List<Object> masks, VisualM insertAt) {
        }

        @Override
        public void fastCaption(CaptionLiteObject caption) {
        }

        @Override
        public void fastCaptionRect(CaptionLiteObject caption) {
        }

        @Override
        public void refreshCaptionMask(ViewTarget target, CaptionExtObject caption, CaptionSeo seo, VisualM insertAt) {
        }

        @Override
        public void removeCaptionMask(ViewTarget target, CaptionExtObject caption) {
        }

        @Override
        public void refreshCaptionExt(ViewTarget target, CaptionExtObject caption, List<Object> masks,
                                      VisualM insertAt, boolean update) {
        }

        @Override
        public void fastCaptionExt(ViewTarget target, CaptionExtObject caption) {
        }

        @Override
        public ViewTarget getContainer() {
            return container;
        }

        @Override
        public List<VideoObject> getVideoObjects() {
            return videos;
        }

        @Override
        public TimelineTrack getTrack() {
            return track;
        }

        @Override
        public TimelineEditor getEditor() {
            return editor;
        }

        @Override
        public BaseVirtual getVirtualVideo() {
            return virtualVideo;
        }

        @Override
        public BaseVirtual getVirtual() {
            return virtualVideo;
        }

        @Override
        public BaseVirtual getLayers() {
            return virtualVideo;
        }
    }
}
