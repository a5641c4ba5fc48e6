/*
 * Stand-in for the camera engine's native preview mixer (outside code that is not available).
 */
package com.alvaza.recorder;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;

import com.alvaza.internal.editor.SurfaceRenderer;
import com.alvaza.models.BlendEffectObject;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Particle;
import com.alvaza.recorder.api.RecorderBlendEffectCtrl;
import com.alvaza.recorder.api.RecorderFilterEffectCtrl;
import com.alvaza.recorder.api.RecorderMediaObjectCtrl;
import com.alvaza.recorder.api.RecorderParticleEffectCtrl;
import com.alvaza.recorder.modal.AeFragmentController;
import com.alvaza.recorder.modal.CameraMedia;
import com.alvaza.recorder.modal.VisualFilterController;

public class RecorderPreviewUtil {

    public static class BlendController {
        public RecorderBlendEffectCtrl addBlendEffect(BlendEffectObject object) {
            return null;
        }

        public boolean updateBlendEffect(BlendEffectObject object) {
            return false;
        }

        public boolean clearBlendEffects() {
            return false;
        }
    }

    public static class ParticleController {
        public RecorderParticleEffectCtrl addParticleEffect(Particle particle) {
            return null;
        }

        public boolean updateParticleEffect(Particle particle) {
            return false;
        }

        public boolean removeParticleEffect() {
            return false;
        }
    }

    public static class MediaController {
        public RecorderMediaObjectCtrl addMediaObject(MediaObject media, boolean autoMatch) {
            return null;
        }

        public boolean updateMediaObject(MediaObject media) {
            return false;
        }

        public boolean removeMediaObject() {
            return false;
        }
    }

    public static class EffectController {
        public RecorderFilterEffectCtrl addFilterEffect(EffectInfo info, int strength) {
            return null;
        }

        public boolean updateFilterEffect(EffectInfo info) {
            return false;
        }

        public boolean clearFilterEffect() {
            return false;
        }
    }

    private final BlendController blendController = new BlendController();
    private final ParticleController particleController = new ParticleController();
    private final MediaController mediaController = new MediaController();
    private final EffectController effectController = new EffectController();
    private final AeFragmentController aeController = new AeFragmentController();
    private final VisualFilterController.BeautyFilterController beautyFilter = new VisualFilterController.BeautyFilterController();
    private boolean recording;
    private boolean audioPreview;
    private String background;

    public RecorderPreviewUtil(Context context, SurfaceRenderer renderer, Recorder recorder, Handler handler) {
    }

    public static void native_init() {
    }

    public void initialize(Context context) {
    }

    public void setSurfaceSize(int width, int height) {
    }

    public SurfaceTexture getSurfaceTexture() {
        return null;
    }

    public SurfaceTexture getSurfaceTexture2() {
        return null;
    }

    public void setDuration(double duration) {
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecordMode(boolean recordMode) {
    }

    public void refreshFrame() {
    }

    public void resetPreview() {
    }

    public void syncPreview() {
    }

    public void setCameraInfo(int orientation, CameraMedia media) {
    }

    public boolean supportsCameraCapture() {
        return false;
    }

    public void clear() {
    }

    public void setAudioPreview(boolean audioPreview) {
        this.audioPreview = audioPreview;
    }

    public boolean isAudioPreview() {
        return audioPreview;
    }

    public int getAudioMode() {
        return 0;
    }

    public boolean setBackground(String path) {
        background = path;
        return true;
    }

    public String getBackground() {
        return background;
    }

    public void updateTexture(boolean enabled, boolean mirrored) {
    }

    public void updateWatermark() {
    }

    public BlendController getBlendController() {
        return blendController;
    }

    public ParticleController getParticleController() {
        return particleController;
    }

    public MediaController getMediaController() {
        return mediaController;
    }

    public EffectController getFilterController() {
        return effectController;
    }

    public AeFragmentController getAeController() {
        return aeController;
    }

    public VisualFilterController.BeautyFilterController getBeautyFilter() {
        return beautyFilter;
    }
}
