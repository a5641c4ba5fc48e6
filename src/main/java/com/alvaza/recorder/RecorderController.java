/*
 * Runs one camera-recording session through a single process-wide controller. It loads native code
 * and licensing, places a camera preview view in a caller's container, and forwards settings,
 * effects, shots and recordings to that view. In the external-source mode it forwards them to a
 * CameraSource instead. Zoom, background, filters, texture flags and audio settings are kept in
 * fields, so they survive until a view exists and notifyPrepared can apply them again. The integer
 * state picks the path: -1 when idle, 0 or 3 after attach, and 2 after createSource. Most
 * notifications are posted to a main-looper Handler, so listeners run on the UI thread and reset
 * can drop any that are still queued.
 */
package com.alvaza.recorder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.alvaza.Music;
import com.alvaza.VirtualVideoView;
import com.alvaza.base.auth.AlvaZaAuth;
import com.alvaza.base.ireader.ExImageReader;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.base.lib.utils.CpuInfoReader;
import com.alvaza.base.lib.utils.DeviceSupportUtils;
import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.listener.ExtraDrawFrameListener;
import com.alvaza.models.AEFragmentInfo;
import com.alvaza.models.BlendEffectObject;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MusicFilterType;
import com.alvaza.models.Particle;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.Watermark;
import com.alvaza.recorder.api.AutoFocusCallback;
import com.alvaza.recorder.api.Callback;
import com.alvaza.recorder.api.ICameraZoomHandler;
import com.alvaza.recorder.api.IRecorderCallBack;
import com.alvaza.recorder.api.IRecorderCallBackShot;
import com.alvaza.recorder.api.IRecorderEncodeDataCallBack;
import com.alvaza.recorder.api.IRecorderExtSourceCallBack;
import com.alvaza.recorder.api.IRecorderInfoCallBack;
import com.alvaza.recorder.api.IRecorderPreivewCallBack;
import com.alvaza.recorder.api.IRecorderSourceCustom;
import com.alvaza.recorder.api.IRecorderTextureCallBack;
import com.alvaza.recorder.api.OSDBuilder;
import com.alvaza.recorder.api.RecorderAEFragmentCtrl;
import com.alvaza.recorder.api.RecorderBlendEffectCtrl;
import com.alvaza.recorder.api.RecorderConfig;
import com.alvaza.recorder.api.RecorderCore;
import com.alvaza.recorder.api.RecorderFilterEffectCtrl;
import com.alvaza.recorder.api.RecorderMediaObjectCtrl;
import com.alvaza.recorder.api.RecorderParticleEffectCtrl;
import com.alvaza.recorder.api.ShotPictureCallBack;
import com.alvaza.recorder.modal.VideoConfig2;
import com.alvaza.recorder.CameraParameterUtils;
import com.alvaza.recorder.ErrorReporter;
import com.alvaza.utils.MiscUtils;
import com.alvaza.utils.internal.LibraryInitState;
import com.alvaza.utils.internal.NativeLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * 录制控制器
 */
public class RecorderController {


    /**
     * Created lazily by getInstance. The constructor is private, so this is the only
     * RecorderController, and release or reset clear its state rather than discarding it.
     */
    private static RecorderController instance;

    /**
     * Creates the instance on the first call using a plain null check with no synchronization.
     */
    public static RecorderController getInstance() {
        if (instance == null)
            instance = new RecorderController();
        return instance;
    }

    /**
     * The preview view that attach places in parent. It is null before attach, after the camera
     * permission is refused on API 23 and later, and after release or reset. Nearly every setter
     * checks it and otherwise only stores the value or returns a default.
     */
    private CameraPreviewView cameraView;

    /**
     * The container given to attach. release removes cameraView from it, and reset empties it and
     * drops the reference.
     */
    private ViewGroup parent;
    //sdk配置信息
    private RecorderConfig2 config;
    private Context context;
    private IRecorderInfoCallBack infoCallBack;
    private IRecorderCallBack recordCallBack;
    private IRecorderPreivewCallBack previewCallBack;
    private IRecorderTextureCallBack textureCallBack;
    private IRecorderEncodeDataCallBack encodeDataCallBack;
    private OSDBuilder osdBuilder;
    private Watermark watermark;
    //录制时长
    private long durationMs;

    /**
     * Session mode. -1 is idle (initial, release, reset), 0 is attached with a plain callback, 3
     * is attached with an IRecorderExtSourceCallBack, and 2 is driving a CameraSource made by
     * createSource. record, isReady, isSessionReady and createSource branch on it.
     */
    private int state = -1;
    /**
     * Created on demand by getAudioController and bound again to the current view's preview helper
     * each time it is fetched.
     */
    private MusicController musicController;

    /**
     * The last path given to applyBackground. notifyPrepared applies it again so a new preview
     * gets the same background. setVisualFilter sets it to null.
     */
    private String backgroundPath;
    /**
     * Holds the caller's list by reference without copying it. reset calls clear on it, which
     * empties the caller's own list too.
     */
    private List<VisualFilterConfig> filterConfigs;
    /**
     * Kept in the range 0 to 1 by setZoom and replayed to the view by notifyPrepared.
     */
    private float zoom = 1;
    private ExtraDrawFrameListener extraDrawFrameListener;

    /**
     * Whether the preview should produce textures. updateTexture sets it, and hasTexture combines
     * it with textureCallBack.
     */
    private boolean textureEnabled;
    /**
     * Stored together with textureEnabled. Whichever of setTextureCallBack or
     * setExtraDrawFrameListener ran last decides both values.
     */
    private boolean mirrored;
    //录制音频状态
    private boolean audioEnabled = true;
    //音乐状态
    private boolean soundEnabled = true;
    /**
     * Mirrors the flag that enableDebug also passes to LogUtil.
     */
    private boolean debugEnabled;
    private int mode = 3;

