/*
 * Shows a live camera preview through a SurfaceRenderer on a GL surface and feeds it to a
 * Recorder, an AudioRecorder and still-picture capture. Control runs across threads: the
 * renderer's onInitialized posts message 1 to a private HandlerThread, whose handleMessage marks
 * the preview started and opens the camera with message 2. Each camera preview frame then posts
 * message 4 to refresh the rendered frame. A recording started too early is held in recordPending
 * until openCamera or the state-3 path runs it. The single pendingShot, guarded by lock, is shared
 * by the caller, the render callbacks, the UI thread and pool threads until savePicture or the
 * takePicture callback clears it.
 */
package com.alvaza.recorder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.internal.editor.SurfaceRenderer;
import com.alvaza.internal.editor.utils.EditorLogger;
import com.alvaza.internal.view.GL2ViewBase;
import com.alvaza.models.AEFragmentInfo;
import com.alvaza.models.AspectRatioFitMode;
import com.alvaza.models.BlendEffectObject;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.ExtraDrawFrame;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Particle;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.internal.RendererHandle;
import com.alvaza.recorder.api.AutoFocusCallback;
import com.alvaza.recorder.api.Callback;
import com.alvaza.recorder.api.ICameraZoomHandler;
import com.alvaza.recorder.api.IRecorderTextureCallBackEx;
import com.alvaza.recorder.api.RecorderAEFragmentCtrl;
import com.alvaza.recorder.api.RecorderBlendEffectCtrl;
import com.alvaza.recorder.api.RecorderCore;
import com.alvaza.recorder.api.RecorderExtraDrawFrameListener;
import com.alvaza.recorder.api.RecorderFilterEffectCtrl;
import com.alvaza.recorder.api.RecorderMediaObjectCtrl;
import com.alvaza.recorder.api.RecorderParticleEffectCtrl;
import com.alvaza.recorder.api.ShotPictureCallBack;
import com.alvaza.recorder.modal.AeFragmentController;
import com.alvaza.recorder.modal.CameraMedia;
import com.alvaza.recorder.modal.ShotInfo;
import com.alvaza.recorder.modal.ShotRequest;
import com.alvaza.recorder.modal.VideoConfig2;
import com.alvaza.recorder.modal.VisualFilterController;
import com.alvaza.recorder.CameraFocusUtils;
import com.alvaza.recorder.CameraParameterUtils;
import com.alvaza.recorder.CameraSizeUtils;
import com.alvaza.recorder.ErrorReporter;
import com.alvaza.recorder.PictureSaver;
import com.alvaza.utils.internal.LibraryInitState;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Takes raw camera frames as Camera.PreviewCallback, runs camera and preview work on its own
 * looper as Handler.Callback, and forwards PCM buffers and audio failures from AudioRecorder to
 * the Recorder.
 */
class CameraPreviewView extends GL2ViewBase implements Camera.PreviewCallback, Handler.Callback, AudioRecorder.AudioRecorderListener {
    /**
     * Holds the surface texture, the recording flag, the duration and every filter, blend,
     * particle, media and AE controller; the effect methods below delegate to it.
     */
    private final RecorderPreviewUtil previewUtil;
    /**
     * Bound to handlerThread's looper, so handleMessage, openCamera from messages 2 and 3, and
     * closeCamera from message 8 all run on that thread.
     */
    private final Handler handler;
    private HandlerThread handlerThread;
    private ICameraZoomHandler zoomHandler;
    /**
     * Taken from CameraParameterUtils on each openCamera; fillFrame adds 180 to it for the
     * rotation handed to draw listeners.
     */
    private int sensorOrientation;

    private Camera camera;
    private int cameraId;
    private Camera.CameraInfo cameraInfo;

    private SurfaceTexture surfaceTexture;
    private SurfaceRenderer renderer;
    private boolean previewStarted;
    /**
     * Delay in ms before the message-4 refresh that each preview frame posts. The effect and AE
     * start methods set it to 100, and case 4 resets it to 0.
     */
    private int frameDelay;
    private boolean cameraOpened;
    private CameraMedia cameraMedia;

    private CameraFeatures cameraFeatures = new CameraFeatures();
    private boolean flashOn;
    /**
     * The one shot in flight, or null. Created by shotPicture and read by onPrepareFrame,
     * onDrawFrame and onSnapshot on the render side; cleared by savePicture or the takePicture
     * callback. Access it only while holding lock.
     */
    private ShotRequest pendingShot;
    /**
     * Monitor for pendingShot and its flags, shared by the caller thread, the render callbacks,
     * the UI-thread capture and the focus callbacks.
     */
    private final Object lock = new Object();
    /**
     * Last rotation accepted by setDisplayRotation; getNormalizedRotation converts it for the
     * Recorder when a recording starts.
     */
    private int displayRotation;
    /**
     * Volatile because switchCamera sets it on the caller's thread while openCamera clears it on
     * the handler thread. While it is set, a second switch is refused.
     */
    private volatile boolean switchingCamera;
    private Recorder recorder;
    private AudioRecorder audioRecorder;
    private int[] videoSize;
    /**
     * When true, onPreviewFrame stops posting message 4, so the rendered frame stops refreshing
     * until an effect or AE start sets it back to false.
     */
    private boolean finishing;
    /**
     * Set when onPrepareFrame returns 1 for a frame, so onDrawFrame for that same frame also
     * copies the texture into pendingShot.frameBitmap.
     */
    private boolean snapshotRequested;
    private long snapshotTime;
    /**
     * recordPending and the three fields after it keep startRecord's arguments while
     * shouldDeferStart says to wait; startPendingRecord replays them.
     */
    private boolean recordPending;
    private String pendingVideoPath;
    private String pendingAudioPath;
    private double pendingDuration;
    /**
     * Set on the first successful message 1 after each surface initialization. The next openCamera
     * then reports notifyPrepared once, including the license check, and clears it so later camera
     * switches do not report again.
     */
    private boolean authCheckPending;
    private long shotStartTime;
    /**
     * True from shotPicture until the shot finishes saving or fails, so a second shotPicture call
     * is refused and returns false.
     */
    private boolean shotInProgress;

    public CameraPreviewView(Context context, int[] videoSize) {
        super(context);
        // Stored before initialize runs, because fixAspectRatio reads it while the renderer is
        // being built.
        this.videoSize = videoSize;
        // In the layout editor the GL setup is skipped, so renderer stays null and previewUtil is
        // built without one.
        if (!isInEditMode()) {
            initialize(false, 0, 8);
        }

        // Each view gets its own named looper thread; releaseResources quits and joins it.
        handlerThread = new HandlerThread("RecorderPThread-" + hashCode());
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
        // In simulate mode no Recorder is created and recorder stays null, so every Recorder use
        // below either checks for null or sits behind a simulate check.
        if (!getRecorderConfig().isEnableSimulateRecord()) {
            recorder = new Recorder(RecorderController.getInstance().getState());
            recorder.setRecordListener(new Recorder.RecordListener() {
                @Override
                public void onRecordStopped(int result, final String message) {
                    if (audioRecorder != null) {
                        audioRecorder.stop();
                        audioRecorder = null;
                    }
                }
            });
        }
        // Built last because it needs the renderer from initialize and the recorder from above.
        // The render listeners that use previewUtil only fire after the surface exists, when this
        // field is already set.
        previewUtil = new RecorderPreviewUtil(getContext(), renderer, recorder, handler);
    }

    public RecorderPreviewUtil getPreviewUtil() {
        return previewUtil;
    }

    /**
     * When the config has no ratio, derives the video size from videoSize with 720 as the short
     * side. For {1080, 1920}: 1080/1920 = 0.5625 < 1, so the size becomes 720x1280. For {1920,
     * 1080} it becomes 1280x720. A {0, 0} size gives NaN, leaving the config unchanged and passing
     * NaN to the renderer.
     */
    private void fixAspectRatio() {
        float videoRatio = getRecorderConfig().getVideoRatio();
        if (Float.isNaN(videoRatio)) {
            float measuredRatio = videoSize[0] * 1.0f / videoSize[1];
            if (!Float.isNaN(measuredRatio)) {
                if (measuredRatio >= 1) {
                    getRecorderConfig().setVideoSize((int) (720 * measuredRatio), 720);
                } else {
                    getRecorderConfig().setVideoSize(720, (int) (720f / measuredRatio));
                }
                videoRatio = getRecorderConfig().getVideoRatio();
            }
            LogUtil.i("RecorderCore(Preview)", "fixRendererAsp: fixed " + videoRatio + " " + measuredRatio + " mWh:" + Arrays.toString(videoSize));
        }
        renderer.setAspectRatio(videoRatio);
    }

    @Override
    protected void initialize(boolean translucent, int depthSize, int stencilSize) {
        if (!LibraryInitState.isInitialized()) {
            throw new IllegalStateException("RecorderCore not initialized!");
        }
        // The client version and EGL config are set before setRenderer at the end of this method.
        setEGLContextClientVersion(3);
        setupEglConfig(translucent, depthSize, stencilSize);
        renderer = new SurfaceRenderer(this);

        AspectRatioFitMode fitMode = getRecorderConfig().getAspectRatioFitMode();
        // A fit mode outside these three values leaves the renderer's own default in place.
        if (fitMode == AspectRatioFitMode.IGNORE_ASPECTRATIO) {
            renderer.setFitMode(0);
        } else if (fitMode == AspectRatioFitMode.KEEP_ASPECTRATIO) {
            renderer.setFitMode(1);
        } else if (fitMode == AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING) {
            renderer.setFitMode(2);
        }

        fixAspectRatio();
        configureRendererSize();
        renderer.setRenderListener(new SurfaceRenderer.RenderListener() {
            @Override
            public void onInitializing(SurfaceRenderer renderer, int width, int height) {
                previewStarted = false;
                authCheckPending = false;
                previewUtil.setSurfaceSize(width, height);
                LogUtil.i("RecorderCore(Preview)", String.format("onInitializing size:(%d,%d)",
                        width, height));
            }

            @Override
            public void onInitialized(SurfaceRenderer renderer) {
                surfaceTexture = previewUtil.getSurfaceTexture();
                int result;
                if (surfaceTexture == null) {
                    result = -6;
                } else {
                    result = 1;
                }
                if (result == 1 && !getRecorderConfig().isEnableSimulateRecord()) {
                    if (recorder != null) {
                        recorder.setSurfaceRenderer(renderer);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            recorder.setEglContext(EGL14.eglGetCurrentContext());
                        }
                    }
                }
                handler.obtainMessage(1, result, 0).sendToTarget();
            }

            @Override
            public int onPrepareFrame(SurfaceRenderer renderer) {
                synchronized (lock) {
                    if (pendingShot != null) {
                        if (!pendingShot.waitForFocus || pendingShot.focusDone) {
                            if (!pendingShot.captureReady) {
                                snapshotRequested = true;
                                snapshotTime = System.currentTimeMillis();
                                return 1;
                            } else if (!pendingShot.captureScheduled) {
                                pendingShot.captureScheduled = true;
                                // View.post runs capturePicture on the UI thread, and it holds
                                // lock there too, so the pendingShot fields cannot change
                                // mid-capture.
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        synchronized (lock) {
                                            capturePicture();
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
                // Reached only when no snapshot is wanted for this frame, so onDrawFrame will not
                // copy this frame into frameBitmap.
                snapshotRequested = false;
                if (RecorderController.getInstance().getDrawFrameListener() instanceof RecorderExtraDrawFrameListener) {
                    ((RecorderExtraDrawFrameListener) RecorderController.getInstance().getDrawFrameListener()).onDrawFrameBegin();
                }
                return 0;
            }

            @Override
            public void onFrameDrawn(SurfaceRenderer renderer, long pts) {
                if (RecorderController.getInstance().getDrawFrameListener() instanceof RecorderExtraDrawFrameListener) {
                    ((RecorderExtraDrawFrameListener) RecorderController.getInstance().getDrawFrameListener()).onDrawFrameEnd();
                } else if (RecorderController.getInstance().getTextureCallBack() instanceof IRecorderTextureCallBackEx) {
                    ((IRecorderTextureCallBackEx) RecorderController.getInstance().getTextureCallBack()).onDrawFrameEnd();
                }
            }

            @Override
            public void onDestroy(SurfaceRenderer renderer) {
                if (surfaceTexture != null) {
                    surfaceTexture.setOnFrameAvailableListener(null);
                }
                if (RecorderController.getInstance().getDrawFrameListener() instanceof RecorderExtraDrawFrameListener) {
                    ((RecorderExtraDrawFrameListener) RecorderController.getInstance().getDrawFrameListener()).onDestroyed();
                }
                if (!getRecorderConfig().isEnableSimulateRecord()) {
                    if (recorder != null) {
                        recorder.uninitializeTransmit();
                    }
                }
            }
        });
        renderer.setUpdateListener(new SurfaceRenderer.UpdateListener() {
            @Override
            public void onUpdate(SurfaceRenderer renderer, int width, int height, Object key) {
                RecorderController.getInstance().dispatchInfo(width, height, key);
            }
        });

        renderer.setDrawListener(new SurfaceRenderer.DrawListener() {
            // Reused on every frame so no array or frame object is allocated per draw; extraFrame
            // is created lazily, once, with a handle to the renderer.
            private float[] transformMatrix = new float[16];
            private ExtraDrawFrame extraFrame;

            // Fills a frame description from the surface texture's current transform, the
            // configured video size and a rotation of sensorOrientation + 180. For example, a
            // sensor at 90 gives degress 270.
            private void fillFrame(ExtraDrawFrame frame, float[] transform, int textureId, int flags) {
                surfaceTexture.getTransformMatrix(transform);
                frame.textureId = textureId;
                frame.width = getRecorderConfig().getVideoWidth();
                frame.height = getRecorderConfig().getVideoHeight();
                frame.degress = sensorOrientation + 180;
                frame.flags = flags;
            }

            // Copies the current texture into a new bitmap sized from the video size and rotation.
            // For 720x1280 with degress 270 (270 % 180 = 90), the sides swap to 1280x720. The
            // square side is 1280 and width shrinks to 1280*720/1280 = 720. Since 1280 >= 1280,
            // the output is height by width, 1280x720.
            private Bitmap snapshotFrame(SurfaceRenderer renderer, int textureId, int flags) {
                float[] transform = new float[16];
                ExtraDrawFrame frame = new ExtraDrawFrame();
                frame.internalObj = new RendererHandle(renderer);
                fillFrame(frame, transform, textureId, flags);
                int surfaceWidth, surfaceHeight;
                // A rotation that is an odd multiple of 90 swaps the sides, so the bitmap matches
                // the rotated image; 450 (sensor 270) also counts, since 450 % 180 = 90.
                if (frame.degress % 180 == 90) {
                    surfaceWidth = frame.height;
                    surfaceHeight = frame.width;
                } else {
                    surfaceWidth = frame.width;
                    surfaceHeight = frame.height;
                }
                int width = Math.max(surfaceWidth, surfaceHeight);
                int height = width;
                if (surfaceWidth > surfaceHeight) {
                    width = (int) (width * surfaceHeight * 1.0f / surfaceWidth);
                } else {
                    height = (int) (height * surfaceWidth * 1.0f / surfaceHeight);
                }
                int outWidth, outHeight;
                if (surfaceWidth >= height) {
                    outWidth = height;
                    outHeight = width;
                } else {
                    outWidth = surfaceWidth;
                    outHeight = surfaceHeight;
                }
                return createBitmap(frame, outWidth, outHeight);
            }

            @Override
            public long onDrawFrame(SurfaceRenderer renderer, int textureId, int flags, Object key) {
                // Copies the frame only once per shot (frameBitmap still null) and only when a
                // bitmapPath was given, because savePicture writes this copy only to bitmapPath.
                if (snapshotRequested) {
                    synchronized (lock) {
                        if (pendingShot != null && !TextUtils.isEmpty(pendingShot.bitmapPath) && pendingShot.frameBitmap == null) {
                            pendingShot.frameBitmap = snapshotFrame(renderer, textureId, flags);
                        }
                    }
                }
                if (RecorderController.getInstance().getDrawFrameListener() != null) {
                    if (extraFrame == null) {
                        extraFrame = new ExtraDrawFrame();
                        extraFrame.internalObj = new RendererHandle(renderer);
                    }
                    fillFrame(extraFrame, transformMatrix, textureId, flags);
                    long ret = RecorderController.getInstance().getDrawFrameListener().onDrawFrame(
                            extraFrame, previewUtil.getSurfaceTexture2(), null
                    );
                    // When the listener rendered into a different texture, glFinish blocks until
                    // that GL work completes before the renderer samples the returned texture.
                    if (ret > 0 && ret != textureId) {
                        GLES20.glFinish();
                    }
                    return ret;
                } else if (RecorderController.getInstance().getTextureCallBack() != null) {
                    surfaceTexture.getTransformMatrix(transformMatrix);
                    int ret = RecorderController.getInstance().getTextureCallBack().onDrawFrame(
                            textureId,
                            transformMatrix,
                            flags
                    );
                    if (ret > 0 && ret != textureId) {
                        GLES20.glFinish();
                    }
                    return ret;
                }
                return 0;
            }
        });
        renderer.setSnapshotListener(new SurfaceRenderer.SnapshotListener() {
            @Override
            public void onSnapshot(SurfaceRenderer renderer, Bitmap bitmap) {
                synchronized (lock) {
                    LogUtil.i("RecorderCore(Preview)", "onSnapshot: bmp:" + (System.currentTimeMillis() - snapshotTime) + " ms");
                    if (pendingShot != null && (!pendingShot.waitForFocus || pendingShot.focusDone)) {
                        onBitmapCaptured(bitmap);
                    }
                }
            }
        });
        setRenderer(renderer);
    }

    /**
     * The ARGB_8888 buffer must already have the final size, because frame.asBitmap fills it.
     */
    private Bitmap createBitmap(ExtraDrawFrame frame, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888);
        frame.asBitmap(bitmap);
        return bitmap;
    }

    /**
     * Caps the renderer's textures at the largest of the configured max preview size, the
     * configured max video size, the longer screen side and 1280. For a 1080x2340 screen with max
     * video 1920 and max preview 1280, the cap is 2340.
     */
    private void configureRendererSize() {
        int surfaceWidth = Math.max(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
        int maxTextureSize = Math.max(getRecorderConfig().getMaxVideoSize(), Math.max(surfaceWidth, 1280));
        int maxSize = Math.max(getRecorderConfig().getMaxPreviewSize(), maxTextureSize);
        renderer.setMaxTextureSize(maxSize);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (this) {
            stopAll();
            if (renderer != null) {
                renderer.stop();
            }
            super.surfaceDestroyed(holder);
        }
    }

    /**
     * Stops and queues a camera close, releases the recorder, then ends the looper. quitSafely
     * still delivers the queued close message before exiting, while quit on older APIs drops it.
     * Either way closeCamera runs directly after the join; it does nothing if the camera is
     * already closed. Renderer and effect state are torn down last.
     */
    public void releaseResources() {
        stopAll();
        if (recorder != null) {
            recorder.release();
        }
        if (handlerThread != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                handlerThread.quitSafely();
            } else {
                handlerThread.quit();
            }
            try {
                // join waits for the looper thread to finish its last message, so closeCamera
                // below cannot run alongside a handler-thread openCamera.
                handlerThread.join();
            } catch (InterruptedException ignored) {
            }
            handlerThread = null;
        }
        if (renderer != null) {
            renderer.destroy();
            renderer = null;
        }
        closeCamera();
        if (previewUtil != null) {
            previewUtil.getBlendController().clearBlendEffects();
            previewUtil.clear();
        }
    }

    /**
     * Drops every queued message (frame refreshes, pending opens, record-mode changes), then
     * queues only a camera close.
     */
    private synchronized void stopAll() {
        if (isPreviewRecording()) {
            stopRecord();
        }
        handler.removeCallbacksAndMessages(null);
        scheduleClose();
    }

    /**
     * Does nothing until message 1 has marked the preview started. In state 3 no camera is opened:
     * the message-4 refresh loop starts and any deferred recording begins at once. Otherwise one
     * open message is queued, with any earlier duplicate removed.
     */
    private void postOpenCamera() {
        if (previewStarted) {
            if (RecorderController.getInstance().getState() == 3) {
                handler.sendEmptyMessage(4);
                if (recordPending) {
                    startPendingRecord();
                }
            } else {
                handler.removeMessages(2);
                handler.obtainMessage(2).sendToTarget();
            }
        }
    }

    /**
     * Removes pending refreshes and any earlier close, so exactly one close is queued and no
     * refresh runs ahead of it.
     */
    private void scheduleClose() {
        handler.removeMessages(4);
        handler.removeMessages(8);
        handler.obtainMessage(8).sendToTarget();
    }

    /**
     * Throws -4 while already recording. In simulate mode only the record state is flipped.
     * Otherwise, if the preview or camera is not ready, the start is deferred through
     * recordPending and completed in openCamera, or once the surface is ready in state 3.
     */
    public void startRecord(String videoPath, String audioPath, double duration) throws RecorderException {
        if (isPreviewRecording()) {
            throw new RecorderException(-4, "Recording...");
        }
        EditorLogger.info("RecorderCore(Preview)", "startRecord(" + duration + "): " + videoPath);
        // The duration is handed over before the mode split, so simulate mode and deferred starts
        // both carry it.
        previewUtil.setDuration(duration);
        if (getRecorderConfig().isEnableSimulateRecord()) {
            RecorderController.getInstance().dispatchRecordBegin(1, null);
            previewUtil.setRecording(true);
        } else {
            // Only the arguments are kept here. openCamera, or postOpenCamera in state 3, calls
            // startPendingRecord once the preview is ready.
            if (shouldDeferStart()) {
                pendingVideoPath = videoPath;
                pendingAudioPath = audioPath;
                pendingDuration = duration;
                recordPending = true;
                return;
            }
            recorder.startRecording(videoPath, audioPath, duration);
            // Rotation is applied after the recorder starts, using the last accepted display
            // rotation.
            recorder.setRotation(getNormalizedRotation());
            beginRecording();
        }
    }

    /**
     * Resets the duration to 1.0 and queues message 5 with arg1 0, which turns record mode off on
     * the handler thread. In simulate mode only flags and notifications change; otherwise audio
     * stops first and the recorder's stop result is returned.
     */
    public boolean stopRecord() {
        previewUtil.setDuration(1.0);
        handler.sendEmptyMessage(5);
        if (getRecorderConfig().isEnableSimulateRecord()) {
            previewUtil.setRecording(false);
            RecorderController.getInstance().notifyRecordEnd(1, null);
            return true;
        } else {
            if (audioRecorder != null) {
                audioRecorder.stop();
                audioRecorder = null;
            }
            return recorder.stopRecording(true);
        }
    }

    /**
     * Replays the arguments saved by startRecord. On failure recordPending is cleared so the start
     * is not retried on the next camera open; on success beginRecording clears it.
     */
    private void startPendingRecord() {
        try {
            recorder.startRecording(pendingVideoPath, pendingAudioPath, pendingDuration);
            recorder.setRotation(getNormalizedRotation());
            beginRecording();
        } catch (Exception e) {
            recordPending = false;
            EditorLogger.error("RecorderCore(Preview)", "startRecord failed," + e.getMessage());
            ErrorReporter.report(e);
        }
    }

    /**
     * -1 means there is no Recorder, as in simulate mode.
     */
    public int getRecorderStatus() {
        return recorder != null ? recorder.getStatus() : -1;
    }

    public int getRecordedTime() {
        return recorder != null ? recorder.getElapsed() : -1;
    }

    /**
     * syncPreview runs on the handler thread through message 7, after any messages already queued.
     */
    public void flushPreview() {
        handler.sendEmptyMessage(7);
    }

    /**
     * Message 5 with arg1 1 turns record mode on; stopRecord sends the same message with arg1 0.
     */
    public void enableRecordMode() {
        handler.obtainMessage(5, 1, 0).sendToTarget();
    }

    /**
     * Starts the frame and audio feeds after recorder.startRecording. With an audio config and no
     * AudioRecorder, a new one is created and started. If that fails, recording is undone and -3
     * is reported. An AudioRecorder that is still running only restarts capture, and a failure
     * there reports -4. After the null check, recordPending is always cleared.
     */
    private void beginRecording() {
        if (recorder == null) {
            return;
        }
        recorder.setCameraPaused(false);
        recorder.setRecordingEnabled(true);

        if (RecorderController.getInstance().config().getAudioConfig() != null && audioRecorder == null) {
            try {
                audioRecorder = new AudioRecorder(RecorderController.getInstance().config().getAudioConfig(), this);
                audioRecorder.start();
                recorder.startAudioCapture();
            } catch (Exception e) {
                recorder.setRecordingEnabled(false);
                recorder.stopRecording(false);
                audioRecorder = null;
                RecorderController.getInstance().notifyFailed(-3, "Audio recorder start failed," + e.getMessage());
                ErrorReporter.report(e);
            }
        } else if (audioRecorder != null && audioRecorder.isRunning()) {
            try {
                recorder.startAudioCapture();
            } catch (RecorderException e) {
                RecorderController.getInstance().notifyFailed(-4, "Audio recorder start failed," + e.getMessage());
            }
        }
        recordPending = false;
    }

    @Override
    public void onAudioPaused(boolean paused) {
        recorder.setAudioPaused(paused);
    }

    @Override
    public void onAudioFailed() {
        recorder.setCameraPaused(true);
        recorder.setRecordingEnabled(false);
        recorder.stopRecording(false);
        audioRecorder = null;
        RecorderController.getInstance().notifyFailed(-3, "Audio recorder start failed,");
    }

    @Override
    public void onAudioData(short[] buffer, int size) {
        int ret = recorder.audioEncodeAndTransmit(buffer, size);
        if (ret <= 0) {
            EditorLogger.warn("RecorderCore(Preview)", "Audio encode failed," + AudioEncodeResult.fromCode(ret).message);
        }
    }

    /**
     * Ignored without a Recorder or while its rotation is locked. The value only takes effect when
     * the next recording starts, through getNormalizedRotation.
     */
    public void setDisplayRotation(int rotation) {
        if (recorder == null || recorder.isRotationLocked()) {
            return;
        }
        if (displayRotation != rotation) {
            displayRotation = rotation;
        }
    }

    /**
     * Swaps 90 and 270 and leaves 0 and 180 alone. For example, 90 becomes 270, and 270 becomes
     * 450 % 360 = 90. Larger inputs are first reduced mod 360, so 450 becomes 90 and then 270.
     */
    public int getNormalizedRotation() {
        int rotation = displayRotation % 360;
        if (rotation % 180 != 0) {
            rotation += 180;
            rotation = rotation % 360;
        }
        return rotation;
    }

    /**
     * In state 3 it defers only while the preview has not started. Otherwise it also defers while
     * the camera is not open. In both states it also defers when a Recorder exists and
     * isAudioReady returns true.
     */
    public boolean shouldDeferStart() {
        if (RecorderController.getInstance().getState() == 3) {
            return !(previewStarted && (recorder == null || !recorder.isAudioReady()));
        } else {
            return !(previewStarted && cameraOpened && (recorder == null || !recorder.isAudioReady()));
        }
    }

    @Override
    public boolean isPreviewRecording() {
        return previewUtil != null && previewUtil.isRecording();
    }

    public boolean isRecording() {
        return recorder != null && recorder.isRecording();
    }

    public synchronized boolean isShotPending() {
        return shotInProgress;
    }

    public Recorder getRecorder() {
        return recorder;
    }

    public void setRecorderPaused(boolean paused) {
        if (recorder != null) {
            recorder.setPaused(paused);
        }
    }

    public boolean isRecorderReady() {
        return recorder != null && recorder.isReady();
    }

    public void setZoomHandler(ICameraZoomHandler zoomHandler) {
        this.zoomHandler = zoomHandler;
    }

    /**
     * Allowed only in state 0 and while no switch is running. The config's front flag is updated
     * for the next camera id right away, so isFrontCamera changes before the camera reopens.
     * Message 3 then closes the camera and advances cameraId by the same formula. With two
     * cameras, id 0 becomes 1 and 1 becomes 0; with one, it stays 0.
     */
    public boolean switchCamera() {
        if (handler != null && RecorderController.getInstance().getState() == 0) {
            if (switchingCamera) {
                EditorLogger.warn("RecorderCore(Preview)", "Camera switching...");
                return false;
            }
            switchingCamera = true;
            updateFrontFacing((cameraId + 1) % getCameraCount());
            handler.obtainMessage(3).sendToTarget();
            return true;
        }
        return false;
    }

    /**
     * Reads the config flag that updateFrontFacing writes, not the open camera itself.
     */
    public boolean isFrontCamera() {
        return getRecorderConfig().getVideoConfiguration().isFrontFacing();
    }

    public boolean isFlashOn() {
        return flashOn;
    }

    /**
     * The flag is stored even with no camera, so applyCameraParameters uses it on the next open.
     * Returns false without a camera or when setting fails. Returns true otherwise, even when the
     * camera has no torch mode and nothing changed.
     */
    public boolean setTorch(boolean open) {
        flashOn = open;
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                if (CameraParameterUtils.supports(Camera.Parameters.FLASH_MODE_TORCH, parameters.getSupportedFlashModes())) {
                    parameters.setFlashMode(!flashOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);
                }
            } catch (Exception e) {
                EditorLogger.error("RecorderCore(Preview)", "setFlashMode->" + e.getMessage() + "..");
                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }

    public void setBeautyEnabled(boolean enable) {
        // Each beauty setter below reaches the same beauty filter controller through previewUtil.
        // A null controller is skipped, and setSkinBeauty also ignores a null argument.
        VisualFilterController.BeautyFilterController beautyFilter = previewUtil.getBeautyFilter();
        if (beautyFilter != null) {
            beautyFilter.setEnabled(enable);
        }
    }

    public void setSkinBeauty(VisualFilterConfig.SkinBeauty skinBeauty) {
        VisualFilterController.BeautyFilterController beautyFilter = previewUtil.getBeautyFilter();
        if (beautyFilter != null && skinBeauty != null) {
            beautyFilter.setSkinBeauty(skinBeauty);
        }
    }

    public void setFaceAdjustment(VisualFilterConfig.FaceAdjustment faceAdjustment) {
        VisualFilterController.BeautyFilterController beautyFilter = previewUtil.getBeautyFilter();
        if (beautyFilter != null) {
            beautyFilter.setFaceAdjustment(faceAdjustment);
        }
    }

    public void setFaceAdjustmentExtra(VisualFilterConfig.FaceAdjustmentExtra faceAdjustment) {
        VisualFilterController.BeautyFilterController beautyFilter = previewUtil.getBeautyFilter();
        if (beautyFilter != null) {
            beautyFilter.setFaceAdjustmentExtra(faceAdjustment);
        }
    }

    public void setBeautyLevel(float beautyLevel) {
        if (previewUtil != null) {
            previewUtil.getBeautyFilter().setLevel(beautyLevel);
        }
    }

    public void setVisualFilter(String visualFilterConfigPath) {
        if (previewUtil != null) {
            previewUtil.getBeautyFilter().setFilter(getContext(), visualFilterConfigPath);
        }
    }

    public void setVisualFilter(VisualFilterConfig visualFilterConfig) {
        if (previewUtil != null) {
            previewUtil.getBeautyFilter().setFilter(getContext(), visualFilterConfig);
        }
    }

    public void setVisualFilters(List<VisualFilterConfig> visualFilterConfigs) {
        if (previewUtil != null) {
            previewUtil.getBeautyFilter().setFilters(getContext(), visualFilterConfigs);
        }
    }

    public void syncRecorderConfig() {
        if (recorder != null) {
            // Hands the recorder the ordinal of the music filter and the controller's camera
            // index.
            recorder.setFilterConfigs(RecorderController.getInstance().getMusicFilter().ordinal());
            recorder.setOsd(RecorderController.getInstance().getCameraIndex());
        }
    }

    /**
     * Works only after the preview has started. finishing is cleared so preview frames schedule
     * refreshes again, and queued refreshes are dropped. frameDelay of 100 delays the next refresh
     * by 100 ms. The duration is passed in ms, so a 2.5 s fragment gives 2500.
     */
    public synchronized RecorderAEFragmentCtrl startAeFragment(final AEFragmentInfo aeFragmentInfo, final RecorderAEFragmentCtrl.Parameters parameters) {
        if (previewUtil != null && previewStarted) {
            finishing = false;
            handler.removeMessages(4);
            frameDelay = 100;
            RecorderAEFragmentCtrl result = previewUtil.getAeController().startAeFragment(getContext(),
                    aeFragmentInfo, parameters);
            previewUtil.setDuration((int) (aeFragmentInfo.getDuration() * 1000));
            return result;
        }
        return null;
    }

    public synchronized boolean applyAeFragment(final AEFragmentInfo aeFragmentInfo) {
        if (previewUtil != null && previewStarted) {
            return previewUtil.getAeController().applyAeFragment(aeFragmentInfo);
        }
        return false;
    }

    /**
     * Cancels queued refreshes and stores finishing; true stops further refresh scheduling from
     * preview frames. If the beauty filter has an AE controller, it is disabled, the camera media
     * is released, and the camera info is resent from the handler thread. Returns the AE
     * controller's stop result.
     */
    public synchronized boolean finishRecord(boolean finish) {
        if (previewUtil != null && previewStarted) {
            handler.removeMessages(4);
            finishing = finish;
            AeFragmentController aeFragmentController = previewUtil.getBeautyFilter().getAeController();
            if (aeFragmentController != null) {
                aeFragmentController.setEnabled(false);
                if (cameraMedia != null) {
                    cameraMedia.release();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        int orientation = CameraParameterUtils.getSensorOrientation(getContext(), cameraId);
                        previewUtil.setCameraInfo(orientation, cameraMedia);
                    }
                });
            }
            return previewUtil.getAeController().stop();
        }
        return false;
    }

    /**
     * resetPreview runs on the handler thread through message 6.
     */
    void refreshPreview() {
        handler.sendEmptyMessage(6);
    }

    /**
     * Same pattern as startAeFragment: only after the preview starts, it clears finishing, drops
     * queued refreshes and delays the next one by 100 ms before adding. The particle and media add
     * methods below do the same.
     */
    public RecorderBlendEffectCtrl addBlendEffect(final BlendEffectObject blendEffectObject) {
        if (previewUtil != null && previewStarted) {
            finishing = false;
            handler.removeMessages(4);
            frameDelay = 100;
            return previewUtil.getBlendController().addBlendEffect(blendEffectObject);
        }
        return null;
    }

    /**
     * Update and clear calls only pass through once the preview has started; before that they
     * return false without touching the controller.
     */
    public boolean updateBlendEffect(BlendEffectObject blendEffectObject) {
        if (previewUtil != null && previewStarted) {
            return previewUtil.getBlendController().updateBlendEffect(blendEffectObject);
        }
        return false;
    }

    public boolean clearBlendEffects() {
        if (previewUtil != null && previewStarted) {
            return previewUtil.getBlendController().clearBlendEffects();
        }
        return false;
    }

    public RecorderParticleEffectCtrl addParticleEffect(final Particle particle) {
        if (previewUtil != null && previewStarted) {
            finishing = false;
            handler.removeMessages(4);
            frameDelay = 100;
            return previewUtil.getParticleController().addParticleEffect(particle);
        }
        return null;
    }

    public boolean updateParticleEffect(Particle particle) {
        if (previewUtil != null && previewStarted) {
            return previewUtil.getParticleController().updateParticleEffect(particle);
        }
        return false;
    }

    public boolean removeParticleEffect() {
        if (previewUtil != null && previewStarted) {
            return previewUtil.getParticleController().removeParticleEffect();
        }
        return false;
    }


    public RecorderMediaObjectCtrl addMediaObject(final MediaObject mediaObject, boolean autoMatchTemplate) {
        if (previewUtil != null && previewStarted) {
            finishing = false;
            handler.removeMessages(4);
            frameDelay = 100;
            return previewUtil.getMediaController().addMediaObject(mediaObject, autoMatchTemplate);
        }
        return null;
    }

    public boolean updateMediaObject(MediaObject mediaObject) {
        if (previewUtil != null && previewStarted) {
            return previewUtil.getMediaController().updateMediaObject(mediaObject);
        }
        return false;
    }

    public boolean removeMediaObject() {
        if (previewUtil != null && previewStarted) {
            return previewUtil.getMediaController().removeMediaObject();
        }
        return false;
    }

    public RecorderFilterEffectCtrl addFilterEffect(EffectInfo effectInfo, int strength) {
        if (previewUtil != null && previewStarted) {
            return previewUtil.getFilterController().addFilterEffect(effectInfo, strength);
        }
        return null;
    }

    public boolean updateFilterEffect(EffectInfo effectInfo) {
        if (previewUtil != null && previewStarted) {
            return previewUtil.getFilterController().updateFilterEffect(effectInfo);
        }
        return false;
    }

    public boolean clearFilterEffect() {
        if (previewUtil != null && previewStarted) {
            return previewUtil.getFilterController().clearFilterEffect();
        }
        return false;
    }

    /**
     * Uses the view centre and the round path, so a camera in AUTO focus mode runs a whole-frame
     * autoFocus.
     */
    public void focusAtCenter() {
        focusAt(true, getWidth() / 2, getHeight() / 2, null, false);
    }

    public void focusAt(boolean round, int centerX, int centerY, final AutoFocusCallback callback, boolean fillRatio) {
        // A front or closed camera is not focused, and a waiting shot is released immediately.
        if (!isFrontCamera() && camera != null) {
            // The round path in AUTO mode uses the camera's own autoFocus. Any other call maps the
            // view point to the video size through CameraFocusUtils.
            if (round && Camera.Parameters.FOCUS_MODE_AUTO.equals(camera.getParameters().getFocusMode())) {
                try {
                    camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                            if (callback != null) {
                                callback.onAutoFocus(success);
                            }
                            resumeShot();
                        }
                    });
                } catch (RuntimeException e) {
                    LogUtil.w("RecorderCore(Preview)", "cameraFocus: " + e.getMessage());
                }
                // If autoFocus never calls back or throws, the waiting shot still proceeds after 2
                // s. resumeShot only sets a flag, so running it twice does no harm.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resumeShot();
                    }
                }, 2000);
            } else {
                int width = getRecorderConfig().getVideoWidth();
                int height = getRecorderConfig().getVideoHeight();
                AutoFocusCallback focusCallback = new AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success) {
                        if (callback != null) {
                            callback.onAutoFocus(success);
                        }
                        resumeShot();
                    }
                };
                CameraFocusUtils.focusAt(
                        camera,
                        centerX, centerY,
                        getWidth(),
                        getHeight(),
                        width,
                        height,
                        focusCallback,
                        fillRatio);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resumeShot();
                    }
                }, 2000);
            }
        } else {
            resumeShot();
        }
    }

    /**
     * Only marks focus done; onPrepareFrame sees the flag on the next frame and starts the
     * snapshot or capture.
     */
    private void resumeShot() {
        synchronized (lock) {
            if (pendingShot != null && pendingShot.waitForFocus) {
                pendingShot.focusDone = true;
            }
        }
    }

    /**
     * Created lazily around the beauty filter and kept; finishRecord and openCamera pass this same
     * object to previewUtil.
     */
    public MediaObject getCameraMedia() {
        if (cameraMedia == null) {
            cameraMedia = new CameraMedia(previewUtil.getBeautyFilter());
        }
        return cameraMedia;
    }

    public Camera getCamera() {
        return camera;
    }

    public boolean isCameraOpen() {
        return cameraOpened;
    }

    /**
     * Zoom from 0 (none) to 1 (the camera's maximum).
     */
    public void setZoom(float zoom) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported()) {
                parameters.setZoom((int) (zoom * parameters.getMaxZoom()));
                camera.setParameters(parameters);
            }
        }
    }

    /**
     * Here lock is the boolean argument, which hides the monitor field of the same name inside
     * this method.
     */
    public boolean setExposureLock(boolean lock) {
        if (camera == null || !camera.getParameters().isAutoExposureLockSupported()) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setAutoExposureLock(lock);
        camera.setParameters(parameters);
        return true;
    }

    /**
     * Locking holds focus where the last auto focus left it; unlocking returns to continuous focus.
     */
    public boolean setAutoFocusLock(boolean lock) {
        // Returns false when no camera is open or the target focus mode is unsupported; parameters
        // are written only on success.
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        String mode = lock ? Camera.Parameters.FOCUS_MODE_AUTO : Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
        if (!CameraParameterUtils.supports(mode, parameters.getSupportedFocusModes())) {
            return false;
        }
        parameters.setFocusMode(mode);
        camera.setParameters(parameters);
        return true;
    }

    public Camera.Parameters getCameraParameters() {
        return camera != null ? camera.getParameters() : null;
    }

    public boolean setCameraFeatureEnabled(boolean enabled) {
        // The camera-feature methods below all delegate to cameraFeatures, which openCamera and
        // closeCamera keep pointed at the current camera.
        return cameraFeatures.setEnabled(enabled);
    }

    public List<String> getCameraFeatures() {
        return cameraFeatures.getFeatures();
    }

    public boolean setCameraFeatureActive(boolean active) {
        return cameraFeatures.setActive(active);
    }

    public boolean isCameraFeatureActive() {
        return cameraFeatures.isActive();
    }

    public boolean hasCameraFeature(String key) {
        return cameraFeatures.has(key);
    }

    public String getCameraFeatureKey() {
        return cameraFeatures.getKey();
    }

    public boolean isCameraFeatureSupported() {
        return cameraFeatures.isSupported();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // A repeat success after the preview started is ignored, returning before
                // initPreview runs. A failure code goes to notifyPrepared with the current surface
                // texture, and initPreview still runs.
                if (msg.arg1 == 1) {
                    if (previewStarted) {
                        return true;
                    }
                    previewStarted = true;
                    authCheckPending = true;
                    // The facing constants double as camera ids: front (1) is used when the config
                    // wants front and at least two cameras exist, otherwise back (0).
                    if (RecorderController.getInstance().getState() == 0) {
                        if (isFrontCamera() && getCameraCount() > 1) {
                            cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                        } else {
                            cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                        }
                    }
                    postOpenCamera();
                } else {
                    String msgObj = msg.obj != null ? msg.obj.toString() : null;
                    RecorderController.getInstance().notifyPrepared(msg.arg1, msgObj, surfaceTexture);
                }
                initPreview();
                break;
            case 2:
                openCamera();
                break;
            case 3:
                closeCamera();
                // Advances with the same formula switchCamera used for updateFrontFacing, so the
                // config flag and the opened camera agree.
                cameraId = (cameraId + 1) % getCameraCount();
                openCamera();
                break;
            case 4:
                // Shares the view's monitor with onPreviewFrame's scheduling. After a refresh
                // frameDelay is back to 0, so only the first frame after an effect start is
                // delayed. In state 3 there are no camera frames, so it posts itself every 16 ms
                // (about 62 per second) while attached. Before KitKat, where isAttachedToWindow is
                // unavailable, it always reschedules.
                synchronized (this) {
                    frameDelay = 0;
                    previewUtil.refreshFrame();
                    if (RecorderController.getInstance().getState() == 3
                            && (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || isAttachedToWindow())) {
                        handler.sendEmptyMessageDelayed(4, 16);
                    }
                }
                break;
            case 5:
                if (previewUtil != null) {
                    previewUtil.setRecordMode(msg.arg1 == 1);
                }
                break;
            case 6:
                if (previewUtil != null) {
                    previewUtil.resetPreview();
                }
                break;
            case 7:
                if (previewUtil != null) {
                    previewUtil.syncPreview();
                }
                break;
            case 8:
                closeCamera();
                break;
        }
        return false;
    }

    /**
     * Clamps to 1 or 2, so 0 reported cameras still count as 1 and a third camera is never cycled
     * to.
     */
    private int getCameraCount() {
        return Math.max(1, Math.min(2, Camera.getNumberOfCameras()));
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (this.camera != null) {
            if (RecorderController.getInstance().getPreviewCallback() != null) {
                VideoConfig2 videoConfiguration = getRecorderConfig().getVideoConfiguration();
                if (data != null) {
                    RecorderController.getInstance().getPreviewCallback().onPreviewFrame(data,
                            videoConfiguration.getPreviewWidth(),
                            videoConfiguration.getPreviewHeight());
                } else {
                    RecorderController.getInstance().getPreviewCallback().onPreviewFrame(null, 0, 0);
                }
            }
            synchronized (CameraPreviewView.this) {
                if (!finishing) {
                    if (frameDelay > 0) {
                        handler.sendEmptyMessageDelayed(4, frameDelay);
                    } else {
                        handler.sendEmptyMessage(4);
                    }
                }
            }
        }
    }

    private RecorderConfig2 getRecorderConfig() {
        return RecorderController.getInstance().config();
    }

    /**
     * Opens cameraId and configures it in a fixed order: preview size first, then the other
     * parameters and zoom, then the surface texture and frame callback, then preview start and
     * centre focus. Deferred recording starts next, and the first open after surface setup reports
     * notifyPrepared. Any exception releases the camera, reports -2 and clears switchingCamera so
     * a later switch is allowed.
     */
    private synchronized void openCamera() {
        try {
            camera = Camera.open(cameraId);
            cameraFeatures.setCamera(camera);
            if (camera != null) {
                cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, cameraInfo);
                if (zoomHandler != null) {
                    zoomHandler.setMainCamera(camera);
                }
                configurePreviewSize();
                applyCameraParameters();
                if (zoomHandler != null) {
                    zoomHandler.initializeZoom();
                }
                sensorOrientation = CameraParameterUtils.getSensorOrientation(getContext(), cameraId);
                try {
                    // An IOException from attaching the texture is only printed, and startPreview
                    // still runs below.
                    camera.setPreviewTexture(surfaceTexture);
                    camera.setPreviewCallback(this);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                camera.startPreview();
                focusAtCenter();
                cameraOpened = true;
                switchingCamera = false;
                if (recordPending) {
                    startPendingRecord();
                }
                previewUtil.setCameraInfo(sensorOrientation, cameraMedia);
                String msg = String.format(Locale.getDefault(),
                        "Use camera %d ,facing front:%s", cameraId, isFrontCamera());
                // Reported once per surface setup: 1 with the camera description when the license
                // check passes, otherwise -401 with a null texture.
                if (authCheckPending) {
                    if (RecorderController.checkLicense()) {
                        RecorderController.getInstance().notifyPrepared(1, msg, surfaceTexture);
                    } else {
                        RecorderController.getInstance().notifyPrepared(-401, "Auth failed", null);
                    }
                    authCheckPending = false;
                }
                if (RecorderController.getInstance().getTextureCallBack() instanceof IRecorderTextureCallBackEx) {
                    ((IRecorderTextureCallBackEx) RecorderController.getInstance().getTextureCallBack()).onGetCameraPreviewSize(
                            getRecorderConfig().getVideoWidth(),
                            getRecorderConfig().getVideoHeight(),
                            sensorOrientation
                    );
                }
                RecorderController.getInstance().notifyCameraState(1, msg);
            }
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
                cameraFeatures.setCamera(camera = null);
            }
            RecorderController.getInstance().notifyCameraState(-2, e.getMessage());
            EditorLogger.error("RecorderCore(Preview)", "Camera open failed," + e.getMessage());
            e.printStackTrace();
            switchingCamera = false;
        }
    }

    /**
     * Does nothing unless a camera is marked open. The preview stops before the texture and
     * callbacks are detached, and release comes last, so no frame callback runs on a released
     * camera.
     */
    private synchronized void closeCamera() {
        if (cameraOpened && camera != null) {
            camera.stopPreview();
            try {
                camera.setPreviewTexture(null);
            } catch (IOException ignored) {
            }
            camera.setPreviewCallback(null);
            camera.setPreviewCallbackWithBuffer(null);
            cameraOpened = false;
            camera.release();
            camera = null;
            cameraFeatures.setCamera(null);
        }
    }

    /**
     * Builds one Parameters object and commits it with a single setParameters; any exception is
     * logged and gives false. The frame rate is passed in thousandths, so 30 fps becomes 30000.
     * Continuous video focus is preferred over auto.
     */
    private boolean applyCameraParameters() {
        if (camera == null) {
            EditorLogger.warn("RecorderCore(Preview)", "The Camera is closed the time!");
            return false;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            CameraParameterUtils.setPreviewFps(parameters, getRecorderConfig().getPreviewFrameRate() * 1000);
            List<String> modes = parameters.getSupportedFocusModes();
            if (CameraParameterUtils.supports(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO, modes)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            } else if (CameraParameterUtils.supports(Camera.Parameters.FOCUS_MODE_AUTO, modes)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            parameters.setRecordingHint(RecorderController.getInstance().config().isEnableRecordingHint());
            if (isFrontCamera()) {
                // Spot metering is set through a raw parameter key, and only when the front camera
                // lists it among its exposure values.
                String exposureModes = parameters.get("auto-exposure-values");
                if (exposureModes != null && exposureModes.contains("spot-metering")) {
                    parameters.set("auto-exposure", "spot-metering");
                }
            }
            if (parameters.isZoomSupported()) {
                if (zoomHandler != null) {
                    parameters.setZoom(zoomHandler.getZoomValue());
                }
            }
            String flashMode = flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (CameraParameterUtils.supports(flashMode, parameters.getSupportedFlashModes())) {
                parameters.setFlashMode(flashMode);
            }
            // Stabilization is only ever switched on here; a false config leaves the camera's
            // current setting.
            if (getRecorderConfig().isToggleVideoStabilization()) {
                parameters.setVideoStabilization(true);
            }
            // Uses the configured white balance when the camera lists it; an unsupported or empty
            // value falls back to auto.
            String whiteBalance = getRecorderConfig().getWhiteBalance();
            if (!TextUtils.isEmpty(whiteBalance)) {
                List<String> wbModes = parameters.getSupportedWhiteBalance();
                if (wbModes != null && wbModes.contains(whiteBalance)) {
                    parameters.setWhiteBalance(whiteBalance);
                } else {
                    parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
                }
            } else {
                parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
            }
            CameraParameterUtils.setExposureCompensation(camera, getRecorderConfig().getExposureCompensation());
            if (videoSize != null) {
                int previewWidth = getWidth();
                int previewHeight = getHeight();
                // The picture size is matched to the view only when the view is not square and has
                // a height, which skips an unmeasured 0x0 view.
                if (previewWidth != previewHeight && previewHeight != 0) {
                    List<Camera.Size> picSizes = parameters.getSupportedPictureSizes();
                    Camera.Size size = CameraFocusUtils.findBestSize(picSizes, previewWidth, previewHeight);
                    if (size != null) {
                        CameraFocusUtils.applyPictureSize(size, parameters);
                    }
                }
            }
            camera.setParameters(parameters);
            return true;
        } catch (Exception e) {
            EditorLogger.error("RecorderCore(Preview)", "setCameraParameters: " + e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the facing of the given id, not of the open camera, so switchCamera can update the
     * flag before the switch happens.
     */
    private void updateFrontFacing(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        getRecorderConfig().getVideoConfiguration().setFrontFacing(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /**
     * With a zero width or height, the size comes from the best picture size for the view,
     * oriented like the view. For a 1080x1920 view and a 4000x3000 size, the ratio 0.5625 < 1
     * gives 3000x4000; a landscape view gives 4000x3000. This path needs an open camera.
     */
    public boolean shotPicture(boolean focus, String path, String bitmapPath, int width, int height, int degrees, Callback callback) {
        shotStartTime = System.currentTimeMillis();
        Camera.Size s = null;
        if (width == 0 || height == 0) {
            int previewWidth = getWidth();
            int previewHeight = getHeight();
            Camera.Parameters cameraParameters = camera.getParameters();
            List<Camera.Size> picSizes = cameraParameters.getSupportedPictureSizes();
            s = CameraFocusUtils.findBestSize(picSizes, previewWidth, previewHeight);
            height = Math.max(s.width, s.height);
            int min = Math.min(s.width, s.height);
            float screenRatio = previewWidth * 1.0f / previewHeight;
            if (screenRatio >= 1) {
                width = height;
                height = min;
            } else {
                width = min;
            }
        }
        LogUtil.i("RecorderCore(Preview)", "shotPicture: " + width + "*" + height);
        ShotInfo shotInfo = previewUtil.getBeautyFilter().getFilterController().getShotInfo();
        // The plain request is used when previewUtil cannot do camera capture, or when no callback
        // was passed and shotInfo has one of its own callbacks. Otherwise the request is built
        // from the callback and shotInfo and keeps the picture size found above.
        if (!previewUtil.supportsCameraCapture() || !(callback != null || shotInfo.getCallback() == null && shotInfo.getBitmapCallback() == null)) {
            synchronized (lock) {
                // Both branches refuse a second shot while one is in progress. Focus starts under
                // lock, and only flags change inside it.
                if (shotInProgress) return false;
                pendingShot = new ShotRequest();
                pendingShot.captureReady = false;
                if (focus) {
                    pendingShot.waitForFocus = true;
                    focusAtCenter();
                } else {
                    pendingShot.waitForFocus = false;
                }
                pendingShot.picturePath = path;
                pendingShot.width = width;
                pendingShot.height = height;
                pendingShot.rotation = degrees;
                pendingShot.bitmapPath = bitmapPath;
                shotInProgress = true;
                return true;
            }
        } else {
            synchronized (lock) {
                if (shotInProgress) return false;
                pendingShot = new ShotRequest(true, callback, shotInfo);
                pendingShot.pictureSize = s;
                if (focus) {
                    pendingShot.waitForFocus = true;
                    focusAtCenter();
                } else {
                    pendingShot.waitForFocus = false;
                }
                pendingShot.picturePath = path;
                pendingShot.width = width;
                pendingShot.height = height;
                pendingShot.rotation = degrees;
                pendingShot.bitmapPath = bitmapPath;
                shotInProgress = true;
                return true;
            }
        }
    }

    /**
     * Runs on the UI thread under lock. The picture size is the request's own size when positive,
     * else one matching the request's height and width, else the best size for the view.
     * Parameters are written only when applyPictureSize reports a change. Only the JPEG callback
     * is registered, and the saver is built before it, so saving keeps using this request after
     * pendingShot is cleared.
     */
    private void capturePicture() {
        LogUtil.i("RecorderCore(Preview)", "takePicture:prepared " + (System.currentTimeMillis() - shotStartTime));
        final long startTime = System.currentTimeMillis();
        Camera.Parameters cameraParameters = camera.getParameters();
        List<Camera.Size> picSizes = cameraParameters.getSupportedPictureSizes();
        Camera.Size targetPictureSize = pendingShot.pictureSize != null &&
                pendingShot.pictureSize.width > 0 && pendingShot.pictureSize.height > 0 ?
                pendingShot.pictureSize :
                null;
        if (targetPictureSize == null) {
            Camera.Size match = CameraSizeUtils.findPictureSize(picSizes, pendingShot.height, pendingShot.width);
            if (match == null) {
                match = CameraFocusUtils.findBestSize(picSizes, getWidth(), getHeight());
            }
            targetPictureSize = match;
        }
        long beforeSetTime = System.currentTimeMillis();
        if (CameraFocusUtils.applyPictureSize(targetPictureSize, cameraParameters)) {
            camera.setParameters(cameraParameters);
        }
        Camera.Size currentPictureSize = camera.getParameters().getPictureSize();
        LogUtil.i("RecorderCore(Preview)", "takePicture: setPictureSize:" + currentPictureSize.width + "*" + currentPictureSize.height
                + " ,pic:" + (beforeSetTime - startTime)
                + " ms, set: " + (System.currentTimeMillis() - beforeSetTime));
        final PictureSaver saver = new PictureSaver(getContext(), pendingShot);
        final long takePictureTime = System.currentTimeMillis();
        camera.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
            }
        }, null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, Camera camera) {
                LogUtil.i("RecorderCore(Preview)",
                        "takePicture: takePicture: "
                                + data.length + "  data:" + (System.currentTimeMillis() - startTime)
                                + " ms , data:" + (System.currentTimeMillis() - takePictureTime)
                                + ",  all:" + (System.currentTimeMillis() - shotStartTime) + " ms");
                final long saveStartTime = System.currentTimeMillis();
                ThreadPoolUtils.executeEx(new Runnable() {
                    @Override
                    public void run() {
                        // Saving runs on the pool so the camera callback can restart the preview
                        // at once; the result path is sent from the pool thread.
                        final String outPut = saver.save(data);
                        LogUtil.i("RecorderCore(Preview)",
                                "takePicture: end: " + (System.currentTimeMillis() - startTime)
                                        + " ms  ,all:" + (System.currentTimeMillis() - shotStartTime)
                                        + " ms ,saveData:" + (System.currentTimeMillis() - saveStartTime) + " ms");
                        RecorderController.getInstance().notifyPictureResult(1, outPut);//1表示成功，则outPut为拍照图片路径
                    }
                });
                // The camera stops its preview after takePicture, so it is restarted here before
                // the shot state is cleared.
                CameraPreviewView.this.camera.startPreview();
                synchronized (lock) {
                    pendingShot = null;
                    shotInProgress = false;
                }
            }
        });
    }

    /**
     * Requests only a bitmap for the callback, with no paths or size. A shot in progress makes the
     * call return silently, with no result to the caller.
     */
    public void shotPicture(boolean focus, final ShotPictureCallBack callback) {
        synchronized (lock) {
            if (shotInProgress) return;
            pendingShot = new ShotRequest();
            if (focus) {
                pendingShot.waitForFocus = true;
                focusAtCenter();
            } else {
                pendingShot.waitForFocus = false;
            }
            pendingShot.pictureCallback = callback;
            shotInProgress = true;
        }
    }

    /**
     * With low preview on, the lowest supported size is used. Otherwise the configured video size
     * is clipped using the view ratio (0 when unmeasured) or fitted to a supported size. The
     * chosen size is written back to the config so later steps use the real preview size. A
     * failure retries from a 640x480 base before the front flag and texture cap are refreshed.
     */
    private void configurePreviewSize() {
        int orientation = CameraParameterUtils.getSensorOrientation(getContext(), cameraId);
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (getRecorderConfig().isEnableLowPreview()) {
                RecorderController.PreviewSize lowestPreviewSize = CameraSizeUtils.pickLowPreviewSize(camera, parameters.getSupportedPreviewSizes());
                parameters.setPreviewSize(lowestPreviewSize.width, lowestPreviewSize.height);
                getRecorderConfig().getVideoConfiguration().setSize(lowestPreviewSize.width, lowestPreviewSize.height);
            } else {
                Camera.Size size = camera.new Size(getRecorderConfig().getVideoConfiguration().getWidth(), getRecorderConfig().getVideoConfiguration().getHeight());
                LogUtil.i("RecorderCore(Preview)", "view:" + getWidth() + "*" + getHeight() + " size:" + size.width + "*" + size.height);
                if (getRecorderConfig().isEnableCameraAutoClip() && !getRecorderConfig().isEnableRecordingHint()) {
                    // 0 is passed when the view is not measured yet, to avoid dividing by zero.
                    float previewRatio = (getWidth() == 0 || getHeight() == 0) ? 0 : getWidth() * 1f / getHeight();
                    CameraSizeUtils.clipPreviewSize(getRecorderConfig().getVideoRatio(), orientation, size, parameters.getSupportedPreviewSizes(), previewRatio);
                } else {
                    CameraSizeUtils.fitPreviewSize(size, parameters.getSupportedPreviewSizes());
                }
                LogUtil.i("RecorderCore(Preview)", size.width + ":" + size.height);
                getRecorderConfig().getVideoConfiguration().setSize(size.width, size.height);
                parameters.setPreviewSize(size.width, size.height);
            }
            camera.setParameters(parameters);
        } catch (Exception e) {
            EditorLogger.error("RecorderCore(Preview)", "preparePreview->" + e.getMessage());
            e.printStackTrace();
            Camera.Size size = camera.new Size(640, 480);
            Camera.Parameters parameters = camera.getParameters();
            if (getRecorderConfig().isEnableLowPreview()) {
                RecorderController.PreviewSize lowestPreviewSize = CameraSizeUtils.pickLowPreviewSize(camera, parameters.getSupportedPreviewSizes());
                if (lowestPreviewSize != null) {
                    parameters.setPreviewSize(lowestPreviewSize.width, lowestPreviewSize.height);
                    getRecorderConfig().getVideoConfiguration().setSize(lowestPreviewSize.width, lowestPreviewSize.height);
                } else {
                    CameraSizeUtils.fitPreviewSize(size, parameters.getSupportedPreviewSizes());
                    parameters.setPreviewSize(size.width, size.height);
                    getRecorderConfig().getVideoConfiguration().setSize(size.width, size.height);
                }
            } else {
                CameraSizeUtils.fitPreviewSize(size, parameters.getSupportedPreviewSizes());
                parameters.setPreviewSize(size.width, size.height);
                getRecorderConfig().getVideoConfiguration().setSize(size.width, size.height);
            }
            camera.setParameters(parameters);
        }
        updateFrontFacing(cameraId);
        configureRendererSize();
    }

    public void setBeautyFlags(boolean skinBeauty, boolean beautifyFace) {
        previewUtil.getBeautyFilter().setFlags(skinBeauty, beautifyFace);
    }

    /**
     * 0 while no camera is open; otherwise the sensor orientation from the CameraInfo read in
     * openCamera.
     */
    public int getCameraOrientation() {
        if (cameraOpened && cameraInfo != null) {
            return cameraInfo.orientation;
        }
        return 0;
    }

    public void initPreview() {
        // Called from message 1 on the handler thread after each surface-ready result.
        previewUtil.initialize(getContext());
    }

    public void applySaturation() {
        if (recorder != null) {
            recorder.setSaturation(RecorderController.getInstance().getSaturation());
        }
    }

    /**
     * Called from onSnapshot under lock. A zero requested size is replaced by the bitmap's own
     * size. The request is held in a local because pendingShot is nulled right away while saving
     * continues on a pool thread. shotInProgress stays true until savePicture ends, so no new shot
     * starts meanwhile.
     */
    private void onBitmapCaptured(final Bitmap bitmap) {
        if (pendingShot.height == 0 || pendingShot.width == 0) {
            pendingShot.width = bitmap.getWidth();
            pendingShot.height = bitmap.getHeight();
        }
        final ShotRequest shot = pendingShot;
        ThreadPoolUtils.executeEx(new Runnable() {
            @Override
            public void run() {
                savePicture(shot, bitmap, shot.frameBitmap);
            }
        });
        pendingShot = null;
    }

    /**
     * Front camera: a horizontal flip, then a shift by the width brings the image back into view,
     * so x maps to width - x (x = 0 becomes 720 for a 720-wide bitmap). Back camera: a 180° turn
     * about the centre. The source is recycled on a pool thread after the copy.
     */
    private Bitmap mirrorBitmap(final Bitmap bitmap) {
        Matrix matrix = new Matrix();
        if (RecorderCore.isFaceFront()) {
            matrix.postScale(-1, 1);// 镜像水平翻转
            matrix.postTranslate(bitmap.getWidth(), 0);
        } else {
            matrix.postRotate(180f, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        }
        Bitmap result = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.getWidth(),
                bitmap.getHeight(),
                matrix,
                true);
        ThreadPoolUtils.executeEx(new Runnable() {
            @Override
            public void run() {
                bitmap.recycle();
            }
        });
        return result;
    }

    /**
     * With a picture callback, the snapshot bitmap goes to that callback and is not recycled here.
     * Otherwise the frame copy is flipped, saved to bitmapPath and recycled. The snapshot is saved
     * to picturePath, and success is reported with that path. Any exception or OutOfMemoryError
     * reports -7 to whichever receiver applies.
     */
    private void savePicture(final ShotRequest shot, final Bitmap bitmap, Bitmap frameBitmap) {
        LogUtil.i("RecorderCore(Preview)", "savePicture:");
        try {
            if (shot.pictureCallback != null) {
                shot.pictureCallback.onShotPicture(bitmap);
            } else {
                if (frameBitmap != null) {
                    if (!TextUtils.isEmpty(shot.bitmapPath)) {
                        frameBitmap = this.mirrorBitmap(frameBitmap);
                        PictureSaver.savePicture(shot, frameBitmap, shot.bitmapPath);
                    }
                    if (!frameBitmap.isRecycled()) {
                        frameBitmap.recycle();
                    }
                }
                if (!TextUtils.isEmpty(shot.picturePath)) {
                    PictureSaver.savePicture(shot, bitmap, shot.picturePath);
                }
                RecorderController.getInstance().notifyPictureResult(1, shot.picturePath);//1表示成功，则outPut为拍照图片路径
            }
        } catch (final Exception | OutOfMemoryError e) {
            e.printStackTrace();
            if (shot.pictureCallback != null) {
                shot.pictureCallback.onShotFailed(-7, e.getMessage());
            } else {
                RecorderController.getInstance().notifyPictureResult(-7, e.getMessage());
            }
        } finally {
            // Only the no-callback path recycles the snapshot, on a pool thread, because a
            // callback may still be holding the bitmap.
            if (shot.pictureCallback == null && bitmap != null) {
                if (!bitmap.isRecycled()) {
                    ThreadPoolUtils.executeEx(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                bitmap.recycle();
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
            // Runs after success or failure, so a failed save still frees the next shotPicture
            // call.
            pendingShot = null;
            shotInProgress = false;
        }
    }

    public void onRecordProgress(int sampleCount, int degrees, double timeMs) {

    }
}