    /**
     * Read through getMusicFilter. setMusicFilter pushes changes to the view or the source.
     */
    private MusicFilterType musicFilter = null;
    /**
     * Stays -1 until setCameraIndex stores a value. The package reads it through getCameraIndex.
     */
    private int cameraIndex = -1;
    /**
     * Set only by createSource, which also sets state to 2. release and reset both recycle it, but
     * only reset nulls it.
     */
    private CameraSource cameraSource;
    /**
     * Starts at 100 and is kept within 0 to 1000 by setSaturation.
     */
    private int saturation = 100;

    /**
     * Registration key to source path. The key starts at the size of this map at registration plus
     * 111 and skips keys in use, so the first path gets "111" and the second "112".
     */
    private final LinkedHashMap<String, String> resourcePaths = new LinkedHashMap<String, String>();
    /**
     * Reverse index from path.hashCode() to the key in resourcePaths. Registering the same path
     * again returns its existing key instead of making a new one.
     */
    private final SparseArray<String> resourceKeys = new SparseArray<String>();

    // 录制结束后重新开始录制
    private boolean pendingRestart;

    /**
     * Runs on the main looper, so caller callbacks fire on the UI thread. Message 1 comes from
     * postStatus, with arg1 as the current position and arg2 as the duration, and is forwarded to
     * onGetRecordStatus with 0 as the third argument. Returning false lets Handler.handleMessage
     * run as well, which does nothing for a plain Handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(),
            new Handler.Callback() {

                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == 1) {

                        if (null != recordCallBack) {
                            recordCallBack.onGetRecordStatus(msg.arg1, msg.arg2,
                                    0);
                        }
                    }
                    return false;
                }
            });


    /**
     * Builds the config up front. config() still recreates it lazily if the field is ever null.
     */
    private RecorderController(){
        this.config = new RecorderConfig2();
    }


    /**
     * Loads the native package from packagePath first. If NativeLoader throws
     * IllegalAccessException, the stack trace is printed and false is returned before anything
     * else is set up. Only the application context is kept. The two API-level-gated setup steps
     * are skipped when useGivenKey is true, but the three native_init calls always run. The result
     * comes from initAuth, which returns false only for an empty appKey.
     */
    public boolean init(Context context, String appKey, String appSecret, String packagePath,String recorderKey,boolean useGivenKey) {
        try {
            NativeLoader.load(context, new File(packagePath));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return false;
        }
        this.context = context.getApplicationContext();
        CoreUtils.init(this.context);
        //判断CPU型号
        CpuInfoReader.readCpuAllInfo();
        if ((CoreUtils.hasJellyBean())&&!useGivenKey) {
            LibraryInitState.init(context, null);
        }
        //判断是否大于19
        if (CoreUtils.hasKitKat()&&!useGivenKey) {
            ExImageReader.native_init();
        }
        RecorderPreviewUtil.native_init();
        Recorder.native_init();
        RecordMediaPlayer.native_init();
        return initAuth(appKey,appSecret,recorderKey);
    }

    /**
     * Sets both the local flag that isDebug returns and LogUtil's global logging switch.
     */
    public void enableDebug(boolean debug) {
        debugEnabled = debug;
        LogUtil.enableDebug(debug);
    }

    public boolean isDebug() {
        return debugEnabled;
    }

    /**
     * Package-level access to the session mode; see state for the values.
     */
    int getState() {
        return state;
    }


    /**
     * On API 23 and later the view is created only when CAMERA is granted. Otherwise
     * onPermissionFailed receives -101 and the text "Request permission
     * android.permission.CAMERA", and no new view is made. Below API 23 the view is always
     * created. updateTexture runs in every case, pushing the stored texture and mirror flags to
     * whatever view exists.
     */
    private void createPreview(Context context,
                               int[] previewRect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StringBuilder sb = new StringBuilder();
            sb.append("Request permission ");
            int missingPermissions = 0;
            if (MiscUtils.checkSelfPermission(context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                missingPermissions = 1;
                sb.append("android.permission.CAMERA");
            }
            if (missingPermissions != 0) {
                if (null != recordCallBack) {
                    recordCallBack.onPermissionFailed(-101, sb.toString());
                }
            } else {
                cameraView = new CameraPreviewView(context, previewRect);
            }
        } else {
            cameraView = new CameraPreviewView(context, previewRect);
        }
        updateTexture(textureEnabled, mirrored);
    }


    /**
     * Uses the parent's current size, so before the parent has been laid out both values are 0 and
     * that is what CameraPreviewView receives. All existing children of parent are removed first.
     * state becomes 3 for an IRecorderExtSourceCallBack and 0 otherwise, even if the permission
     * check left no view; record then reports -101.
     */
    public void attach(ViewGroup parent, IRecorderCallBack callBack) {
        Objects.requireNonNull(parent, "Invalid parent.");
        recordCallBack = callBack;
        this.parent = parent;

        this.parent.removeAllViews();

        final Context context = parent.getContext();
        final int[] previewRect = {this.parent.getWidth(),
                this.parent.getHeight()};
        createPreview(context, previewRect);

        if (null != cameraView) {
            this.parent.addView(cameraView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (recordCallBack instanceof IRecorderExtSourceCallBack) {
            state = 3;
        } else {
            state = 0;
        }
    }

    /**
     * 释放资源
     */
    public void release() {

        // Detaches and frees the view but leaves parent set. cameraSource is recycled but not
        // nulled, and the music controller is cleared but kept. Setting state to -1 makes record
        // take no branch and isReady and isSessionReady return false until attach or createSource
        // runs again.
        if (null != cameraView) {
            parent.removeView(cameraView);
            cameraView.releaseResources();
            cameraView = null;
        }

        RecorderCore.clearAllResource(false);
        // 释放音频播放
        if (null != musicController)
            musicController.clear();
        if (null != cameraSource)
            cameraSource.recycle();
        state = -1;

    }

    /**
     * Queues the task on the view's message queue. Without a view it returns false and the task is
     * never run.
     */
    public boolean postRunnable(Runnable task) {
        if (null != cameraView) {
            cameraView.post(task);
            return true;
        }
        return false;
    }

    public void setInfoCallBack(IRecorderInfoCallBack call) {
        infoCallBack = call;
    }

    /**
     * Calls the info listener synchronously on the calling thread, unlike the notify methods,
     * which post to the main handler.
     */
    void dispatchInfo(int infoCode, int arg, Object extra) {
        if (null != infoCallBack)
            infoCallBack.onInfo(infoCode, arg, extra);
    }

    public void setOrientation(int orientation) {
        if (null != cameraView) {
            cameraView.setDisplayRotation(orientation);
        }
    }

    public boolean isPreviewRunning() {
        return null != cameraView && cameraView.isCameraOpen();
    }

    /**
     * Returns -1 when no view exists.
     */
    public int getPreviewOrientation() {
        return null != cameraView ? cameraView.getCameraOrientation() : -1;
    }

    /**
     * The flag is stored in the config even without a view, so isBeautifyEnabled reflects the
     * request before attach.
     */
    public void setBeautify(boolean beautify) {
        config().setEnableBeautify(beautify);
        if (null != cameraView)
            cameraView.setBeautyEnabled(beautify);
    }

    public boolean isBeautifyEnabled() {
        return config().isEnableBeautify();
    }

    public void setSkinBeauty(VisualFilterConfig.SkinBeauty skinBeauty) {
        if (null != cameraView)
            cameraView.setSkinBeauty(skinBeauty);
    }

    public boolean isJellyBeanMr2() {
        return CoreUtils.hasJELLY_BEAN_MR2();
    }

    public void setFaceAdjustment(VisualFilterConfig.FaceAdjustment faceAdjustment) {
        if (null != cameraView)
            cameraView.setFaceAdjustment(faceAdjustment);
    }

    public void setFaceAdjustmentExtra(
            VisualFilterConfig.FaceAdjustmentExtra faceAdjustmentExtra) {
        if (null != cameraView)
            cameraView.setFaceAdjustmentExtra(faceAdjustmentExtra);
    }


    public void setZoomHandler(ICameraZoomHandler zoomHandler) {
        if (null != cameraView)
            cameraView.setZoomHandler(zoomHandler);
    }

    /**
     * 是否开启前置摄相头
     *
     * @return
     */
    public boolean isTorchOn() {
        if (null != cameraView) {
            return cameraView.isFrontCamera();
        }
        return false;
    }

    public boolean isFlashOn() {
        return null != cameraView && cameraView.isFlashOn();
    }

    public boolean setFlashMode(boolean status) {
        return null != cameraView && cameraView.setTorch(status);
    }


    public void setBackground(String background) {
        if (cameraView != null) {
            if ("none".equalsIgnoreCase(background))
                cameraView.getPreviewUtil().setBackground(null);
        }
    }

    /**
     * Clamps to 0..1 before storing, so 1.5 becomes 1 and -0.2 becomes 0. notifyPrepared replays
     * the stored value once the preview is ready.
     */
    public void setZoom(float zoom) {
        this.zoom = Math.max(0, Math.min(zoom, 1));
        if (null != cameraView) {
            cameraView.setZoom(this.zoom);
        }
    }

    public float getZoom() {
        return zoom;
    }

    /**
     *
     * @param bgPath the background path of video recording's.
     */
    public void applyBackground(String bgPath) {
        // Stored first so that notifyPrepared can apply it to a preview that does not exist yet.
        backgroundPath = bgPath;
        if (null != cameraView) {
            cameraView.getPreviewUtil().setBackground(bgPath);
        }
    }

    public void setVisualFilter(VisualFilterConfig filterConfig) {
        // Clearing the stored background means the next notifyPrepared passes null to
        // applyBackground instead of restoring the old path.
        backgroundPath = null;
        if (null != cameraView)
            cameraView.setVisualFilter(filterConfig);
    }

    /**
     * 设置多个滤镜
     *
     * @param filterConfigs
     */
    public void setFilterConfigs(List<VisualFilterConfig> filterConfigs) {
        // Stored for replay: notifyPrepared passes it back through this same method.
        this.filterConfigs = filterConfigs;
        if (null != cameraView) {
            cameraView.setVisualFilters(filterConfigs);
        }
    }

    public void setFilterParam(int index, int param, double value) {
        if (null != cameraView) {
            cameraView.getPreviewUtil().getBeautyFilter().setFilterParam(index, param, value);
        }
    }


    public MediaObject getMedia() {
        return null != cameraView ? cameraView.getCameraMedia() : null;
    }

    /**
     * Only appKey is checked. When a feature key is given and the main authorization is already
     * initialized, only that feature is added; otherwise a full init runs with all three values.
     * The result is true whenever appKey is non-empty, whatever the authorization calls do.
     */
    private boolean initAuth(String appKey, String appSecret, String feature) {

        if (TextUtils.isEmpty(appKey)) {
            Log.e("RecorderCore", "appkey or appSecret is null");
            return false;
        }
        if (!TextUtils.isEmpty(feature) && AlvaZaAuth.isMainIsInited()) {
            AlvaZaAuth.initOther(feature);
        } else {
            AlvaZaAuth.init(context, appKey, appSecret, feature);
        }

        return true;
    }


    public void setOsdBuilder(OSDBuilder osdBuilder) {
        this.osdBuilder = osdBuilder;
    }

    /**
     * Reports only whether a builder has been set; reset clears it.
     */
    public boolean hasOsd() {
        return null != osdBuilder;
    }

    public Watermark getWatermark() {
        return watermark;
    }

    /**
     * With a view, the preview helper is told to update its watermark. Without one, the value is
     * only stored for getWatermark.
     */
    public void setWatermark(Watermark watermark) {
        this.watermark = watermark;
        if (null != cameraView)
            cameraView.getPreviewUtil().updateWatermark();
    }


    /**
     * Merges the caller's config into the internal one and then overrides parts of it; a null
     * config changes nothing. Frame rate is capped at 30, so 60 becomes 30 and 25 stays 25. On API
     * 18 and later the preset is 1280x720 (KitKat) or 640x480 for a non-square frame, or 1280x960
     * for a square one, and the size follows the request. Below API 18 the preset is 1280x960 and
     * the video config keeps its own size.
     */
    public void applyConfig(RecorderConfig config) {
        if (config != null) {
            config().applyChange(config);
            config().setVideoFrameRate(Math.min(30, config.getVideoFrameRate()));
            final int frameWidth = config.getVideoWidth();
            final int frameHeight = config.getVideoHeight();
            VideoConfig2 vc = config().getVideoConfiguration();
            if (CoreUtils.hasJELLY_BEAN_MR2()) {
                /*API18以上*/
                if (frameWidth != frameHeight) {
                    if (CoreUtils.hasKitKat())
                        vc.setPresetSize(1280, 720);
                    else
                        vc.setPresetSize(640, 480);
                } else
                    vc.setPresetSize(1280, 960);
                vc.setSize(frameWidth, frameHeight);

            } else {
                /*API18以下*/
                vc.setPresetSize(1280, 960);
                vc.setSize(vc.getWidth(), vc.getHeight());
            }
            //判断的关键帧的间隔是否等于0并且机型不支持所有帧为关键帧
            if ((this.config.getKeyFrameTime() != 0) || (DeviceSupportUtils.checkSupportAllKeyFrame())) {
                //判断使用Android 4.3或以上才能用硬编
                this.config.setEnableHW(CoreUtils.hasJELLY_BEAN_MR2()
                        && config.isEnableHW());
            } else {
                // Reached only when the merged key-frame interval is 0 and the device does not
                // support all-key-frame encoding. In every other case hardware encoding stays on
                // only if the device is on API 18 or later and the caller asked for it.
                this.config.setEnableHW(false);
            }
        }
    }


    /**
     * Reports the recorder status only while the camera is open and not recording. -28 covers no
     * view, a closed camera and an active recording alike.
     */
    public int getCameraState() {
        return cameraView != null && (cameraView.isCameraOpen() && !cameraView.isRecording()) ? cameraView
                .getRecorderStatus() : -28;
    }

    /**
     * The recording counterpart of getCameraState. It returns -1 when there is no view, the camera
     * is closed or nothing is being recorded.
     */
    public int getRecordingState() {
        return (null != cameraView && cameraView.isCameraOpen() && cameraView
                .isRecording()) ? cameraView.getRecorderStatus() : -1;
    }

    /**
     * 通知预览失败
     *
     */
    void notifyFailed(final int ret, final String msg) {
        // Posting moves the callback to the main thread. The null check is repeated inside because
        // reset may clear recordCallBack before the runnable runs.
        if (null != recordCallBack) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != recordCallBack)
                        recordCallBack.onRecordFailed(ret, msg);
                }
            });
        }
    }

    public void resetDuration() {
        // While recording the restart is deferred: notifyRecordEnd sees the flag and
        // calls this again. Otherwise the duration is zeroed and recording starts at once.
        if (isRecording())
            pendingRestart = true;
        else {
            durationMs = 0;
            if (null != cameraView)
                cameraView.enableRecordMode();
        }
    }

    /**
     * The argument is in seconds and is truncated to whole milliseconds, so 2.5 gives 2500 and
     * 0.0004 gives 0. A zero result goes through resetDuration and may be deferred while
     * recording. Any other value only flushes the preview. Returns this for chaining.
     */
    public RecorderController setDuration(float duration) {
        //设置录制的时长
        durationMs = (long) (duration * 1000);
        if ((durationMs == 0)) {

            resetDuration();

        } else {
            if (null != cameraView) {
                cameraView.flushPreview();
            }
        }

        return this;
    }

    public long getDuration() {
        return durationMs;
    }


    /**
     * Forces software encoding before storing the callback, then starts a recording at once
     * through record. It passes a fixed path string, an empty snapshot and timeline 1, so the call
     * has an effect only in states 0, 2 and 3.
     */
    public void setEncodeDataCallBack(IRecorderEncodeDataCallBack callBack) {
        //仅使用软编码
        config().setEnableHW(false);
        encodeDataCallBack = callBack;
        record("PATH_FUN_MIXAUDIO", "", 1);
    }

    /**
     *
     * @return IRecorderEncodeDataCallBack
     */
    IRecorderEncodeDataCallBack getEncodeDataCallBack() {
        return encodeDataCallBack;
    }

    /**
     * 开始录制
     *
     * @param videoPath
     * @param snapshot
     * @param timeline
     */
    public void record(String videoPath, String snapshot, double timeline) {
        // Clamps the timeline to 0.1..10, so 0 becomes 0.1 and 15 becomes 10. In states 0 and 3
        // with a view, a null snapshot becomes an empty string, and setAudioEnabled syncs the
        // audio mode before the view starts. A RecorderException goes both to the callback and to
        // ErrorReporter; other exceptions only go to ErrorReporter. In state 2 the snapshot is
        // passed unchanged, and at -1 nothing happens.
        timeline = Math.max(0.1, Math.min(10, timeline));
        if ((state == 0 || state == 3) && null != cameraView) {
            try {
                if (snapshot == null)
                    snapshot = "";
                setAudioEnabled(audioEnabled);
                cameraView.startRecord(videoPath, snapshot, timeline);
            } catch (RecorderException e) {
                notifyFailed(e.getCode(), e.getMessage());
                ErrorReporter.report(e);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        } else if (state == 0 || state == 3) {
            // The controller is attached but has no view, which happens when createPreview found
            // the camera permission refused.
            notifyFailed(-101, "No camera preview: camera permission denied");
        } else if (state == 2) {
            if (cameraSource != null)
                try {
                    cameraSource.record(videoPath, snapshot, timeline);
                } catch (RecorderException e) {
                    if (null != recordCallBack) {
                        notifyFailed(e.getCode(), e.getMessage());
                    }
                }
        }
    }

    public boolean isReady() {
        if ((state == 0 || state == 3 && null != cameraView)) {
            return isSessionReady() && cameraView.stopRecord();
        } else if (state == 2) {
            return cameraSource != null && cameraSource.isStarted();
        }
        return false;
    }

    /**
     * The view takes precedence. The camera source is used only when there is no view and state is
     * 2; isPreviewReady follows the same order.
     */
    public void setPreviewReady(boolean ready) {
        if (null != cameraView)
            cameraView.getPreviewUtil().setAudioPreview(ready);
        else if (state == 2 && null != cameraSource)
            cameraSource.setAudioPreview(ready);
    }

    public boolean isPreviewReady() {
        if (null != cameraView) {
            return cameraView.getPreviewUtil().isAudioPreview();
        } else if (state == 2 && null != cameraSource) {
            return cameraSource.isPreviewReady();
        }
        return false;
    }

    /**
     * Returns the same object every time unless the field was nulled, so changes made through it
     * affect the controller.
     */
    RecorderConfig2 config() {
        if (null == config)
            config = new RecorderConfig2();
        return config;
    }

    /**
     * Returns the internal object itself rather than a copy, so changes the caller makes alter the
     * controller's settings.
     */
    public RecorderConfig getRecorderConfig() {
        return config();
    }

    /**
     * In states 0 and 3, ready means the camera is open. In state 2 it is the source's own session
     * state. Any other state is never ready.
     */
    public boolean isSessionReady() {
        if ((state == 0 || state == 3) && null != cameraView)
            return cameraView.isCameraOpen();
        else if (state == 2)
            return cameraSource != null && cameraSource.isSessionReady();

        return false;
    }

    public boolean isPendingStart() {
        if (null != cameraView)
            return cameraView.shouldDeferStart();

        return false;
    }

    public void pauseCamera() {
        if (null != cameraView)
            cameraView.focusAtCenter();
    }

    public void focus(int x, int y, AutoFocusCallback callback, boolean flag) {
        if (null != cameraView)
            cameraView.focusAt(false, x, y, callback, flag);
    }

    /**
     * Returns the controller to idle. Callbacks, builder, stored settings and view reference are
     * dropped, and queued handler messages are discarded, so notifications already posted never
     * arrive. Registered resources and the extra draw listener are kept. Unlike release, it skips
     * RecorderCore.clearAllResource and drops the music controller without clearing it. An
     * exception stops the sequence silently, so fields after the failing step keep their old
     * values.
     */
    public void reset() {
        try {
            state = -1;
            handler.removeCallbacksAndMessages(null);
            musicController = null;
            durationMs = 0;
            pendingRestart = false;
            backgroundPath = null;
            if (null != filterConfigs) {
                filterConfigs.clear();
            }
            zoom = 1;
            previewCallBack = null;
            // Passing null sets textureEnabled and mirrored to false through updateTexture.
            setTextureCallBack(null, false);
            infoCallBack = null;
            recordCallBack = null;
            if (null != cameraSource) {
                cameraSource.recycle();
                cameraSource = null;
            }
            if (null != cameraView) {
                if (cameraView.getHandler() != null) {
                    cameraView.getHandler().removeCallbacksAndMessages(null);
                }
                cameraView.releaseResources();
                cameraView = null;
            }
            osdBuilder = null;
            if (null != parent) {
                parent.removeAllViews();
                parent = null;
            }
        } catch (Exception ignore) {
        }
    }

    /****
     * 快照
     *
     * @param synchron    是否同步，true为同步，false为异步
     * @param picPath     出图地址， 视频地址 + 名称 + 扩展名(例如:"/storage/emulated/0/DCIM/Camera/Video/thumb.jpg")
     * @param originPath  绘制Bitmap的源地址
     * @param shotOutputW 照片的输出宽
     * @param shotOutputH 照片的输出高
     * @param picQuality  照片质量 20-100
     * @param callback    回调
     */
    public boolean takeShot(boolean synchron, String picPath, String originPath,
                     int shotOutputW, int shotOutputH, int picQuality, Callback callback) {
        // Fails when both paths are empty or when a shot is still pending. Quality is clamped to
        // 20..100, so 10 becomes 20 and 150 becomes 100. Otherwise the result is whatever the
        // view's shotPicture returns.
        if (null != cameraView) {
            if (TextUtils.isEmpty(picPath) && TextUtils.isEmpty(originPath)) {
                Log.e("RecorderCore", "shotPicture: path is null && originalPath is null");
                return false;
            }
            if (cameraView.isShotPending())
                return false;
            else
                return cameraView.shotPicture(synchron, picPath, originPath,
                        shotOutputW, shotOutputH, Math.min(100, Math.max(20, picQuality)), callback);
        }
        return false;
    }

    /**
     * Needs a callback. A pending shot is reported to it as -7 "shooting..." and false is
     * returned. Otherwise the method returns true once the request has been handed to the view.
     */
    public boolean takeShot(boolean synchron, ShotPictureCallBack callback) {
        if (null != cameraView && callback != null) {
            if (cameraView.isShotPending()) {
                callback.onShotFailed(-7, "shooting...");
                return false;
            } else
                cameraView.shotPicture(synchron, callback);
            return true;
        }
        return false;
    }

    /**
     * Posted to the main thread. The result is delivered only when the record callback also
     * implements IRecorderCallBackShot; other callbacks never see it.
     */
    void notifyPictureResult(final int code, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (null != recordCallBack
                        && recordCallBack instanceof IRecorderCallBackShot) {
                    ((IRecorderCallBackShot) recordCallBack).onScreenShot(code, message);
                }
            }
        });
    }

    /**
     * Tries the editor licence first and falls back to the PE one only if that result is not 0. A
     * 0 from either passes. 1 and -1 are logged and fail. Any other code also passes, so 2 returns
     * true.
     */
    static boolean checkLicense() {
        int ret = AlvaZaAuth.enableEditorBase();
        if (ret != 0)
            ret = AlvaZaAuth.enablePEBase();
        if (ret == 0)
            return true;
        if (ret == 1) {
            Log.e("RecorderCore", "This feature has expired, please contact us!");
            return false;
        }

        if (ret == -1) {
            Log.e("RecorderCore", "This feature is not yet available!");
            return false;
        }

        return true;
    }

    /**
     * Works like notifyPrepared without a texture, so an IRecorderExtSourceCallBack receives null
     * as its texture.
     */
    void notifyStarted(final int code, final String message) {
        notifyPrepared(code, message, null);
    }

    /**
     * Reapplies the stored background, zoom and filter list to the current view before telling the
     * caller, so settings made before the preview existed take effect. The callback is posted to
     * the main thread. Ext-source callbacks get the texture through their own onPrepared overload.
     */
    void notifyPrepared(final int code, final String message,
                        final SurfaceTexture texture) {
        applyBackground(backgroundPath);
        setZoom(zoom);
        setFilterConfigs(filterConfigs);
        if (null != recordCallBack&& null != handler) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != recordCallBack) {
                        if (recordCallBack instanceof IRecorderExtSourceCallBack) {
                            ((IRecorderExtSourceCallBack) recordCallBack)
                                    .onPrepared(code, message, texture);
                        } else {
                            recordCallBack.onPrepared(code, message);
                        }
                    }
                }
            });
        }
    }

    /**
     * Posts onCamera to the main thread, repeating the callback null check inside the runnable as
     * the other notify methods do.
     */
    void notifyCameraState(final int code, final String message) {
        if (null != recordCallBack && null != handler) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != recordCallBack) {
                        recordCallBack.onCamera(code, message);
                    }
                }
            });

        }
    }

    public boolean isRecording() {
        return null != cameraView && cameraView.isRecording();
    }


    /**
     * Packs both ints into arg1 and arg2 of message 1. handler then forwards them on the main
     * looper to onGetRecordStatus.
     */
    void postStatus(int current, int duration) {
        handler.obtainMessage(1, current, duration)
                .sendToTarget();
    }

    /**
     * 开启麦克
     *
     * @param status 是否打开
     */
    public void setAudioEnabled(boolean status) {
        // The flag is stored even without a view. With a view, the audio mode is read from the
        // preview helper and copied to the music controller, which getAudioController creates and
        // binds if needed.
        audioEnabled = status;
        if (null != cameraView) {
            getAudioController().setAudioMode(cameraView.getPreviewUtil().getAudioMode());
        }
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    IRecorderTextureCallBack getTextureCallBack() {
        return textureCallBack;
    }

    IRecorderPreivewCallBack getPreviewCallback() {
        return previewCallBack;
    }

    ExtraDrawFrameListener getDrawFrameListener() {
        return extraDrawFrameListener;
    }

    public void setPreviewCallBack(IRecorderPreivewCallBack callBack) {
        previewCallBack = callBack;
    }

    /**
     * A non-null callback turns texture output on and null turns it off. The mirror flag is stored
     * and pushed through updateTexture in both cases.
     */
    public void setTextureCallBack(IRecorderTextureCallBack callBack,
                            boolean mirrored) {
        textureCallBack = callBack;
        updateTexture(callBack != null, mirrored);
    }

    /**
     * Shares textureEnabled and mirrored with setTextureCallBack. Removing the listener therefore
     * also turns textures off for a texture callback that is still registered, and hasTexture
     * becomes false.
     */
    public void setExtraDrawFrameListener(ExtraDrawFrameListener listener,
                                   boolean mirrored) {
        extraDrawFrameListener = listener;
        updateTexture(listener != null, mirrored);
    }

    public boolean hasTexture() {
        return textureCallBack != null && textureEnabled;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    /**
     * Stores both flags so createPreview can push them to a view made later. With a view present,
     * they are sent to its preview helper immediately.
     */
    private void updateTexture(boolean enabled, boolean mirrored) {
        textureEnabled = enabled;
        this.mirrored = mirrored;
        if (null != cameraView)
            cameraView.getPreviewUtil().updateTexture(enabled, mirrored);
    }

    /**
     * 加密sdk录制的视频文件
     * @param path 视频地址
     * @return 加密状态返回值
     */
    public int encryptVideo(String path) {
        // Passes the native return code through unchanged.
        return Recorder.apiRDVideoEncypt(path);
    }

    /**
     * 加密状态的返回值
     * @param path 视频地址
     * @return 加密状态返回值
     */
    public int isVideoEncrypted(String path) {
        return Recorder.apiIsRDEncyptVideo(path);
    }

    /**
     * 录制开始回调
     *
     * @param code
     * @param message
     */
    void dispatchRecordBegin(int code, String message) {
        // Calls onRecordBegin directly on the caller's thread, unlike notifyRecordBegin, which
        // posts to the main handler.
        if (null != recordCallBack)
            recordCallBack.onRecordBegin(code, message);
    }

    void notifyRecordBegin(final int code, final String message) {
        if (null != recordCallBack) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != recordCallBack) {
                        recordCallBack.onRecordBegin(code, message);
                    }
                }
            });
            // Refreshes the preview for a code of 1 or more, but only when a record callback is
            // set, because this step sits inside the callback check.
            if (code >= 1 && null != cameraView) {
                cameraView.refreshPreview();
            }
        }
    }

    /**
     * The end notice is posted to the main thread. A deferred restart is handled right away on the
     * calling thread, whether or not a callback is set.
     */
    void notifyRecordEnd(final int code, final String message) {
        if (null != recordCallBack) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != recordCallBack) {
                        recordCallBack.onRecordEnd(code, message);
                    }
                }
            });
        }
        // Completes a restart that resetDuration deferred while recording.
        if (pendingRestart) {
            // Clearing the flag before the call matters: if the view still reports recording,
            // resetDuration sets the flag again and the restart waits for the next end notice.
            pendingRestart = false;
            resetDuration();
        }
    }

    public void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
    }

    /**
     * Returns 0 when there is no view or the camera has no parameters; getMaxExposure does the
     * same.
     */
    public int getMinExposure() {
        return null != cameraView
                && null != cameraView.getCameraParameters() ? cameraView
                .getCameraParameters().getMinExposureCompensation() : 0;
    }

    public int getMaxExposure() {
        return null != cameraView
                && null != cameraView.getCameraParameters() ? cameraView
                .getCameraParameters().getMaxExposureCompensation() : 0;
    }

    /**
     * The value is always stored in the config, so getExposure returns it. Without a view the
     * method returns true because there is nothing to apply yet. With a view it returns what
     * CameraParameterUtils reports.
     */
    public boolean setExposure(int exposure) {
        config().setExposureCompensation(exposure);
        return null == cameraView
                || CameraParameterUtils.setExposureCompensation(
                cameraView.getCamera(), exposure);
    }

    public boolean isAutoExposureLockSupported() {
        return null != cameraView ? cameraView.getCameraParameters()
                .isAutoExposureLockSupported() : false;
    }

    public boolean setExposureLock(boolean lock) {
        return null != cameraView && cameraView.setExposureLock(lock);
    }

    public boolean isExtraDrawing() {
        return null != cameraView && null != extraDrawFrameListener;
    }

    public int getExposure() {
        return config().getExposureCompensation();
    }

    /**
     * Returns a new list of the registered paths in registration order, since resourcePaths is a
     * LinkedHashMap. It returns null when no view exists, even if paths are registered.
     */
    public List<String> getResourcePaths() {
        return null != cameraView ? new ArrayList<>(resourcePaths.values()) : null;
    }

    public boolean setAutoFocusLock(boolean lock) {
        return null != cameraView && cameraView.setAutoFocusLock(lock);
    }

    public boolean isAnyFeatureEnabled() {
        return null != cameraView && cameraView.isCameraFeatureActive();
    }

    /**
     * Unlike applyBackground, this does not store the path, so notifyPrepared will not restore it.
     * It returns the preview helper's result, or false without a view.
     */
    public boolean setBackgroundPath(String path) {
        return null != cameraView && cameraView.getPreviewUtil().setBackground(path);
    }

    public String getBackgroundPath() {
        return null != cameraView ? cameraView.getPreviewUtil().getBackground() : null;
    }

    /**
     * The callback is stored before the state check, so even a refused call replaces
     * recordCallBack. While attached (state 0 or 3) the request is refused with -202 through
     * notifyStarted and null is returned. From -1 or 2, a new CameraSource is built around
     * videoView and state becomes 2.
     */
    public IRecorderSourceCustom createSource(Context context, VirtualVideoView videoView, IRecorderCallBack callBack) {
        recordCallBack = callBack;
        if (state != -1 && state != 2) {
            notifyStarted(-202, "Camera source prepared.");
            return null;
        }
        state = 2;
        cameraSource = new CameraSource(videoView);
        return cameraSource;
    }

    /**
     * Returns false when videoView is null or the source was refused. The view's own context is
     * passed along.
     */
    public boolean createSource(VirtualVideoView videoView, IRecorderCallBack callBack) {
        return null != videoView && null != createSource(videoView.getContext(), videoView, callBack);

    }

    MusicFilterType getMusicFilter() {
        return musicFilter;
    }

    /**
     * With a view, the change goes through syncRecorderConfig. Without one, it reaches the source
     * only in state 2; otherwise it is just stored.
     */
    public void setMusicFilter(MusicFilterType value) {
        musicFilter = value;
        if (null != cameraView) {
            cameraView.syncRecorderConfig();
        } else if (state == 2 && null != cameraSource)
            cameraSource.applyMusicFilter();
    }

    int getCameraIndex() {
        return cameraIndex;
    }

    /**
     * Returns true when the new index was handed to a view or, in state 2, to the source. False
     * means it was only stored.
     */
    public boolean setCameraIndex(int index) {
        cameraIndex = index;
        if (null != cameraView) {
            cameraView.syncRecorderConfig();
            return true;
        } else if (state == 2 && null != cameraSource) {
            cameraSource.applyMusicFilter();
            return true;
        }
        return false;
    }

    public int getSaturation() {
        return saturation;
    }

    /**
     * Clamps to 0..1000, so 1500 becomes 1000 and -5 becomes 0, then pushes the value to the view
     * or, in state 2, the source. False means it was only stored.
     */
    public boolean setSaturation(int value) {
        saturation = Math.max(0, Math.min(value, 1000));
        if (null != cameraView) {
            cameraView.applySaturation();
            return true;

        } else if (state == 2 && null != cameraSource) {
            cameraSource.applyParameters();
            return true;
        }
        return false;
    }

    public String registerResource(Context context, String path) {
        InputStream is = null;
        try {
            if (!TextUtils.isEmpty(path)) {
                if (!TextUtils.isEmpty(resourceKeys.get(path.hashCode()))) {
                    return resourceKeys.get(path.hashCode());
                }
                if (path.startsWith("asset://") && context != null) {
                    String assetPath;
                    if (path.startsWith("asset:///")) {
                        assetPath = path.replace("asset:///", "");
                    } else {
                        assetPath = path.replace("asset://", "");
                    }
                    is = context.getAssets().open(assetPath);
                } else {

                    is = new FileInputStream(path);
                }

                // available() greater than 0 counts as non-empty. Keys start at the map size plus
                // 111 and step past keys in use. With 111 and 112 registered and 111 removed, the
                // size is 1, so 112 is tried first, found in use, and 113 is returned.
                if (is.available() > 0) {
                    int next = resourcePaths.size() + 111;
                    while (resourcePaths.containsKey(String.valueOf(next)))
                        next++;
                    String key = String.valueOf(next);
                    resourcePaths.put(key, path);
                    resourceKeys.put(path.hashCode(), key);
                    return key;
                }
                return null;
            }
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * Removes the key and its reverse entry together. Returns false when the key is empty or
     * unknown.
     */
    public boolean unregisterResource(String key) {
        if (!TextUtils.isEmpty(key) && resourcePaths.containsKey(key)) {
            String path = resourcePaths.get(key);
            resourcePaths.remove(key);
            if (path != null && !TextUtils.isEmpty(path))
                resourceKeys.remove(path.hashCode());
            return true;
        }
        return false;
    }

    /**
     * Empties both maps together so no key is left without its path; always returns true.
     */
    public boolean clearResources() {
        resourcePaths.clear();
        resourceKeys.clear();
        return true;
    }

    /**
     * The add methods return the view's control object, or null when no view exists, so effects
     * cannot be added before attach.
     */
    public RecorderAEFragmentCtrl addAEFragment(AEFragmentInfo info, RecorderAEFragmentCtrl.Parameters param) {
        return null != cameraView ? cameraView.startAeFragment(info, param) : null;
    }

    public boolean removeAEFragment(AEFragmentInfo info) {
        return null != cameraView && cameraView.finishRecord(false);
    }

    public boolean setFocusLock(boolean lock) {
        return null != cameraView && cameraView.finishRecord(lock);
    }

    public RecorderMediaObjectCtrl addMediaObject(MediaObject object, boolean visible) {
        return null != cameraView ? cameraView.addMediaObject(object, visible) : null;
    }

    public boolean removeMediaObject(MediaObject object) {
        return null != cameraView && cameraView.removeMediaObject();
    }

    public boolean isCapturing() {
        return null != cameraView && cameraView.removeMediaObject();
    }

    public RecorderBlendEffectCtrl addBlendEffect(BlendEffectObject object) {
        return null != cameraView ? cameraView.addBlendEffect(object) : null;
    }

    public boolean removeBlendEffect(BlendEffectObject object) {
        return null != cameraView && cameraView.clearBlendEffects();
    }

    public boolean isInitialized() {
        return null != cameraView && cameraView.isRecorderReady();
    }


    public RecorderParticleEffectCtrl addParticleEffect(Particle particle) {
        return null != cameraView ? cameraView.addParticleEffect(particle) : null;
    }

    public boolean removeParticleEffect(Particle particle) {
        return null != cameraView && cameraView.removeParticleEffect();
    }

    public boolean isConfigured() {
        return null != cameraView && cameraView.removeParticleEffect();
    }

    public RecorderFilterEffectCtrl addFilterEffect(EffectInfo info) {
        return null != cameraView ? cameraView.addFilterEffect(info, 0) : null;
    }

    public boolean removeFilterEffect(EffectInfo info) {
        return null != cameraView && cameraView.clearFilterEffect();
    }

    public boolean isEnabled() {
        return null != cameraView && cameraView.isEnabled();
    }

    /**
     * Creates the controller once and binds it to the current view's preview helper on every call,
     * so a controller made before attach is connected after it. reset drops it, and the next call
     * builds a new one.
     */
    public MusicController getAudioController() {
        if (musicController == null)
            musicController = new MusicController();

        if (null != cameraView) {
            musicController.setPreviewUtil(cameraView.getPreviewUtil());
        }
        return musicController;
    }

    /**
     * setMusic, removeMusic and isMusicReady all go through getAudioController, so they also
     * create the controller if needed and bind it again.
     */
    public boolean setMusic(Music music) {
        return getAudioController().setMusic(music);
    }

    public boolean removeMusic(Music music) {
        return getAudioController().removeMusic(music);
    }

    public boolean isMusicReady() {
        return getAudioController().isReady();
    }

    public List<String> listNames(){

        return null;
    }


    /**
     * An immutable pair of width and height.
     */
    public static class PreviewSize {
        public final int width;
        public final int height;

        public PreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * A value type compared by its coordinates. x and y are public and mutable, so a Point must
     * not change while it is in a hash-based collection, or its hash will no longer match.
     */
    public static class Point {

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int x;
        public int y;

        @Override
        public boolean equals(Object obj) {
            // null fails the instanceof test, so it returns false.
            if (!(obj instanceof Point))
                return false;

            Point p = (Point) obj;
            return x == p.x && y == p.y;
        }

        @Override
        public int hashCode() {
            // Mixes x with a large multiplier: (1, 2) gives 32715, and (0, 32715) gives 32715 too,
            // so unequal points can share a hash.
            return x * 32713 + y;
        }
    }
}
