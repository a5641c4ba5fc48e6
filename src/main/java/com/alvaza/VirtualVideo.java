/*
 * Collects scenes, music, effects, captions, pips, overlays, background media, custom draws and AE
 * fragments, and turns them into editor tracks for one of three uses: live preview through build,
 * single frames through getSnapshot, or a file through export. Each use first calls
 * aeBuilder.build; callers go on directly when it returns true and otherwise rely on its callback,
 * which adds the built fragment and then continues. Preview goes through buildView and the other
 * two through buildTimeline. Both run createTrackList, addBackgroundVisuals, collectAeFragments,
 * addCustomDraws and buildEditorTracks in that order, against the shared previewSize and
 * trackHolder. Editing methods that work on a live view need previewView set by build, and an
 * instance built for playback refuses to export; clearResources returns the object to its
 * constructed state.
 */
package com.alvaza;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.alvaza.base.auth.AlvaZaAuth;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.exception.InvalidStateException;
import com.alvaza.exception.SnapshotOnMainThreadException;
import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.TimelineEditor;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.BlendVisualM;
import com.alvaza.internal.editor.modal.CustomDrawM;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.M;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.T;
import com.alvaza.internal.editor.modal.VideoConfiguration;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.listener.ExportListener;
import com.alvaza.listener.ExtraDrawFrameListener;
import com.alvaza.models.AEFragmentInfo;
import com.alvaza.models.BlendEffectObject;
import com.alvaza.models.CustomDrawObject;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.EffectType;
import com.alvaza.models.MaskObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.MusicFilterType;
import com.alvaza.models.Particle;
import com.alvaza.models.PermutationMode;
import com.alvaza.models.Pip;
import com.alvaza.models.Scene;
import com.alvaza.models.Trailer;
import com.alvaza.models.VideoConfig;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.Watermark;
import com.alvaza.models.WatermarkBuilder;
import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.models.caption.CaptionObject;
import com.alvaza.models.internal.AEFragmentInternal;
import com.alvaza.models.internal.AeFragmentItem;
import com.alvaza.models.internal.CaptionItem;
import com.alvaza.models.internal.EffectSource;
import com.alvaza.models.internal.MusicFilterParams;
import com.alvaza.models.internal.TimelineFragment;
import com.alvaza.utils.Log;
import com.alvaza.utils.MiscUtils;
import com.alvaza.utils.internal.CustomDrawRenderer;
import com.alvaza.utils.internal.ExportMediaBuilder;
import com.alvaza.utils.internal.AeFragmentBuilder;
import com.alvaza.utils.internal.EditorHelper;
import com.alvaza.utils.internal.ExportHelper;
import com.alvaza.utils.internal.MediaObjectBuilder;
import com.alvaza.utils.internal.PipHolder;
import com.alvaza.utils.internal.PipMediaBuilder;
import com.alvaza.utils.internal.MediaInfoReader;
import com.alvaza.utils.internal.MusicParamsFactory;
import com.alvaza.utils.internal.SceneUpdater;
import com.alvaza.utils.internal.PipTrackUtils;
import com.alvaza.utils.internal.TimingConstants;
import com.alvaza.utils.internal.EffectUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 虚拟视频.
 *
 * <p> 使用步骤: </p>
 * <p>     1 {@link #createScene()} .</p>
 * <p>     2 {@link #addScene(Scene)} .</p>
 * <p>     3 {@link #build(VirtualVideoView)}.</p>
 */
public final class VirtualVideo extends BaseVirtual<PipTrackUtils.Holder, MediaObject> {
    public static final float CAPTION_STATIC_SHOW_MIN_DURATION = 2f;

    public static int RESULT_SUCCESS_AND_ALL_KEY_FRAMES = 2;
    /**
     * Replaced on every createTrackList call with a builder over the current state, so it only
     * reflects the most recent track list.
     */
    public TimingConstants helper;
    /**
     * Null until buildView has finished and again after clearResources; addScene with an index,
     * updateScene, updateSceneTimeline and removeScene return false while it is null.
     */
    private SceneUpdater sceneUpdater;
    /**
     * Set by buildView around the view's ext virtual view; updateExporterFilters only pushes
     * filter changes when it exists, so filter changes made before build only update the lists.
     */
    private ExportHelper exportHelper;
    private Trailer trailer;
    /**
     * When both watermark fields are set, doExport uses this builder and ignores the plain
     * watermark.
     */
    private WatermarkBuilder watermarkBuilder;
    private Watermark watermark;
    /**
     * Cleared at the start of each createTrackList and recycled in clearResources.
     */
    private List<M> pendingModels = new ArrayList<>();
    /**
     * Export length in milliseconds from setExportDuration; 0 until set, and handed both to
     * TimingConstants and to ExportMediaBuilder.
     */
    private int exportDurationMs = 0;

    /**
     * Created lazily by setEndMedia; buildTimeline lays its media out after the main tracks when
     * their timeline range is not valid.
     */
    private PipMediaBuilder endMedia;
    /**
     * Created by addCustomDraws only when custom draw objects or AE fragments exist; it carries
     * the filter list and is recycled and nulled by clearResources.
     */
    private CustomDrawM customDraw;
    /**
     * Becomes true at the end of buildView; export throws while it is true, so one instance serves
     * either playback or export.
     */
    private boolean playbackBuilt;
    /**
     * Holds fragments from addAEFragment, from builder callbacks and the per-scene copies made by
     * collectAeFragments; the per-scene ones are also tracked in sceneAeFragments so a rebuild can
     * remove them.
     */
    private List<AeFragmentItem> aeFragments = new ArrayList<>();
    private List<MediaObject> backgroundMedia = new ArrayList<>();
    /**
     * Mirrors the preview flag of the last createTrackList; when true, clearResources leaves the
     * image bindings of scene media in place.
     */
    private boolean skipImageCleanup = false;
    /**
     * Monitor for the snapshot wait: prepareSnapshot waits on it and the AE builder callback sets
     * snapshotAeReady and notifies under it.
     */
    private final Object lock = new Object();
    /**
     * -1 means no export ratio yet; doExport copies it from VideoConfig and createTrackList passes
     * it to TimingConstants.
     */
    private float aspectRatio = -1f;
    /**
     * Taken from VideoConfig in doExport; buildTimeline sets it false for sizes MediaInfoReader
     * reports as landscape, and doExport then writes the result back into the config.
     */
    private boolean hwEncoder = true;
    /**
     * Refilled on every buildView from transitionsFromTimeline and recycled by clearResources.
     */
    private List<T> transitions = new ArrayList<>();
    @Deprecated
    private List<CustomDrawObject> customDraws = new ArrayList<>();
    private List<AudioObject> musicVisuals;
    /**
     * Filled by addMusic through VirtualAudio.addMusicTo and also by addCustomDraws with the audio
     * of custom draws and AE fragments, so it grows on every build.
     */
    private List<AudioObject> originalAudios;
    private List<Music> musicList;
    /**
     * Emptied by setMV, so effects from addMVEffect only survive if added after the MV type is
     * chosen.
     */
    private List<BlendEffectObject> blendEffects;
    private AeFragmentBuilder aeBuilder;
    /**
     * The same object is also stored in the inherited timeline field by the constructor.
     */
    private PipHolder pipHolder;
    /**
     * Shared by the track holder and by every pipHolder.layout call, so one config governs both.
     */
    private PipTrackUtils.Config trackConfig = new PipTrackUtils.Config();
    private boolean removeMusic;
    /**
     * Never negative; setMVFactor clamps it and buildEditorTracks hands it to layoutOverlays.
     */
    private int mvFactor;
    /**
     * Rebuilt from backgroundMedia on every addBackgroundVisuals call.
     */
    private List<VisualM> mediaBackgroundVisuals = new ArrayList<>();
    /**
     * Guarded by lock; prepareSnapshot clears it before starting the AE build so an earlier true
     * value cannot end the wait early.
     */
    private boolean snapshotAeReady;
    private List<AeFragmentItem> sceneAeFragments = new ArrayList<>();

    /**
     * Untyped overloads cast straight to MediaObject; any other argument type throws
     * ClassCastException.
     */
    public void addOverLayMediaObject(Object object) {
        addOverLayMediaObject((MediaObject) object);
    }

    public void addPIPMediaObject(Object object) {
        addPIPMediaObject((MediaObject) object);
    }

    public void deleteOverLayMediaObject(Object object) {
        deleteOverLayMediaObject((MediaObject) object);
    }

    public void deletePIPMediaObject(Object object) {
        deletePIPMediaObject((MediaObject) object);
    }

    public void updateOverLayMediaObject(Object object) {
        updateOverLayMediaObject((MediaObject) object);
    }

    public void updateOverLayMediaObject(Object object, boolean trimLazy) {
        updateOverLayMediaObject((MediaObject) object, trimLazy);
    }

    /**
     * Returns the result of the typed overload, false when nothing was moved.
     */
    public boolean updatePIPMediaInsertAt(Object object, Object refer, boolean trimLazy) {
        return updatePIPMediaInsertAt((MediaObject) object, (MediaObject) refer, trimLazy);
    }

    public void updatePIPMediaObject(Object object) {
        updatePIPMediaObject((MediaObject) object);
    }

    public void updatePIPMediaObject(Object object, int anchor, boolean trimLazy) {
        updatePIPMediaObject((MediaObject) object, anchor, trimLazy);
    }

    public void updatePIPMediaObject(Object object, boolean trimLazy) {
        updatePIPMediaObject((MediaObject) object, trimLazy);
    }

    /**
     * Order matters: trackHolder is built from trackConfig first because the clip, overlay and pip
     * holders all take it; pipHolder and the inherited timeline field end up as the same object.
     */
    public VirtualVideo() {
        mvFilterEnabled = true;
        musicVisuals = new ArrayList<>();
        originalAudios = new ArrayList<>();
        musicList = new ArrayList<>();
        watermarkEffects = new ArrayList<>();
        blendEffects = new ArrayList<>();
        mvType = 0;
        removeMusic = false;
        aeBuilder = new AeFragmentBuilder();
        trackHolder = new PipTrackUtils.Holder(this, trackConfig);
        clipHolder = new PipMediaBuilder(trackHolder);
        defaultHolder = new PipMediaBuilder(trackHolder);
        timeline = pipHolder = new PipHolder(trackHolder);
    }

    public void setExtraDrawListener(ExtraDrawFrameListener listener) {
        trackHolder.setExtraDrawListener(listener);
    }

    /**
     * Summed by EditorHelper.totalDuration over the scenes currently held by trackHolder, so it
     * changes as scenes are added or removed.
     */
    public float getDuration() {
        return EditorHelper.totalDuration(trackHolder.getScenes());
    }

    /**
     * Returns a detached Scene; it only joins the video once passed to addScene.
     */
    public static Scene createScene() {
        return new Scene();
    }

    /**
     * Appends straight to trackHolder without a built view, unlike addScene with an index, which
     * needs build and goes through sceneUpdater.
     */
    public synchronized VirtualVideo addScene(Scene scene) {
        trackHolder.addScene(scene);
        return this;
    }

    /**
     * Visual list made by buildView and handed to SceneUpdater, which keeps working on it after
     * build.
     */
    private List<VisualM> currentVisuals;

    /**
     * 添加音频
     *
     * @param audioPath 音频路径
     * @param startTime 裁剪点(开始时间).  单位(秒).
     * @param endTime   裁剪点(结束时间). 单位(秒).
     * @param mixFactor 混合因子.
     */
    public Music addMusic(String audioPath, float startTime, float endTime, int mixFactor)
            throws InvalidArgumentException {
        return addMusic(audioPath, startTime, endTime, mixFactor, MusicFilterType.MUSIC_FILTER_NORMAL);
    }

    public Music addMusic(String audioPath, float startTime, float endTime, int mixFactor,
                          MusicFilterType filter) throws InvalidArgumentException {

        // Trim range from the arguments, timeline range 0..0, speed 1 and filter factor 0.
        return createMusicEntry(audioPath, startTime, endTime, 0, 0, mixFactor, 1f, filter, 0, false);
    }

    public Music addMusic(String audioPath, float startTime, float endTime, int mixFactor,
                          MusicFilterType filter, float filterFactor) throws InvalidArgumentException {
        return createMusicEntry(audioPath, startTime, endTime, 0, 0, mixFactor, 1f, filter, filterFactor, false);
    }

    /**
     * @param audioPath    音频路径
     * @param timelineFrom 音频在时间线的开始时间. 单位(秒).
     * @param timelineTo   音频在时间线的结束时间. 单位(秒).
     * @param mixFactor    混合因子.
     * @param speed        播放速度.
     */
    public Music addMusic(String audioPath, float timelineFrom, float timelineTo, int mixFactor,
                          float speed, boolean holdPitch) throws InvalidArgumentException {
        return addMusic(audioPath, timelineFrom, timelineTo, mixFactor, speed, MusicFilterType.MUSIC_FILTER_NORMAL, holdPitch);
    }

    /**
     * @param audioPath    音频路径
     * @param timelineFrom 音频在时间线的开始时间. 单位(秒).
     * @param timelineTo   音频在时间线的结束时间. 单位(秒).
     * @param mixFactor    混合因子.
     * @param speed        播放速度.
     * @param filter       滤镜
     */
    public Music addMusic(String audioPath, float timelineFrom, float timelineTo, int mixFactor,
                          float speed, MusicFilterType filter, boolean holdPitch) throws InvalidArgumentException {
        // Here the timeline range comes from the arguments while the trim range is 0..0.
        return createMusicEntry(audioPath, 0, 0, timelineFrom, timelineTo, mixFactor, speed, filter, 0f, holdPitch);
    }

    /**
     * @param audioPath    音频路径
     * @param startTime    裁剪点(开始时间).  单位(秒).
     * @param endTime      裁剪点(结束时间). 单位(秒).
     * @param timelineFrom 音频在时间线的开始时间.
     * @param timelineTo   音频在时间线的结束时间.
     * @param mixFactor    混合因子.
     * @param speed        播放速度.
     */
    public Music addMusic(String audioPath, float startTime, float endTime, float timelineFrom,
                          float timelineTo, int mixFactor, float speed, boolean holdPitch)
            throws InvalidArgumentException {
        return createMusicEntry(audioPath, startTime, endTime, timelineFrom, timelineTo, mixFactor, speed, MusicFilterType.MUSIC_FILTER_NORMAL, 0f, holdPitch);
    }

    /**
     * Creates the entry through createMusic, sets trim, timeline, mix, speed and filter, then
     * registers it; for example addMusic(path, 2, 10, 50) gives trim 2..10, timeline 0..0, mix 50,
     * speed 1 and the normal filter. An InvalidArgumentException from the final addMusic
     * propagates and the entry is not returned.
     */
    private Music createMusicEntry(String musicPath, float trimStart, float trimEnd, float timelineFrom, float timelineTo,
                                   int mixFactor, float speed, MusicFilterType filter, float filterFactor, boolean holdPitch)
            throws InvalidArgumentException {
        Music entry = createMusic(musicPath);
        entry.setTimeRange(trimStart, trimEnd);
        entry.setTimelineRange(timelineFrom, timelineTo);
        entry.setMixFactor(mixFactor);
        entry.setSpeed(speed);
        entry.setMusicFilter(filter, filterFactor);
        addMusic(entry, holdPitch);
        return entry;
    }

    public VirtualVideo addMusic(Music music) throws InvalidArgumentException {
        return addMusic(music, false);
    }

    public VirtualVideo addMusic(Music music, boolean holdPitch) throws InvalidArgumentException {
        // Shares the three audio lists with VirtualAudio.addMusicTo, so clearMusic and
        // clearResources empty what it filled.
        VirtualAudio.addMusicTo(music, holdPitch, originalAudios, musicVisuals, musicList, "AlvaZa(VirtualVideo)");
        return this;
    }

    /**
     * 得到卡点时间
     */
    public void getCadenceTime(VirtualAudio.CadenceTimeCallback callback) {
        // Default minimum duration of 0.5.
        getCadenceTime(0.5f, callback);
    }

    public void getCadenceTime(float minDuration, VirtualAudio.CadenceTimeCallback callback) {
        // Only musicList is analysed; original audios and MV audio are not part of it.
        VirtualAudio.computeCadenceTime(musicList, minDuration, callback);
    }

    public boolean addScene(Scene scene, int index) {
        return addScene(scene, index, true);
    }

    /**
     * Requires a built view; otherwise the scene is not added, the state is logged and false is
     * returned.
     */
    public boolean addScene(Scene scene, int index, boolean useCache) {
        if (previewView == null || sceneUpdater == null) {
            Log.e("AlvaZa(VirtualVideo)", "addScene while not built: " + previewView + " >" + sceneUpdater);
            return false;
        }
        return sceneUpdater.addScene(scene, index, useCache);
    }

    public boolean updateScene(Scene scene) {
        return updateScene(scene, true);
    }

    public boolean updateScene(Scene scene, boolean reuse) {
        if (previewView == null || sceneUpdater == null) {
            Log.e("AlvaZa(VirtualVideo)", "updateScene while not build: " + previewView + "," + sceneUpdater);
            return false;
        }
        // Precondition: the scene has at least one media, since get(0) on an empty list throws;
        // its mask is refreshed before the updater rebuilds the scene.
        MediaObject media = scene.getAllMedia().get(0);
        media.refreshMask();
        return sceneUpdater.updateScene(scene, reuse);

    }

    public boolean updateSceneTimeline(Scene scene, boolean updateEffectTiming) {
        if (previewView == null || sceneUpdater == null) {
            Log.e("AlvaZa(VirtualVideo)", "updateSceneTimeline while not build: " + previewView + "," + sceneUpdater);
            return false;
        }
        return sceneUpdater.updateTimeline(scene, updateEffectTiming);
    }

    public boolean removeScene(Scene scene) {
        if (previewView == null || sceneUpdater == null) {
            Log.e("AlvaZa(VirtualVideo)", "removeScene while not build: " + previewView + "," + sceneUpdater);
            return false;
        }
        // Caption bindings of the scene's first media are dropped before removal; a null scene
        // skips this and is still passed to the updater.
        if (scene != null) {
            clearCaptionLites(scene.getAllMedia().get(0));
        }
        return sceneUpdater.removeScene(scene, true);
    }

    /**
     * 清理字幕绑定关系
     *
     * @param mediaObject
     */
    private void clearCaptionLites(MediaObject mediaObject) {
        // Any missing link in media, mask or caption means there is nothing to unbind.
        if (mediaObject == null || mediaObject.getMaskObject() == null
                || mediaObject.getMaskObject().getCaption() == null) {
            return;
        }
        mediaObject.getMaskObject().getCaption().removeListLiteObject();
    }

    /**
     * Works before build as well; no duplicate or view check happens on this path.
     */
    public void addPip(Pip pip) {
        pipHolder.addPip(pip);
    }

    /**
     * Requires a built view and rejects a pip already held. Without a reference the index stays -1
     * and the insert point falls back to getInsertAt(4); with one, the reference's index and own
     * insert point are used when it has one.
     */
    public boolean addPip(Pip pip, Pip refer) {
        if (pip == null || previewView == null) {
            return false;
        }
        if (pipHolder.getPips().contains(pip)) {
            Log.w("AlvaZa(VirtualVideo)", "addPip: repeat " + pip);
            return false;
        }
        int index = -1;
        VisualM refInsertAt = null;
        if (refer != null) {
            index = pipHolder.indexOfPip(refer);
            refInsertAt = refer.getInsertAtImp();
        }
        if (refInsertAt == null) {
            refInsertAt = getInsertAt(4);
        }
        pipHolder.insertPip(pip, refInsertAt, index, false, 0, true);
        return true;
    }

    public void deletePIP(Pip pip, boolean deleteClip) {
        if (pip == null || previewView == null) {
            return;
        }
        pipHolder.deletePip(pip, deleteClip);
    }


    /**
     * Add a picture-in-picture picture(video).
     *
     * @param object the object
     */
    public synchronized void addPIPMediaObject(MediaObject object) {
        // The inherited pipMode decides whether the object becomes a pip or an item of the clip
        // holder.
        if (pipMode)
            pipHolder.addPip(object);
        else
            clipHolder.addMedia(object);
    }

    /**
     * Update(Add) the picture-in-picture picture (video).
     *
     * @param object MediaObject.
     */
    public synchronized void updatePIPMediaObject(MediaObject object) {
        updatePIPMediaObject(object, true);
    }

    public synchronized void updatePIPMediaObject(MediaObject object, boolean trimLazy) {
        updatePIPMediaObject(object, 0, trimLazy);
    }

    /**
     * @param anchor  可选值 0,1,2.
     * @param trimLazy
     */
    public synchronized void updatePIPMediaObject(MediaObject object, int anchor, boolean trimLazy) {
        // Does nothing before build or for null.
        if (object == null || previewView == null) {
            return;
        }

        if (pipMode) {
            // A pip already held is re-anchored to the visual of the pip after it; the last pip
            // has none and falls back to getInsertAt(4). An unknown pip is added through addPip
            // with no reference.
            int index = pipHolder.indexOfPip(object);
            if (index >= 0) {
                VisualM refInsertAt = pipHolder.visualAt(index + 1);
                if (refInsertAt == null) {
                    refInsertAt = getInsertAt(4);
                }
                pipHolder.updatePip(object, refInsertAt, false, trimLazy);
            } else {
                addPip(object, null);
            }
        } else {
            VisualM refInsertAt = clipHolder.visualOf(object);
            // Anchor values other than 0, 1 or 2 fall back to 0, so anchor 5 behaves like 0.
            if (anchor != 0 && anchor != 1 && anchor != 2) {
                anchor = 0;
            }
            if (refInsertAt == null) {
                refInsertAt = getInsertAt(2);
            }
            clipHolder.updateMedia(object, refInsertAt, false, anchor, trimLazy);
        }
    }

    /**
     * Reorders an item of the clip holder. The item is removed first so the reference index is
     * computed without it: for [A,B,C], moving A with refer C removes A giving [B,C], C sits at 1,
     * and A is put back at 1 giving [B,A,C]. A missing or null reference appends the item, and in
     * pip mode the call goes to updatePIPInsertAt.
     */
    public synchronized boolean updatePIPMediaInsertAt(MediaObject object, MediaObject refer, boolean trimLazy) {
        if (object == null || previewView == null || object == refer) {
            return false;
        }
        if (pipMode) {
            return updatePIPInsertAt(object, refer, trimLazy);
        }
        int index = clipHolder.indexOfItem(object);
        if (index < 0) {
            Log.e("AlvaZa(VirtualVideo)", "updatePIPMediaInsertAt: " + index + " " + object);
            return false;
        }
        // Must precede indexOfItem(refer), otherwise the reference index would count the moving
        // item.
        clipHolder.getMediaList().remove(object);
        int refIndex;
        VisualM refInsertAt;
        if (refer != null) {
            refIndex = clipHolder.indexOfItem(refer);
            refInsertAt = refer.getInsertAtImp();
        } else {
            refIndex = -1;
            refInsertAt = getInsertAt(2);
        }
        // The list is only restored after moveMedia, so moveMedia sees the list without the moved
        // item.
        boolean update = clipHolder.moveMedia(object, refInsertAt, false, trimLazy);
        if (refIndex >= 0) {
            clipHolder.getMediaList().add(refIndex, object);
        } else {
            clipHolder.getMediaList().add(object);
        }
        return update;
    }

    /**
     * Same remove-then-reinsert order as updatePIPMediaInsertAt, but over the pip list and using
     * the reference pip's visual from pipHolder; an unknown pip is logged and yields false.
     */
    public synchronized boolean updatePIPInsertAt(Pip pip, Pip refer, boolean trimLazy) {
        if (pip == null || previewView == null || pip == refer) {
            return false;
        }
        int index = pipHolder.indexOfPip(pip);
        if (index < 0) {
            Log.e("AlvaZa(VirtualVideo)", "updatePIPInsertAt: " + index + " " + pip);
            return false;
        }
        pipHolder.getPips().remove(pip);
        int refIndex;
        VisualM refInsertAt;
        if (refer != null) {
            refIndex = pipHolder.indexOfPip(refer);
            refInsertAt = pipHolder.visualOfPip(refer);
        } else {
            refIndex = -1;
            refInsertAt = getInsertAt(4);
        }
        boolean update = pipHolder.updatePip(pip, refInsertAt, false, trimLazy);
        if (refIndex >= 0) {
            pipHolder.getPips().add(refIndex, pip);
        } else {
            pipHolder.getPips().add(pip);
        }
        return update;
    }

    /**
     * Add a picture-in-picture picture(video).
     *
     * @param object    the object
     * @param refObject 在该{@link MediaObject} refObject 对象之下添加
     * @see #addPIPMediaObject(MediaObject)
     * @see #updatePIPInsertAt(Pip, Pip, boolean)
     */
    public synchronized boolean addPIPMediaObject(MediaObject object, MediaObject refObject) {
        // Requires a built view. The reference's internal visual is the insert point,
        // getInsertAt(2) when there is none, and refIndex stays -1 when the reference is not in
        // the clip holder.
        if (object == null || previewView == null) {
            return false;
        }
        int refIndex = -1;
        VisualM refInsertAt = null;
        if (refObject != null) {
            refIndex = clipHolder.indexOfItem(refObject);
            refInsertAt = refObject.getInternalObj().getVisual();
        }
        if (refInsertAt == null) {
            refInsertAt = getInsertAt(2);
        }
        clipHolder.insertMedia(object, refInsertAt, refIndex, false, true);
        return true;
    }

    public synchronized void deletePIPMediaObject(MediaObject object) {
        deletePIPMediaObject(object, false);
    }

    /**
     * Delete a picture-in-picture picture(video).
     *
     * @param object MediaObject.
     */
    public synchronized void deletePIPMediaObject(MediaObject object,
                                                  boolean trimLazy) {
        // Caption bindings are cleared even when the view is not built. Removal from the pip or
        // clip holder only happens after build.
        if (object != null && previewView != null) {
            if (pipMode)
                pipHolder.deletePip(object, true);
            else
                clipHolder.deleteMedia(object, trimLazy);
            object.getInternalObj().detach();
        }
        if (object != null) {
            clearCaptionLites(object);
        }
    }

    /**
     * add background media
     *
     * @param obj
     * @return
     */
    public synchronized VirtualVideo addBackgroundMedia(MediaObject obj) {
        // Only stored here; addBackgroundVisuals turns each entry into an image or video object at
        // build time.
        backgroundMedia.add(obj);

        return this;
    }

    /**
     * Goes through the inherited addCaptionLiteObject and returns this for chaining.
     */
    public VirtualVideo addSubtitle(CaptionLiteObject object) {
        addCaptionLiteObject(object);
        return this;
    }

    /**
     * Null is ignored. The first call creates the builder; later calls release the existing
     * builder before adding the new object to it.
     */
    public VirtualVideo setEndMedia(MediaObject object) {
        if (object != null) {
            if (endMedia == null) {
                endMedia = new PipMediaBuilder(trackHolder);
            } else {
                endMedia.release();
            }
            endMedia.addMedia(object);
        }
        return this;
    }

    /**
     * Null is ignored; the object's canvas binding is cleared before it joins the list.
     */
    public void addCustomDraw(CustomDrawObject object) {
        if (object != null) {
            object.bindCanvasObjectInternal(null, null);
            customDraws.add(object);
        }
    }

    /**
     * Add {@link EffectInfo} to play.
     *
     * @param info MediaEffect.
     * @return this.
     */
    public VirtualVideo addEffect(EffectInfo info) throws InvalidArgumentException {

        // Accepted only when the info has a filter id other than -1 or an effect type. Apply range
        // 1 goes to effectSources and 0 to tailEffectSources; buildEditorTracks later turns these
        // into topEffects and endEffects.
        if (info != null && (info.getFilterId() != -1 || info.getEffectType() != null)) {
            EffectSource effect = new EffectSource(
                    info);
            if (info.getApplyRange() == 1) {
                effectSources.add(effect);
            } else if (info.getApplyRange() == 0) {
                tailEffectSources.add(effect);
            }
        }
        return this;
    }

    /**
     * Update {@link EffectInfo} while playing.
     *
     * @param info MediaEffect.
     */
    public void updateEffects(EffectInfo info) {
        // Replaces every effect with the same id: sources are dropped from both lists, matching
        // live animations are removed from the view and recycled, then animations built from the
        // new info are added to the view and the list for its apply range.
        if (info == null) {
            return;
        }
        EffectSource effect = new EffectSource(
                info);
        int id = effect.getId();
        new ArrayList<EffectSource>().add(effect);
        removeEffectSources(effectSources, id);
        removeEffectSources(tailEffectSources, id);
        if (info.getApplyRange() == 1) {
            effectSources.add(effect);
        } else if (info.getApplyRange() == 0) {
            tailEffectSources.add(effect);
        }

        // Iterator.remove lets matching animations be dropped during the walk without a
        // ConcurrentModificationException.
        Iterator<AnimationEffects> i = topEffects.iterator();
        while (i.hasNext()) {
            AnimationEffects item = i.next();
            if (id == item.getEffectId()) {
                previewView.removeEffect(item, false);
                item.recycle();
                i.remove();
            }
        }
        i = endEffects.iterator();
        while (i.hasNext()) {
            AnimationEffects item = i.next();
            if (id == item.getEffectId()) {
                previewView.removeEffect(item, false);
                item.recycle();
                i.remove();
            }
        }

        List<AnimationEffects> effects = EditorHelper.effectToAnimations(
                effect);
        if (effects.size() > 0) {
            // Range 1 inserts at getInsertAt(1) and range 0 at getInsertAt(3).
            VisualM refInsertAt = getInsertAt(1);
            if (info.getApplyRange() == 1) {
                topEffects.addAll(effects);
            } else if (info.getApplyRange() == 0) {
                refInsertAt = getInsertAt(3);
                endEffects.addAll(effects);
            }
            for (AnimationEffects item : effects) {
                previewView.addEffect(item, refInsertAt, false, false);
            }
        }
        previewView.refresh();
    }

    /**
     * Removes every EffectSource with the id; entries of other types stay in the list.
     */
    private static void removeEffectSources(List<?> sources, int id) {
        Iterator<?> it = sources.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            if (o instanceof EffectSource && ((EffectSource) o).getId() == id) {
                it.remove();
            }
        }
    }

    public VirtualVideo setWatermark(Watermark w) {
        watermark = w;
        return this;
    }

    public VirtualVideo setWatermark(WatermarkBuilder builder) {
        watermarkBuilder = builder;
        return this;
    }

    /**
     * Sets the trailer.
     *
     * @param trailer the trailer
     * @see #setWatermark(Watermark)
     * @see #setWatermark(WatermarkBuilder)
     */
    public VirtualVideo setTrailer(Trailer trailer) {
        this.trailer = trailer;

        return this;
    }

    /**
     * Clear effect.
     *
     * @param info the {@link EffectInfo} from {@link #addEffect(EffectInfo)}
     * @return this.
     */
    public VirtualVideo clearEffect(EffectInfo info) {
        // Only works when the info's bind object is an EffectSource; animations already added to a
        // view are left in place.
        Object bindObject = info.getBindObject();
        if (bindObject instanceof EffectSource) {
            tailEffectSources.remove(bindObject);
            effectSources.remove(bindObject);
        }

        return this;
    }

    /**
     * Clears the four effect lists without recycling; clearEffects recycles the animations first.
     */
    private VirtualVideo clearEffectLists() {
        endEffects.clear();
        tailEffectSources.clear();
        effectSources.clear();
        topEffects.clear();
        return this;
    }

    /**
     * Clear {@link EffectInfo} from {@link #addEffect(EffectInfo)}.
     *
     * @param view  the view
     * @return this.
     * @see #clearEffects(VirtualVideoView, boolean)
     */
    public VirtualVideo clearEffects(VirtualVideoView view) {
        return clearEffects(view, false);
    }

    /**
     * Clear effects.
     *
     * @param view  the view
     * @param apply the apply
     * @return this.
     */
    public VirtualVideo clearEffects(VirtualVideoView view, boolean apply) {
        // With a null view nothing is removed or recycled, but the lists are still cleared; a
        // refresh only happens when apply is true.
        if (view != null && endEffects.size() > 0) {
            for (AnimationEffects item : endEffects) {
                view.removeEffect(item, false);
                item.recycle();
            }
        }
        if (view != null && topEffects.size() > 0) {
            for (AnimationEffects item : topEffects) {
                view.removeEffect(item, false);
                item.recycle();
            }
        }
        clearEffectLists();
        if (view != null && apply) {
            view.refresh();
        }
        return this;
    }

    /**
     * Unlike clearResources, the audio objects are not recycled and music entries are not unbound
     * here.
     */
    public VirtualVideo clearMusic() {
        originalAudios.clear();
        musicVisuals.clear();
        musicList.clear();
        return this;
    }

    /**
     * Change filter.
     *
     * @param id Filter id.
     * @return true, if successful.
     */
    public boolean changeFilter(int id) {
        // Id 0 selects single-filter mode; an InvalidArgumentException is reported as false.
        List<VisualFilterConfig> lists = new ArrayList<VisualFilterConfig>();
        boolean multiFilter = id != 0;
        lists.add(new VisualFilterConfig(id));
        try {
            applyFilterList(lists, multiFilter);
            return true;
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True only when the last filter list held more than one config; read by ExportMediaBuilder in
     * doExport.
     */
    private boolean multipleFilters = true;

    /**
     * Change the filter list.
     *
     * @param config the config.
     */
    @Override
    public void changeFilterList(List<VisualFilterConfig> config)
            throws InvalidArgumentException {
        applyFilterList(config, true);
    }

    @Override
    void applyFilterList(List<VisualFilterConfig> config, boolean multiFilter)
            throws InvalidArgumentException {
        // After the inherited method stores the configs, they are pushed to the track holder, the
        // exporter once built, the custom draw if any, and finally applied.
        super.applyFilterList(config, multiFilter);
        // Null or a single config gives false, two or more give true.
        this.multipleFilters = config != null && config.size() > 1;
        trackHolder.setFilters(filterConfigs);
        updateExporterFilters();
        refreshCustomDrawFilters();
        applyFilterConfigs();
    }

    /**
     * Change filter.
     *
     * @param type The filter type
     * @param args type对应的参数.
     */
    @Override
    public void changeFilter(int type, float... args)
            throws InvalidArgumentException {
        VisualFilterConfig config = new VisualFilterConfig(type, args);
        List<VisualFilterConfig> filters = new ArrayList<VisualFilterConfig>();
        filters.add(config);
        try {
            // Single-filter mode when the config id is 0; the exception is logged and rethrown to
            // the caller.
            applyFilterList(filters, config.getId() != 0);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Change filter.
     *
     * @param config VisualFilterConfig.
     * @see VisualFilterConfig
     */
    @Override
    public void changeFilter(VisualFilterConfig config)
            throws InvalidArgumentException {
        List<VisualFilterConfig> lists = new ArrayList<VisualFilterConfig>();
        lists.add(config);
        try {
            applyFilterList(lists, config.getId() != 0);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
            throw e;
        }

    }

    /**
     * Gets the filter list.
     *
     * @return the filter list
     */
    @Override
    public List<VisualFilterConfig> getFilterList() {
        // The live inherited list; changes made to it bypass applyFilterList.
        return filterConfigs;
    }

    public void removeMVMusic(boolean removed) {
        // Read only at build time, where it is passed to layoutOverlays.
        removeMusic = removed;
    }

    /**
     * Also empties blendEffects, so copy(), which calls this, gives the copy no blend effects.
     */
    public void setMV(int mvType) {
        this.mvType = mvType;
        blendEffects.clear();
    }

    public void setMVFactor(int mixFactor) {
        // Negative values become 0, for example -5 gives 0; only AudioObject entries of mediaItems
        // take the new factor now, and the stored value is used at the next build.
        mvFactor = Math.max(mixFactor, 0);
        if (mediaItems != null) {
            for (M item : mediaItems) {
                if (item instanceof AudioObject) {
                    ((AudioObject) item).setMixFactor(mvFactor);
                }
            }
        }
    }

    public ArrayList<PointF> bitmapToPath(Bitmap bitmap, int color) {
        return MiscUtils.bitmapToPath(bitmap, color);
    }


    /**
     * 截取某个位置的帧
     *
     * @param context    Context.
     * @param time       时间（单位为秒）.
     * @param bitmap     Bitmap.
     * @return boolean
     */
    @Override
    public synchronized boolean getSnapshot(Context context, float time, Bitmap bitmap, boolean crop,
                                            boolean background, int timeOut) {
        // Snapshots must run off the main thread; the looper comparison detects the main thread
        // and throws.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.w("AlvaZa(VirtualVideo)", "Snapshot on main thread.");
            throw new SnapshotOnMainThreadException("Snapshot on main thread.");
        }
        // The first snapshot builds enhanceEditor through prepareSnapshot with edgeMax set to the
        // bitmap's shorter side, 720 for a 1280x720 bitmap; later calls reuse it. A missing
        // context or an InvalidStateException yields false.
        if (enhanceEditor == null) {
            if (context == null) {
                Log.w("AlvaZa(VirtualVideo)", "Context is null while snapshot`s not built.");
                return false;
            }
            try {
                int edgeMax = Math.min(bitmap.getWidth(), bitmap.getHeight());
                prepareSnapshot(context, background, timeOut, edgeMax);
            } catch (InvalidStateException e) {
                e.printStackTrace();
                return false;
            }
        }
        // Time arrives in seconds and is converted by s2ms before reaching the editor.
        return enhanceEditor.snapshot(MiscUtils.s2ms(time), bitmap, crop);
    }


    /**
     * Needs CoreHelper initialized or throws InvalidStateException, which getSnapshot turns into
     * false. Creates or resets the editor, fixes previewSize, waits for the AE fragment when a
     * background snapshot needs one, and then lays out.
     */
    private void prepareSnapshot(Context context, boolean background, int timeOut, int edgeMax)
            throws InvalidStateException {
        if (!CoreHelper.isInitialized()) {
            LogUtil.e("AlvaZa  not be initialized.................");
            throw new InvalidStateException("AlvaZa  not be initialized.");
        }
        if (enhanceEditor == null) {
            enhanceEditor = new EnhanceVideoEditor();
        } else {
            enhanceEditor.reset();
        }

        // A background snapshot of exactly one scene holding one media takes that media's size as
        // the output size.
        if (background && trackHolder.getScenes().size() == 1) {
            Scene sc = trackHolder.getScenes().get(0);
            if (sc.getAllMedia().size() == 1) {
                MediaObject mediaObject = sc.getAllMedia().get(0);
                previewSize.set(mediaObject.getWidth(), mediaObject.getHeight());
            }
        }
        // If a side is still 0 the long edge is set from the bitmap: background uses at least 320
        // and both cases cap at 7680. A background snapshot into a 200x100 bitmap gives 320, a
        // plain one into 8000x8000 gives 7680; height stays 0 for buildTimeline to derive.
        if (previewSize.width == 0 || previewSize.height == 0) {
            int max = background ? Math.max(320, edgeMax) : edgeMax;
            max = Math.min(7680, max);
            previewSize.set(max, 0);
        }

        snapshotAeReady = false;
        // A false return means the fragment is still being built, so the thread waits on lock
        // until the callback has added it and set snapshotAeReady.
        if (background && !aeBuilder.build(context, mvType, trackHolder.getScenes(), new AeFragmentBuilder.Callback() {
            @Override
            public void onBuilt(AEFragmentInternal fragment) {
                if (fragment != null) {
                    fragment.setUseAllScene(true);
                    addAeFragmentTrimmed(fragment, 0, 0, true);
                }
                synchronized (lock) {
                    snapshotAeReady = true;
                    lock.notifyAll();
                }
            }
        })) {
            // the fragment is built asynchronously; wait for the callback
            synchronized (lock) {
                try {
                    // The loop re-checks the flag after each wake-up; an interrupt ends the wait
                    // and layout goes on with whatever fragments exist.
                    while (!snapshotAeReady) {
                        lock.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        layoutSnapshot(background, timeOut);
    }

    /**
     * Lays out the snapshot editor using previewSize and the scenes.
     */
    private void layoutSnapshot(boolean backgroundFirst, int timeOut) {
        // Only the first AE fragment sets previewAspect; adding 0f forces float division, so 1080
        // over 1920 gives 0.5625. With no fragments previewAspect keeps its value.
        for (AeFragmentItem item : aeFragments) {
            previewAspect = item.getInfo().getWidth() / (item.getInfo().getHeight() + 0f);
            break;
        }
        buildTimeline(enhanceEditor, previewAspect, false, false, backgroundFirst);

        // The background flag is also raised when any scene uses COMBINATION_MODE, and it drives
        // both rotation and layout.
        boolean backgroundChecked = backgroundFirst;
        if (!backgroundFirst) {
            for (Scene scene : trackHolder.getScenes()) {
                if (scene.getPermutationMode() == PermutationMode.COMBINATION_MODE) {
                    backgroundChecked = true;
                    break;
                }
            }
        }
        enhanceEditor.setRotation(backgroundChecked);
        enhanceEditor.setOutputSize(previewSize.max());
        enhanceEditor.setLayout(true, (float) previewSize.width / previewSize.height, backgroundChecked, false, false, timeOut);
    }

    /**
     * Checks run in order: core initialized, not built for playback, no export running, auth; each
     * failure ends the call. The AE build then either calls doExport directly or from its callback
     * after adding the fragment.
     */
    public VirtualVideo export(Context context, String videoPath, VideoConfig videoConfig, ExportListener listener) {
        if (!CoreHelper.isInitialized()) {
            LogUtil.e("AlvaZa not be initialized.................");
            if (listener != null) {
                listener.onExportEnd(WHAT_EDITOR_NO_INITIALIZED, 0, "AlvaZa not be initialized");
            }
            return this;
        }
        if (playbackBuilt) {
            throw new IllegalArgumentException("Current object using for playback,Please create new one!");
        }
        // A non-null exportEditor is treated as an export in progress, so a second call reports
        // WHAT_INVALID_OPERATION and returns.
        if (exportEditor == null) {
            exportEditor = new EnhanceVideoEditor();
            exportEditor.reset();
        } else {
            Log.e("AlvaZa(VirtualVideo)", "Exporting.");
            if (listener != null) {
                listener.onExportEnd(WHAT_INVALID_OPERATION, 0, "Exporting");
            }
            return this;
        }

        int result = AlvaZaAuth.enableEditorBase();
        // Only fails when both auth checks return non-zero; the code -401 is reported with the
        // first check's result.
        if (result != 0 && AlvaZaAuth.enablePEAdv() != 0) {
            Log.e("AlvaZa(VirtualVideo)", "Export auth failed,result:" + result);
            if (listener != null) {
                listener.onExportEnd(-401, result, "AlvaZa auth faild");
            }
            return this;
        }
        AlvaZaAuth.checkExport();
        if (aeBuilder.build(context, mvType, trackHolder.getScenes(), new AeFragmentBuilder.Callback() {
            @Override
            public void onBuilt(AEFragmentInternal fragment) {
                if (fragment != null) {
                    fragment.setUseAllScene(true);
                    addAeFragmentTrimmed(fragment, 0, 0, true);
                }
                doExport(videoPath, videoConfig, listener);
            }
        })) {
            doExport(videoPath, videoConfig, listener);
        }
        return this;
    }

    /**
     * Overlays share defaultHolder with the watermark media used by setWatermark(MediaObject).
     */
    public synchronized void addOverLayMediaObject(MediaObject object) {
        defaultHolder.addMedia(object);
    }

    public synchronized void updateOverLayMediaObject(MediaObject object) {
        updateOverLayMediaObject(object, true);
    }

    public synchronized void updateOverLayMediaObject(MediaObject object, boolean trimLazy) {
        updateOverlayMedia(object, 0, trimLazy);
    }

    /**
     * Only anchors 0 and 1 are kept here, unlike the 0..2 range of the pip path; the object's own
     * visual is the insert point, getInsertAt(8) when it has none.
     */
    private synchronized void updateOverlayMedia(MediaObject object, int anchor, boolean trimLazy) {
        if (object == null || previewView == null) {
            return;
        }
        VisualM refInsertAt = defaultHolder.visualOf(object);
        if (anchor != 0 && anchor != 1) {
            anchor = 0;
        }
        if (refInsertAt != null) {
            defaultHolder.updateMedia(object, refInsertAt, false, anchor, trimLazy);
        } else {
            defaultHolder.updateMedia(object, getInsertAt(8), false, anchor, trimLazy);
        }
    }

    /**
     * 替换水印
     *
     * @param mediaObject
     */
    public void setWatermark(MediaObject mediaObject) {
        // Because overlays share defaultHolder, its first item is taken as the current watermark.
        // After build it is deleted unless it is the new object; before build only the update
        // below runs.
        if (previewView != null && defaultHolder.hasItems()) {
            MediaObject old = defaultHolder.getMedia().get(0);
            if (mediaObject == null) {
                defaultHolder.deleteMedia(old, true);
            } else {
                if (mediaObject != old) {
                    defaultHolder.deleteMedia(old, true);
                }
            }
        }
        if (mediaObject != null) {
            defaultHolder.updateMedia(mediaObject, getInsertAt(8), false, 0, true);
        }
    }

    public synchronized void deleteOverLayMediaObject(MediaObject object) {
        if (object == null || previewView == null) {
            return;
        }
        defaultHolder.deleteMedia(object, true);
        object.getInternalObj().detach();
    }


    /**
     * 获取预览宽高的接口
     */
    public interface PreviewSizeCallBack {
        /**
         * Receives the computed preview size, either during asyncGetPreviewSize itself or later
         * from the AE builder callback.
         */
        void onPreivewSize(Size size);
    }

    /**
     * Throws when the view or callback is null or no scene exists. The size starts as (max preview
     * edge, 0) and getMediaObjectOutSize fills in the rest; with MV type 0 no AE build runs and
     * the callback fires immediately with ratio 0.
     */
    public void asyncGetPreviewSize(VirtualVideoView virtualVideoView, PreviewSizeCallBack callback)
            throws InvalidArgumentException {

        if (virtualVideoView == null || callback == null || trackHolder.getScenes().size() == 0) {
            throw new InvalidArgumentException("asyncGetPreviewSize, param is null");
        }

        if (mvType == 0) {
            Size size = new Size(0, 0);
            size.set(virtualVideoView.getPreviewMaxWH(), 0);
            getMediaObjectOutSize(trackHolder.getScenes(), 0, size, false, false);
            callback.onPreivewSize(size);
        } else {
            if (aeBuilder.build(virtualVideoView.getContext(), mvType, trackHolder.getScenes(), new AeFragmentBuilder.Callback() {
                @Override
                public void onBuilt(AEFragmentInternal fragment) {
                    // Ratio 0 is used when no fragment was built.
                    float aspectRatio = 0;
                    if (fragment != null) {
                        aspectRatio = fragment.getAspectRatio();
                    }
                    Size size = new Size(0, 0);
                    size.set(virtualVideoView.getPreviewMaxWH(), 0);
                    getMediaObjectOutSize(trackHolder.getScenes(), aspectRatio, size, false, false);
                    callback.onPreivewSize(size);
                }
            })) {
                Size size = new Size(0, 0);
                size.set(virtualVideoView.getPreviewMaxWH(), 0);
                getMediaObjectOutSize(trackHolder.getScenes(), 0, size, false, false);
                callback.onPreivewSize(size);
            }
        }
    }

    /**
     * The output size comes from the config and the timeline is built for export. A project
     * ExportMediaBuilder can reduce to an existing file with an absolute path is copied to the
     * target, unless the clip holder has items; everything else is encoded by exportWithEditor.
     */
    private void doExport(String videoPath, final VideoConfig videoConfig, final ExportListener listener) {

        previewSize.set(videoConfig.getVideoWidth(),
                videoConfig.getVideoHeight());

        LogUtil.i("AlvaZa(VirtualVideo)", "Export config: " + videoConfig + " out:" + previewSize);
        aspectRatio = videoConfig.getAspectRatio();
        hwEncoder = videoConfig.isEnableHWEncoder();
        // The hardware encoder is only requested from buildTimeline when CoreUtils.hasP() returns
        // false.
        boolean useHWEncoder = hwEncoder && !CoreUtils.hasP();

        buildTimeline(exportEditor, videoConfig.getAspectRatio(), useHWEncoder, true, false);

        // Written back after buildTimeline because it may have switched the encoder off or changed
        // previewSize.
        videoConfig.enableHWEncoder(hwEncoder);
        videoConfig.setVideoSize(previewSize.getWidth(), previewSize.getHeight());
        String deviceInfo = " model:" + Build.MODEL
                + "  manufacturer:" + Build.MANUFACTURER
                + " sdk: " + Build.VERSION.SDK_INT
                + " release:" + Build.VERSION.RELEASE;
        LogUtil.i("AlvaZa(VirtualVideo)", "Export  fixed config:" + videoConfig
                + " \ndevice:" + deviceInfo);
        // The builder wins over a plain watermark: its view is applied to its path, then either
        // gravity with x and y adjustments or a show rect is copied into a new Watermark together
        // with its start and end times.
        if (watermarkBuilder != null) {
            MediaInfoReader.applyView(watermarkBuilder.getView(), watermarkBuilder.getPath());
            Watermark w = new Watermark(watermarkBuilder.getPath());
            if (watermarkBuilder.isGravityMode()) {
                w.setGravity(watermarkBuilder.getGravity());
                w.setXAdj(watermarkBuilder.getXAdj());
                w.setYAdj(watermarkBuilder.getYAdj());
            } else {
                w.setShowRect(watermarkBuilder.getShowRect());
            }
            w.setStartTime(watermarkBuilder.getStartTime());
            w.setEndTime(watermarkBuilder.getEndTime());
            applyWatermark(w, exportEditor);
        } else if (watermark != null) {
            applyWatermark(watermark, exportEditor);
        }
        if (trailer != null) {
            applyTrailer(exportEditor);
        }
        VideoConfiguration configuration = videoConfig
                .getVideoConfiguration();
        // An empty target path throws, which can happen inside the AE builder callback when export
        // went that way.
        if (TextUtils.isEmpty(videoPath)) {
            throw new IllegalArgumentException("Export filepath is null.");
        }
        File file = new File(videoPath);
        File pfile = file.getParentFile();
        // Missing parent directories are created before either the copy or the encoder writes the
        // file.
        if (pfile != null && !pfile.exists()) {
            pfile.mkdirs();
        }

        MediaObject object = ExportMediaBuilder.build(
                videoConfig.getAspectRatio(), videoConfig.getVideoWidth(), mvType, multipleFilters, musicList, watermarkBuilder, trailer,
                trackHolder.getScenes(), exportDurationMs, captions, liteCaptions, dewatermarks,
                blendEffects, endEffects, tailEffectSources,
                aeFragments, customDraws, effectSources);
        // Items in the clip holder always force the encoder path.
        if (clipHolder.hasItems()) {
            object = null;
        }
        LogUtil.i("AlvaZa(VirtualVideo)", "Export :" + videoPath + ">> " + object);
        // Only absolute paths are copied, since the path must begin with "/".
        if (object != null && !TextUtils.isEmpty(object.getMediaPath())
                && object.getMediaPath().startsWith("/")) {
            if (listener != null) {
                listener.onExportStart();
            }
            FileUtils.AsyncCopyFile(new File(object.getMediaPath()), file, new FileUtils.IExport2() {

                @Override
                public boolean onProgress(int current, int max) {
                    // While progress is below max the listener may cancel and auth is re-checked;
                    // both end the export and return true. Reaching max reports RESULT_SUCCESS,
                    // and a null listener never cancels.
                    if (current < max) {
                        if (listener != null
                                && !listener.onExporting(current, max)) {
                            finishExport();
                            listener.onExportEnd(VirtualVideo.WHAT_EXPORT_CANCEL, 0,
                                    "Export cancel");
                            return true;
                        }
                        if (!AlvaZaAuth.exportEnable()) {
                            finishExport();
                            if (listener != null) {
                                listener.onExportEnd(-401, 0, AlvaZaAuth.exportFailedMsg());
                            }
                            return true;
                        }
                    } else {
                        finishExport();
                        if (listener != null) {
                            listener.onExportEnd(VirtualVideo.RESULT_SUCCESS, 0, null);
                        }

                    }
                    return false;
                }

                /**
                 * 表示文件复制出错。
                 */
                @Override
                public void onError() {
                    // A copy error is reported as WHAT_EXPORT_CANCEL with the message "Export
                    // cancel".
                    finishExport();
                    if (listener != null) {
                        listener.onExportEnd(VirtualVideo.WHAT_EXPORT_CANCEL, 0,
                                "Export cancel");
                    }
                }
            });
        } else {
            exportWithEditor(videoPath, videoConfig, configuration, listener);
        }
    }

    /**
     * Drives the encoder and maps its callbacks onto the listener. The return value of export is
     * checked as well, so a failure at start is reported without waiting for onEnd.
     */
    private void exportWithEditor(String videoPath, VideoConfig videoConfig, VideoConfiguration configuration,
                                  final ExportListener listener) {
        int result = exportEditor.export(videoPath, configuration,
                videoConfig.getAudioConfiguration(), new EnhanceVideoEditor.ExportCallback() {
                    // Once set, later progress callbacks are ignored so cancel is not sent again
                    // on each tick.
                    private boolean cancelled;

                    @Override
                    public void onStart(EnhanceVideoEditor e) {
                        if (listener != null) {
                            listener.onExportStart();
                        }
                    }

                    @Override
                    public void onProgress(EnhanceVideoEditor e,
                                           int progress, int max) {
                        if (cancelled) {
                            return;
                        }
                        if (listener != null
                                && !listener.onExporting(progress, max)) {
                            cancelled = true;
                            exportEditor.cancel();
                        }
                        // Auth is re-checked on every progress tick, so losing it mid-export
                        // cancels the encoder.
                        if (!AlvaZaAuth.exportEnable()) {
                            cancelled = true;
                            exportEditor.cancel();
                        }
                    }

                    @Override
                    public void onEnd(EnhanceVideoEditor e, int result) {
                        // finishExport runs before the listener is told, in both the auth and the
                        // failure branch.
                        finishExport();
                        if (AlvaZaAuth.exportEnable()) {
                            if (listener != null) {
                                // Results MediaInfoReader counts as success pass straight through;
                                // others are reported as WHAT_CODE_CORE_INTERNAL with the raw
                                // result as the second argument.
                                if (MediaInfoReader.isSuccess(result)) {
                                    listener.onExportEnd(result, 0, null);
                                } else {
                                    listener.onExportEnd(WHAT_CODE_CORE_INTERNAL, result, null);
                                }
                            }
                        } else {
                            android.util.Log.e("AlvaZa(VirtualVideo)", "onSavePost: " + AlvaZaAuth.exportFailedMsg());
                            if (listener != null) {
                                listener.onExportEnd(-401, 0, AlvaZaAuth.exportFailedMsg());
                            }
                        }
                    }
                }, -1, false, videoConfig.getVideoDescription());
        // Any return below RESULT_SUCCESS ends the export at once; the same success mapping as
        // onEnd decides the reported code.
        if (result < RESULT_SUCCESS) {
            finishExport();
            if (listener != null) {
                if (MediaInfoReader.isSuccess(result)) {
                    listener.onExportEnd(result, 0, null);
                } else {
                    listener.onExportEnd(WHAT_CODE_CORE_INTERNAL, result, null);
                }
            }
        }
    }


    @Override
    protected void applyWatermark(Watermark w, EnhanceVideoEditor editor) {
        // Placement uses the current previewSize and the scenes, so it must follow buildTimeline.
        EditorHelper.addWatermark(w,
                editor, previewSize, trackHolder.getScenes(), false);
    }

    /**
     * Serves both the export editor and the preview's internal view, since both are
     * TimelineEditor.
     */
    private void applyTrailer(TimelineEditor editor) {
        EditorHelper.addTrailer(editor, trailer);

    }

    @Override
    public void reset() {
        // Must come before clearResources, which releases and nulls enhanceEditor.
        if (enhanceEditor != null) {
            enhanceEditor.clearCache();
        }
        clearResources();
    }

    /**
     * Returns fields to their constructed defaults, recycles audio, effects, pending models and
     * transitions, releases both editors and all holders, and nulls sceneUpdater, so edits that
     * need a built view fail until the next build.
     */
    @Override
    synchronized void clearResources() {
        super.clearResources();
        watermark = null;
        watermarkBuilder = null;
        trailer = null;
        aspectRatio = -1f;
        previewAspect = 0;
        playbackBuilt = false;
        removeMusic = false;
        mvType = 0;
        blendEffects.clear();
        if (currentVisuals != null)
            currentVisuals.clear();
        for (AudioObject item : originalAudios) {
            item.recycle();
        }
        originalAudios.clear();
        for (AudioObject item : musicVisuals) {
            item.recycle();
        }
        musicVisuals.clear();

        for (AnimationEffects item : endEffects) {
            item.recycle();
        }
        endEffects.clear();
        tailEffectSources.clear();
        for (AnimationEffects item : topEffects) {
            item.recycle();
        }
        topEffects.clear();
        effectSources.clear();

        // Music entries are only unbound from their audio objects, not recycled.
        for (Music entry : musicList) {
            entry.bindAudioObject(null);
        }
        musicList.clear();
        clearEffectLists();

        for (M m : pendingModels) {
            m.recycle();
        }
        pendingModels.clear();

        // Skipped when the last track list was built for preview.
        if (!skipImageCleanup) {
            int size = trackHolder.getScenes().size();
            for (int i = 0; i < size; i++) {
                List<MediaObject> medias = trackHolder.getScenes().get(i)
                        .getAllMedia();
                if (medias != null) {
                    for (int j = 0, SIZE = medias.size(); j < SIZE; j++) {
                        medias.get(j).cleanBindImageObjectInternal();
                    }
                }
            }
        }

        // Nulling the editors lets the next snapshot or export create fresh ones, and lets export
        // pass its running-export check again.
        if (exportEditor != null) {
            exportEditor.release();
            exportEditor = null;
        }
        if (enhanceEditor != null) {
            enhanceEditor.release();
            enhanceEditor = null;
        }
        backgroundMedia.clear();
        mvFilterEnabled = true;
        clearAeFragments();
        if (customDraw != null) {
            customDraw.recycle();
            customDraw = null;
        }
        if (endMedia != null) {
            endMedia.release();
            endMedia = null;
        }
        clipHolder.release();
        defaultHolder.release();
        trackHolder.release();

        if (customDraws != null)
            customDraws.clear();

        sceneUpdater = null;


        if (this.transitions != null && !this.transitions.isEmpty()) {
            for (T item : transitions) {
                item.recycle();
            }
            this.transitions.clear();
        }
        // Ends with a request to the JVM to collect garbage.
        System.gc();
    }

    /**
     * Builds a new instance and copies each item through its own copy(): scenes, particles,
     * doodles, captions, lite captions, dewatermarks, both effect source lists, background media
     * and custom draws, plus the MV type. Music, pips, AE fragments, watermark, trailer, end media
     * and filter settings are not carried over.
     */
    public VirtualVideo copy() {
        VirtualVideo copy = new VirtualVideo();

        int size = trackHolder.getScenes().size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                copy.trackHolder.getScenes().add(trackHolder.getScenes().get(i).copy());
            }
        }

        if (particles.size() > 0) {
            for (int i = 0, sizeParticle = particles.size(); i < sizeParticle; i++) {
                copy.particles.add(particles.get(i).copy());
            }
        }

        if (doodles.size() > 0) {
            for (int i = 0, sizeDoodle = doodles.size(); i < sizeDoodle; i++) {
                copy.doodles.add(doodles.get(i).copy());
            }
        }

        // Only the three caption types are copied, with CaptionLiteObject tested first; entries of
        // other types are dropped.
        for (Object caption : captions) {
            if (caption instanceof CaptionLiteObject) {
                copy.captions.add(((CaptionLiteObject) caption).copy());
            } else if (caption instanceof CaptionObject) {
                copy.captions.add(((CaptionObject) caption).copy());
            } else if (caption instanceof CaptionExtObject) {
                copy.captions.add(((CaptionExtObject) caption).copy());
            }

        }

        int sizeLite = liteCaptions.size();
        if (sizeLite > 0) {
            for (int i = 0; i < sizeLite; i++) {
                copy.liteCaptions.add(liteCaptions.get(i).copy());
            }
        }

        int sizeDewater = dewatermarks.size();
        if (sizeDewater > 0) {
            for (int i = 0; i < sizeDewater; i++) {
                copy.dewatermarks.add(dewatermarks.get(i).copy());
            }
        }
        sizeLite = tailEffectSources.size();
        if (sizeLite > 0) {
            for (int i = 0; i < sizeLite; i++) {
                copy.tailEffectSources.add(tailEffectSources.get(i).copy());
            }
        }
        sizeLite = effectSources.size();
        if (sizeLite > 0) {
            for (int i = 0; i < sizeLite; i++) {
                copy.effectSources.add(effectSources.get(i).copy());
            }
        }

        if ((sizeLite = backgroundMedia.size()) > 0) {
            for (int i = 0; i < sizeLite; i++) {
                copy.backgroundMedia.add(backgroundMedia.get(i).copy());
            }
        }
        copy.setMV(mvType);
        if ((sizeLite = customDraws.size()) > 0) {
            for (int i = 0; i < sizeLite; i++) {
                CustomDrawObject drawObject = customDraws.get(i).copy();
                // Custom draws whose copy returns null are skipped.
                if (drawObject != null) {
                    copy.customDraws.add(drawObject);
                }
            }
        }
        return copy;
    }

    /**
     * Toggles the AE builder; addCustomDraws then measures fragments by visual end instead of end
     * time.
     */
    public void setIsZishuo(boolean isZishuo) {
        aeBuilder.setEnabled(isZishuo);
    }

    /**
     * A null view returns silently and an uninitialized core is reported through
     * view.onBuildError. previewView and the track holder binding are set before the AE build so
     * its callback can use them.
     */
    public synchronized void build(final VirtualVideoView view)
            throws InvalidStateException {
        if (view == null) {
            return;
        }
        if (!CoreHelper.isInitialized()) {
            LogUtil.e("AlvaZa  not be initialized.................");
            view.onBuildError(WHAT_EDITOR_NO_INITIALIZED, 0,
                    "AlvaZa  not be initialized");
            return;
        }
        LogUtil.d("AlvaZa(VirtualVideo)", "build: " + view);
        previewView = view;
        view.bindTrackHolder(trackHolder);
        if (aeBuilder.build(view.getContext(), mvType,
                trackHolder.getScenes(), new AeFragmentBuilder.Callback() {
                    @Override
                    public void onBuilt(AEFragmentInternal fragment) {
                        // The callback sets the frame rate, takes the fragment's aspect ratio and
                        // adds it over all scenes before buildView runs.
                        previewView.setPreviewFrameRate(aeBuilder.getFrameRate());
                        if (fragment != null) {
                            view.setPreviewAspectRatio(fragment.getAspectRatio());
                            fragment.setUseAllScene(true);
                            addAeFragmentTrimmed(fragment, 0, 0, true);
                        }
                        buildView(view);
                    }
                })) {
            buildView(view);
        }

    }

    /**
     * Hands the current fragment list to the AE builder.
     */
    void applyAeFragments() {
        if (aeBuilder != null) {
            aeBuilder.setFragments(aeFragments);
        }
    }

    /**
     * Asks the AE builder to restore the current fragment list.
     */
    void restoreAeFragments() {
        if (aeBuilder != null && aeFragments != null) {
            aeBuilder.restoreFragments(aeFragments);
        }
    }

    /**
     * Resets the view, derives previewSize and previewAspect, then builds tracks in a fixed order;
     * collectAeFragments must come before addCustomDraws, which gathers those fragments. It ends
     * by seeking to 0, creating the SceneUpdater over currentVisuals and marking the instance as
     * built for playback.
     */
    private void buildView(final VirtualVideoView view) {
        view.reset();
        // Starts as (max preview edge, 0); getMediaObjectOutSize fills the missing side and
        // returns the ratio.
        previewSize.set(view.getPreviewMaxWH(), 0);
        float ratio = getMediaObjectOutSize(
                trackHolder.getScenes(),
                view.getPreviewAspectRatio(), previewSize);
        previewAspect = ratio;
        currentVisuals = new ArrayList<>();
        transitions.clear();
        // A fragment marked for all scenes replaces the scene track list, so no scene visuals or
        // transitions are created then.
        if (!hasAllSceneAeFragment()) {
            currentVisuals = createTrackList(view, false, false);
            mvList.addAll(currentVisuals);

            List<T> items = transitionsFromTimeline();
            if (!items.isEmpty()) {
                transitions.addAll(items);
            }
        }

        trackHolder.setSize(previewSize);
        addBackgroundVisuals(view.getContext(), currentVisuals, false);
        collectAeFragments();

        addCustomDraws(view.getContext(), currentVisuals, false);

        exportHelper = new ExportHelper(view.getExtVirtualView());
        buildEditorTracks(view.getContext(), exportHelper, currentVisuals, transitions);

        fitPreview(view);
        if (trailer != null) {
            applyTrailer(view.getInternalView());
        }

        view.finishBuild();
        view.seekTo(0);
        view.setBuildVirtualVideo(this);
        sceneUpdater = new SceneUpdater(trackHolder, view, currentVisuals, view.getExtVirtualView());
        playbackBuilt = true;
    }

    /**
     * True when any fragment is flagged to use all scenes.
     */
    private boolean hasAllSceneAeFragment() {
        for (AeFragmentItem item : aeFragments) {
            if (item.info.isUseAllScene()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Images take the motion intrinsic duration and videos the intrinsic duration, times 1000 and
     * truncated, so 2.5 gives 2500; other media types are skipped. Each object is laid out over
     * the full previewSize.
     */
    private void addBackgroundVisuals(Context context, List<VisualM> addTo, boolean longestDuration) {
        mediaBackgroundVisuals.clear();
        for (MediaObject media : backgroundMedia) {
            ImageObject object = null;
            if (media.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
                object = new ImageObject(media.getMediaPath(),
                        (int) (media.getMotionIntrinsicDuration() * 1000),
                        media.getWidthInternal(), media.getHeightInternal());
            } else if (media.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                object = new VideoObject(media.getMediaPath(),
                        (int) (media.getIntrinsicDuration() * 1000), media.getWidthInternal(), media.getHeightInternal(),
                        media.isHasAudio());
            } else {
                continue;
            }
            Rect imageRect = new Rect();
            imageRect.set(0, 0, previewSize.width, previewSize.height);
            MediaObjectBuilder.build(context, object, media, longestDuration, imageRect, new Rect(
                            imageRect), false, false
            );
            if (media.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                VideoObject videoObject = (VideoObject) object;
                // Uses the ranges set by MediaObjectBuilder, before the media's own trim and
                // timeline are applied below: a timeline of 0..10000 with trim 0..4000 turns
                // looping on.
                int timelineDuration = videoObject.getTimelineEnd() - videoObject.getTimelineStart();
                if (timelineDuration > 0 && timelineDuration > videoObject.getTrimEnd() - videoObject.getTrimStart()) {
                    videoObject.setLoop(true);
                }
                // Trim and timeline only override when end is greater than start, so an unset 0..0
                // range keeps the builder's values.
                if (media.getTrimEnd() > media.getTrimStart())
                    videoObject.setTrimRange(MiscUtils.s2ms(media.getTrimStart()),
                            MiscUtils.s2ms(media.getTrimEnd()));
                if (media.getTimelineTo() > media.getTimelineFrom())
                    videoObject.setTimeline(MiscUtils.s2ms(media.getTimelineFrom()),
                            MiscUtils.s2ms(media.getTimelineTo()));
                videoObject.setAudioMute(media.isAudioMute());
                videoObject.setMixFactor(media.getMixFactor());
                videoObject.setMixFactorPoints(MusicParamsFactory.buildMixFactorPoints(media.getMixFactorPoints()));
                videoObject.setSpeed(media.getSpeed(), media.getSpeedHoldPitch());
                videoObject.setSpeedCurvePoints(media.getSpeedCurvePoints());
                videoObject.setForceSWDecoder(media.isForceSWDecoder());
                // Mix mode 2 for an independent mix factor, otherwise 0.
                videoObject.setMixMode(media.isIndependentMixFactor() ? 2 : 0);
            }
            mediaBackgroundVisuals.add(object);
        }

        // Background visuals are put at the front of the list, ahead of the scene visuals.
        addTo.addAll(0, mediaBackgroundVisuals);
    }

    /**
     * The local list shadows the customDraws field; the drawing code reaches the field through
     * VirtualVideo.this. Fragments are prepared first so their visuals and audio exist before
     * being gathered.
     */
    private void addCustomDraws(Context context, List<VisualM> addTo, boolean longestDuration) {
        List<TimelineFragment> customDraws = new ArrayList<>();
        aeBuilder.prepareFragments(context, aeFragments, previewSize.max(), longestDuration, previewSize);

        // Float.MIN_VALUE is the smallest positive float, so end never drops below zero; start and
        // end span every custom draw and fragment.
        float start = Float.MAX_VALUE, end = Float.MIN_VALUE;
        for (CustomDrawObject item : this.customDraws) {
            start = Math.min(item.getTimelineFrom(), start);
            end = Math.max(item.getTimelineTo(), end);
            item.fixMediaList(previewSize);
            addTo.addAll(item.getMGroupList());
            originalAudios.addAll(item.getOriginalAudios());
        }
        for (AeFragmentItem item : aeFragments) {
            start = Math.min(start, item.getStartTime());
            // With the AE builder enabled a fragment ends at its visual end, otherwise at its end
            // time.
            if (aeBuilder.isEnabled()) {
                end = Math.max(end, item.getVisualEnd());
            } else {
                end = Math.max(end, item.getEndTime());
            }
            customDraws.add(item);
            addTo.addAll(item.getVisuals());
            originalAudios.addAll(item.getAudios());
        }
        if (customDraws.size() > 0 || this.customDraws.size() > 0) {
            // The span sets the draw duration: a custom draw over 1..5 and a fragment over 0..8
            // give 8, so 8000.
            float deltaTime = (end - start);
            int duration = (int) (deltaTime * 1000);
            LogUtil.i("AlvaZa(VirtualVideo)", "buildCustomDraw: " + duration + " " + customDraws);
            customDraw = new CustomDrawM(duration) {
                Paint paint = new Paint();

                @Override
                public void draw(Canvas canvas, float progress) {
                    paint.setAntiAlias(true);
                    paint.setColor(-1);
                    // Progress maps onto the span from 0: with a span of 8, progress 0.5 gives
                    // time 4.
                    float time = deltaTime * progress;
                    Rect clip = canvas.getClipBounds();
                    for (CustomDrawObject item : VirtualVideo.this.customDraws) {
                        // Custom objects with a positive duration are drawn while time lies in
                        // their half-open range.
                        if (item.getDuration() > 0 && item.getTimelineFrom() <= time && time < item.getTimelineTo()) {
                            CustomDrawRenderer.draw(canvas, trackHolder, item, time, clip, paint);
                        }
                    }
                    for (TimelineFragment item : customDraws) {
                        // Fragments draw inside their half-open range and also at their exact end
                        // when progress is 1; more than 10 past its end, a fragment stays visible
                        // only if it starts at 0.
                        if ((time >= item.getStartTime()) && (time < item.getEndTime()) || (progress == 1f && time == item.getEndTime())) {
                            CustomDrawRenderer.drawFragment(canvas, item, time, clip, paint);
                        } else if (time > item.getEndTime() + 10 && item instanceof AeFragmentItem) {
                            ((AeFragmentItem) item).setVisible(item.getStartTime() == 0f);
                        }
                    }
                }
            };
            customDraw.setTimeline(0, duration);
            // Filters are added in list order; the first one is flagged true.
            for (int i = 0, SIZE = filterConfigs.size(); i < SIZE; i++) {
                VisualFilterConfig filter = filterConfigs.get(i);
                customDraw.addFilter(filter.getId(), filter.build(), i == 0);
            }
            customDraw.finish();
            trackHolder.setCustomDraw(customDraw);
        }
    }

    /**
     * Rebuilds the per-scene fragment entries: the previous ones are removed first so repeated
     * builds do not duplicate them. Each scene contributes at most its first fragment, shifted by
     * the summed duration of earlier scenes and with trim start 0; with scenes of 3 and 4.5, a
     * second-scene fragment at 0.5 lands at 3.5.
     */
    private void collectAeFragments() {
        aeFragments.removeAll(sceneAeFragments);
        sceneAeFragments.clear();
        float duration = 0;
        int size = trackHolder.getScenes().size();
        for (int stage = 0; stage < size; stage++) {
            Scene scene = trackHolder.getScenes().get(stage);
            List<AeFragmentItem> items = scene.getAllAEFragmentList();
            if (items != null) {
                for (int offset = 0, max = Math.min(1, items.size()); offset < max; offset++) {
                    AeFragmentItem clone = items.get(offset);
                    AeFragmentItem item = new AeFragmentItem(clone.getInfo(), clone.getStartTime() + duration,
                            0, clone.getTrimEnd(), false);
                    aeFragments.add(item);
                    sceneAeFragments.add(item);
                }
            }
            // The running offset is a float, so fractional scene durations are kept.
            duration += scene.getDuration();
        }
    }


    /**
     * Size is recomputed only when a side is not positive: export with a positive ratio asks
     * MediaInfoReader, otherwise it is derived from the scenes, or from resolveOutputSize when
     * there are none. The track pipeline then matches buildView, and the end media is appended
     * last.
     */
    private synchronized void buildTimeline(EnhanceVideoEditor editor, float aspectRatio,
                                            boolean hwEncoder, boolean export, boolean combine) {
        LogUtil.i("AlvaZa(VirtualVideo)", "build: " + export + " " + hwEncoder + " " + aspectRatio + "  " + previewSize);
        if (previewSize.width <= 0 || previewSize.height <= 0) {
            if (export && aspectRatio > 0) {
                MediaInfoReader.setSize(aspectRatio, hwEncoder, previewSize);
            } else {
                if (trackHolder.getScenes().size() == 0) {
                    resolveOutputSize(aspectRatio, previewSize, !export && hwEncoder);
                } else {
                    getMediaObjectOutSize(trackHolder.getScenes(), aspectRatio, previewSize, !export && hwEncoder, false);
                }
            }
        }
        LogUtil.i("AlvaZa(VirtualVideo)", "build: " + previewSize);
        if (export) {
            // A landscape output switches this.hwEncoder off; doExport copies that into the
            // config.
            boolean landscape = MediaInfoReader.isLandscape(previewSize, hwEncoder);
            if (landscape) {
                this.hwEncoder = false;
            }
            LogUtil.i("AlvaZa(VirtualVideo)", "build:" + hwEncoder + " aspectRatio:" + aspectRatio + " mOutputSize:" + previewSize);
        }
        List<VisualM> addTo = new ArrayList<>();
        List<T> trans = new ArrayList<>();
        if (!hasAllSceneAeFragment()) {
            addTo = createTrackList(editor, !export, combine);
            mvList.addAll(addTo);
            trans = transitionsFromTimeline();
        }
        // Backgrounds use longestDuration when not exporting, custom draws when exporting.
        addBackgroundVisuals(EnhanceVideoEditor.getContext(), addTo, !export);
        collectAeFragments();
        addCustomDraws(EnhanceVideoEditor.getContext(), addTo, export);

        int maxDuration = buildEditorTracks(EnhanceVideoEditor.getContext(), new ExportHelper(editor), addTo, trans);

        if (endMedia != null) {
            MediaObject mediaObject = endMedia.getPrimaryMedia();
            if (mediaObject != null) {
                // The negated test also catches NaN; any invalid range moves the end media after
                // the longer of the track duration and the custom draw. Tracks of 12000 with a
                // custom draw of 15000 start it at ms2s(15000) and end it one media duration
                // later.
                if (!(mediaObject.getTimelineFrom() >= 0) || !(mediaObject.getTimelineFrom() < mediaObject.getTimelineTo())) {
                    float timelineFrom;
                    if (customDraw != null) {
                        timelineFrom = MiscUtils.ms2s(Math.max(maxDuration, customDraw.getDuration()));
                    } else {
                        timelineFrom = MiscUtils.ms2s(maxDuration);
                    }
                    mediaObject.setTimelineRange(timelineFrom, mediaObject.getDuration() + timelineFrom);
                }
                endMedia.layout(EnhanceVideoEditor.getContext(), previewSize, false);
                for (MediaObject object : endMedia.getMediaList()) {
                    editor.addVisual(object.getInsertAtImp());
                }
            }
        }
    }

    /**
     * Builds effect animations, lays out clips, pips, main tracks, doodles, captions, overlays and
     * music into the helper in a fixed order, applies filters and returns the helper's total
     * duration.
     */
    private int buildEditorTracks(Context context, ExportHelper exportHelper, List<VisualM> rawTracks, List<T> transitions) {
        List<AnimationEffects> list = animationsFrom(effectSources);
        if (list.size() > 0) {
            topEffects.addAll(list);
        }
        clipHolder.layout(context, previewSize, false);

        list = animationsFrom(tailEffectSources);
        if (list.size() > 0) {
            endEffects.addAll(list);
        }

        // The last flag is true for preview and false for export.
        pipHolder.layout(context, previewSize, false, trackConfig, !exportHelper.isExport());

        exportHelper.layoutTracks(rawTracks, topEffects,
                clipHolder.getMediaList(), endEffects, customDraw, particles, pipHolder.getPips(), previewSize.width, previewSize.height);

        exportHelper.layoutDoodles(doodles, previewSize.width, previewSize.height);
        // captionMasks, mosaicVisuals and watermarkEffects are cleared before refilling, so
        // repeated builds do not duplicate them.
        captionMasks.clear();
        for (Scene scene : trackHolder.getScenes()) {
            // Precondition: each scene has at least one media. Only the first media's mask caption
            // is used, timed from the scene's MGroup when one exists.
            MediaObject firstMedia = scene.getAllMedia().get(0);
            MaskObject mask = firstMedia.getMaskObject();
            if (mask != null) {
                CaptionExtObject extCaption = mask.getCaption();
                if (extCaption != null) {
                    try {
                        extCaption.setVirtualVideo(this, previewView);
                        MGroup mGroup = scene.getExtScene().getMGroup();
                        if (mGroup != null) {
                            extCaption.setTimeline(MiscUtils.ms2s(mGroup.getTimelineStart()), MiscUtils.ms2s(mGroup.getTimelineEnd()));
                        }
                    } catch (InvalidArgumentException e) {
                    }
                    captionMasks.add(EffectUtils.CaptionTrackBuilder.build(extCaption, previewSize, !exportHelper.isExport()));
                }
            }
        }
        for (MediaObject mediaObject : clipHolder.getMedia()) {
            MaskObject mask = mediaObject.getMaskObject();
            if (mask == null) {
                continue;
            }
            CaptionExtObject extCaption = mask.getCaption();
            if (extCaption == null) {
                continue;
            }
            try {
                extCaption.setVirtualVideo(this, previewView);
                // Clip captions follow their media's timeline range.
                extCaption.setTimeline(mediaObject.getTimelineFrom(), mediaObject.getTimelineTo());
            } catch (InvalidArgumentException e) {
            }
            captionMasks.add(EffectUtils.CaptionTrackBuilder.build(extCaption, previewSize, !exportHelper.isExport()));
        }
        captionMasks.addAll(buildCaptionList(!exportHelper.isExport()));
        mosaicVisuals.clear();
        mosaicVisuals.addAll(collectMosaicVisuals());
        watermarkEffects.clear();
        watermarkEffects.addAll(collectWatermarkEffects());

        defaultHolder.layout(context, previewSize, false);
        exportHelper.layoutOverlays(mvFilterEnabled, mvType, removeMusic,
                this.mvFactor, mediaItems, mvVisuals, blendEffects, filterConfigs,
                watermarkEffects, mosaicVisuals, blendVisuals(), captionMasks,
                transitions, defaultHolder.getMediaList());

        exportHelper.layoutMusic(originalAudios, musicVisuals);

        // Audio bound to lite captions is laid out after the music tracks.
        for (CaptionItem item : captions) {
            if (item instanceof CaptionLiteObject) {
                List<AudioObject> audios = ((CaptionLiteObject) item).getBindInternalAudioList();
                if (audios != null) {
                    for (AudioObject audio : audios) {
                        exportHelper.layoutAudio(audio);
                    }
                }
            }
        }
        applyFilterConfigs();
        return exportHelper.getDuration();
    }

    /**
     * Only after build, when exportHelper exists.
     */
    private void updateExporterFilters() {
        if (exportHelper != null) {
            exportHelper.setFilters(mvVisuals, mediaItems, filterConfigs);
        }
    }

    /**
     * Re-adds every filter with the first flagged true, then finishes the draw so the change takes
     * effect.
     */
    private void refreshCustomDrawFilters() {
        if (customDraw != null) {
            for (int i = 0; i < filterConfigs.size(); i++) {
                customDraw.addFilter(filterConfigs.get(i).getId(), filterConfigs.get(i).build(), i == 0);
            }
            customDraw.finish();
        }
    }

    /**
     * Clears the view's music, then re-adds original audios before MV music.
     */
    public synchronized void updateMusic(VirtualVideoView view) {
        view.getExtVirtualView().clearMusic();
        for (int i = 0; i < originalAudios.size(); i++) {
            AudioObject audio = originalAudios.get(i);
            view.getExtVirtualView().addAudio(audio);

        }

        for (int j = 0; j < musicVisuals.size(); j++) {
            AudioObject audio = musicVisuals.get(j);
            view.getExtVirtualView().addAudio(audio);

        }
    }

    /**
     * Removes and recycles the media's current animations from the view, rebuilds them from its
     * effect sources and inserts them at getInsertAt(3) before refreshing.
     */
    public void updateEffects(VirtualVideoView view, MediaObject obj) {
        List<AnimationEffects> effects = obj.getInternalObj().getEffects();
        if (effects != null) {
            for (AnimationEffects item : effects) {
                view.removeEffect(item, false);
                item.recycle();
            }
            obj.getInternalObj().setEffects((List<AnimationEffects>) null);
        }

        obj.getInternalObj().clearEffects();
        List<AnimationEffects> appears = animationsFrom(obj.getInternalObj()
                .getEffectSources());
        if (appears.size() > 0) {
            obj.getInternalObj().setEffects(appears);
        }
        for (AnimationEffects item : appears) {
            view.addEffect(item, getInsertAt(3), false, false);
        }
        view.refresh();
    }

    /**
     * Duplicates by equals are rejected; returns true only when the particle was added. Works
     * before build.
     */
    public final boolean addParticle(Particle particle) {
        if (!particles.contains(particle)) {
            particles.add(particle);
            return true;
        }
        return false;
    }

    /**
     * @param particle
     */
    public final void updateParticle(Particle particle) {
        // Requires a built view: a new particle adds its effect to the view, one already held just
        // refreshes its config.
        if (particle == null || previewView == null) {
            return;
        }
        if (addParticle(particle)) {
            previewView.getExtVirtualView().addEffect(particle.getEffect(), false);
        } else {
            particle.refreshConfig();
        }
        previewView.refresh();
    }

    public final void deleteParticle(Particle particle) {
        if (particle == null || previewView == null) {
            return;
        }
        // The effect leaves the view before the particle is recycled.
        previewView.getExtVirtualView().removeEffect(particle.getEffect(), false);
        particle.recycle();
        particles.remove(particle);
        previewView.refresh();
    }

    /**
     * set music apply filter.
     *
     * @param filterPath the filter path.
     * @param type       the type.
     */
    public VirtualVideo setMusicFilter(final String filterPath,
                                       MusicFilterType type) {
        setMusicFilter(filterPath, type, 0f);
        return this;
    }

    /**
     * set music apply filter.
     *
     * @param filterPath the filter path.
     * @param type       the type.
     * @param factor     the factor.
     */
    public VirtualVideo setMusicFilter(final String filterPath,
                                       MusicFilterType type, float factor) {
        return setMusicFilter(filterPath, type, factor, null, null);
    }

    public VirtualVideo setMusicFilter(final String filterPath,
                                       MusicFilterType type,
                                       float factor,
                                       MusicFilterType.MusicReverbOption[] reverbOptions,
                                       MusicFilterType.MusicReverbOption[] durationOptions) {
        setMusicFilter(filterPath, type, factor, reverbOptions, durationOptions, 0f);
        return this;
    }

    /**
     * set music apply filter.
     *
     * @param filterPath      the filter path.
     * @param type            the type.
     * @param factor          the factor.
     * @param reverbOptions   the MusicReverbOption
     * @param durationOptions the MusicReverbOption
     */
    public VirtualVideo setMusicFilter(final String filterPath,
                                       MusicFilterType type,
                                       float factor,
                                       MusicFilterType.MusicReverbOption[] reverbOptions,
                                       MusicFilterType.MusicReverbOption[] durationOptions,
                                       float apulsatorDb) {
        return setMusicFilter(filterPath, type, factor, reverbOptions, durationOptions, apulsatorDb, null);
    }

    /**
     * 使用时间线上的原音、mv音、音效音，配置音频滤镜
     *
     * @param filterPath
     * @param type
     * @param factor
     * @param reverbOptions
     * @param durationOptions
     * @param apulsatorDb
     * @param ffmpegFilter    可自定义调整特效
     * @return
     */
    public VirtualVideo setMusicFilter(final String filterPath,
                                       MusicFilterType type,
                                       float factor,
                                       MusicFilterType.MusicReverbOption[] reverbOptions,
                                       MusicFilterType.MusicReverbOption[] durationOptions,
                                       float apulsatorDb, String ffmpegFilter) {
        // Applies only to the track videos and original audios; musicList is not touched by this
        // overload.
        EditorHelper.applyMusicFilter(trackHolder.getVideos(), originalAudios, filterPath, type, factor, reverbOptions, durationOptions, apulsatorDb, ffmpegFilter);
        return this;
    }

    /**
     * 音频添加失真效果
     *
     * @param apulsatorDB
     * @return
     */
    public VirtualVideo setApulsatorDB(float apulsatorDB) {
        // Stored in the shared params, then pushed to every audio target.
        trackHolder.getParams().setApulsatorDB(apulsatorDB);
        refreshMusicFilters();
        return  this;
    }

    public VirtualVideo setFFmpegFitler(String ffmpegFilter  ) {
        trackHolder.getParams().setFFmpegFilter(ffmpegFilter);
        refreshMusicFilters();
        return  this;
    }


    /**
     * set of the music filter.
     *
     * @param type the type.
     */
    public VirtualVideo setMusicFilter(MusicFilterType type) {
        // Default factor 0.5.
        setMusicFilter(type, 0.5f);
        return this;
    }

    /**
     * set of the music filter.
     *
     * @param type     the type.
     * @param factor   the factor.
     */
    public VirtualVideo setMusicFilter(MusicFilterType type, float factor) {
        return setMusicFilter(type, factor, null, null);
    }

    /**
     * set of the music filter.
     *
     * @param type     the type.
     * @param factor   the factor.
     */
    public VirtualVideo setMusicFilter(MusicFilterType type, float factor,
                                       MusicFilterType.MusicReverbOption[] reverbOptions,
                                       MusicFilterType.MusicReverbOption[] durationOptions) {
        return setMusicFilter(type, factor, reverbOptions, durationOptions, null, null);
    }

    public VirtualVideo setMusicFilter(MusicFilterType type, float factor,
                                       MusicFilterType.MusicReverbOption[] reverbOptions,
                                       MusicFilterType.MusicReverbOption[] durationOptions,
                                       int[] freqs, float[] eqs) {
        // Null means the normal filter. Only the custom type stores factor and options, with
        // factor clamped to 0..1, so 1.7 gives 1 and -0.2 gives 0; other types store only the
        // type.
        if (type == null) {
            type = MusicFilterType.MUSIC_FILTER_NORMAL;
        }
        MusicFilterParams param = trackHolder.getParams();
        param.setType(type);
        if (type == MusicFilterType.MUSIC_FILTER_CUSTOM) {
            param.setCustom(Math.min(1, Math.max(0, factor)), reverbOptions, durationOptions, freqs, eqs);
        }
        refreshMusicFilters();
        return this;
    }

    /**
     * Pushes the shared params to track videos and original audios as an ordinal plus built
     * params, and to each Music entry as separate fields; MusicParamsFactory.build runs once per
     * audio.
     */
    private void refreshMusicFilters() {
        MusicFilterParams param = trackHolder.getParams();
        MusicFilterType type = param.getType();
        List<VideoObject> videoAudios = trackHolder.getVideos();
        for (int i = 0; i < videoAudios.size(); i++) {
            videoAudios.get(i).setMusicFilter(type.ordinal(), MusicParamsFactory.build(param));
        }

        for (int j = 0; j < originalAudios.size(); j++) {
            originalAudios.get(j).setMusicFilter(type.ordinal(), MusicParamsFactory.build(param));
        }
        for (int i = 0; i < musicList.size(); i++) {
            Music entry = musicList.get(i);
            entry.setMusicFilter(type, param.getFactor(), param.getReverbOptions(), param.getDurationOptions());
            entry.setApulsatorDB(param.getApulsatorDB());
            entry.setFFmpegFilter(param.getFFmpegFilter());
        }


    }

    /**
     * 配置原始视频音频与音频轨混合因子
     *
     * @param factor 混合因子.
     */
    public void setOriginalMixFactor(int factor) {
        // Also writes to every AudioObject in mediaItems, the same objects setMVFactor writes, so
        // whichever runs last wins there.
        trackHolder.setMixFactor(factor);
        for (int i = 0; i < originalAudios.size(); i++) {
            originalAudios.get(i).setMixFactor(factor);
        }
        if (mediaItems != null) {
            for (M item : mediaItems) {
                if (item instanceof AudioObject) {
                    ((AudioObject) item).setMixFactor(factor);
                }
            }
        }
    }

    /**
     * 配置原始视频音频与音频轨混合因子
     *
     * @param path   媒体路径.
     * @param factor 混合因子.
     */
    public void setOriginalMixFactor(String path, int factor) {
        // Null or empty paths are ignored; audios match by exact path equality.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        trackHolder.setMixFactorByPath(path, factor);
        for (int i = 0; i < originalAudios.size(); i++) {
            AudioObject audio = originalAudios.get(i);
            if (path.equals(audio.getMediaPath())) {
                audio.setMixFactor(factor);
            }
        }
    }

    /**
     * Only MV music takes this factor; original audios keep theirs.
     */
    public void setMusicMixFactor(int factor) {
        for (int i = 0; i < musicVisuals.size(); i++) {
            musicVisuals.get(i).setMixFactor(factor);
        }
    }

    /**
     * Picks the TimelineEditor from a view or editor argument, null otherwise, and builds the
     * track list through a fresh TimingConstants over the current state.
     */
    private List<VisualM> createTrackList(Object view,
                                          boolean preview, boolean combine) {
        Context context = EnhanceVideoEditor.getContext();
        skipImageCleanup = preview;
        mvList.clear();

        pendingModels.clear();
        TimelineEditor editor = null;
        if (view instanceof VirtualVideoView) {
            editor = ((VirtualVideoView) view).getInternalView();
        } else if (view instanceof EnhanceVideoEditor) {
            editor = (TimelineEditor) view;
        }

        helper = new TimingConstants(context, previewSize, aspectRatio,
                hwEncoder, exportDurationMs, originalAudios, aeBuilder, tailEffectSources, trackHolder);
        try {
            return helper.build(skipImageCleanup, combine);
        } finally {
            // Runs even if build throws; pure preview without combine leaves the track holder's
            // editor unchanged.
            if (!preview || combine) {
                trackHolder.setEditor(editor);
            }
        }
    }

    private List<AnimationEffects> animationsFrom(
            List<com.alvaza.models.internal.EffectEntry> sources) {
        return EditorHelper.effectsToAnimations(sources);
    }

    /**
     * Rebuilt from the lite captions and previewSize on every call.
     */
    private List<BlendVisualM> blendVisuals() {
        return EffectUtils.EffectListBuilder.build(liteCaptions, previewSize);
    }

    /**
     * @param effect
     */
    public void addMVEffect(BlendEffectObject effect) {
        // Cleared by setMV, so add after choosing the MV type.
        blendEffects.add(effect);
    }

    /**
     * Sets the using AEFragment.
     *
     * @param aeFragment AE
     */
    public VirtualVideo addAEFragment(AEFragmentInfo aeFragment) {
        return addAeFragmentInternal(aeFragment, 0, false);
    }


    /**
     * @param aeFragment
     * @param startTime  单位:秒
     * @return
     */
    public VirtualVideo addAEFragment(AEFragmentInfo aeFragment, float startTime) {
        return addAeFragmentInternal(aeFragment, startTime, false);
    }

    /**
     * @param aeFragmentInfo
     * @param startTime
     * @param endTime
     * @return
     */
    public VirtualVideo addAEFragment(AEFragmentInfo aeFragmentInfo, float startTime, float endTime) {
        // Sets the trim end on the caller's info object before adding it.
        aeFragmentInfo.setTrimEnd(endTime);
        addAeFragmentInternal(aeFragmentInfo, startTime, false);
        return this;
    }

    /**
     * @param aeFragment
     * @param startTime
     * @param endTime
     * @return
     * @hide
     */
    private VirtualVideo addAeFragmentTrimmed(AEFragmentInfo aeFragment, float startTime, float endTime, boolean instance) {
        // Used by builder callbacks with start 0 and end 0, marking the entry as an instance.
        aeFragment.setTrimEnd(endTime);
        addAeFragmentInternal(aeFragment, startTime, instance);
        return this;
    }

    /**
     * The info is cast to AEFragmentInternal, so any other AEFragmentInfo type throws
     * ClassCastException. A public fragment covering all scenes resets the MV type to 0; instance
     * fragments leave it.
     */
    private VirtualVideo addAeFragmentInternal(AEFragmentInfo aeFragment, float startTime, boolean instance) {
        aeFragments.add(new AeFragmentItem((AEFragmentInternal) aeFragment, startTime, aeFragment.getTrimStart(),
                aeFragment.getTrimEnd(), instance));

        if (aeFragment.isUseAllScene() && !instance) {
            mvType = 0;
        }
        return this;
    }

    /**
     * The builder clears its state before the list is emptied, while the entries are still there.
     */
    private void clearAeFragments() {
        aeBuilder.clear(aeFragments);
        aeFragments.clear();
    }


    private List<T> transitionsFromTimeline() {
        // Wrapped in a new list so callers can change it.
        return new ArrayList<T>(EditorHelper.buildTransitionTracks(

                trackHolder.getScenes(), mvList));
    }

    /**
     * Export duration.
     *
     * @param duration the duration
     */
    public void setExportDuration(float duration) {
        // Seconds times 1000, truncated: 2.5 gives 2500.
        exportDurationMs = (int) (duration * 1000);
    }

    /**
     * 获取媒体文件信息 .
     *
     * @param mediaPath 媒体文件路径
     * @param config    导出配置
     */
    public static float getMediaInfo(String mediaPath, VideoConfig config) {
        // Calls the three-argument form with retry false.
        return getMediaInfo(mediaPath, config, false);
    }

    /**
     * 获取媒体文件信息 .
     *
     * @param mediaPath 媒体文件路径
     * @param config    导出配置
     * @param retry     重试标示
     */
    public static float getMediaInfo(String mediaPath, VideoConfig config,
                                     boolean retry) {
        return MediaInfoReader.getMediaInfo(mediaPath, config, retry);
    }

    /**
     * 判断视频为全I帧或I+P帧
     *
     * @param videoPath
     * @return
     */
    public static boolean isVideoAllKeyFrame(String videoPath) {
        return EnhanceVideoEditor.isAllKeyFrame(videoPath);
    }

    /**
     * With scenes, defers to getMediaObjectOutSize. With only AE fragments the short edge is the
     * existing shorter side or 540, and a non-positive ratio is taken from the first fragment.
     * Ratios of at least 1 widen: 16/9 on 540 gives 960x540, while 0.5625 gives 540x960.
     */
    private float resolveOutputSize(float aspectRatio,
                                    Size outputSize, boolean hwEncoder) {
        if (trackHolder.getScenes().size() > 0) {
            return getMediaObjectOutSize(
                    trackHolder.getScenes(), aspectRatio, outputSize,
                    hwEncoder, false);
        }
        if (aeFragments.size() > 0) {
            int edge = 540;
            if (outputSize.min() > 0) {
                edge = outputSize.min();
            }

            if (aspectRatio <= 0) {
                AEFragmentInfo aeFragmentInfo = aeFragments.get(0).getAEFragmentInfo();
                aspectRatio = aeFragmentInfo.getWidth() / (aeFragmentInfo.getHeight() + 0f);
                if (aspectRatio >= 1) {
                    outputSize.set((int) (edge * aspectRatio), edge);
                } else {
                    outputSize.set(edge, (int) (edge / aspectRatio));
                }
                return aspectRatio;
            } else {
                if (aspectRatio >= 1) {
                    outputSize.set((int) (edge * aspectRatio), edge);
                } else {
                    outputSize.set(edge, (int) (edge / aspectRatio));
                }
                return aspectRatio;
            }
        }

        // An existing size keeps its own ratio; with nothing at all the output becomes 540x540 and
        // ratio 1.
        if (outputSize.max() > 0) {
            return outputSize.getWidth() / (float) outputSize.getHeight();
        }
        outputSize.set(540, 540);
        return 1;
    }

    @Deprecated
    public VirtualVideo clearEffect(EffectType type) {

        return this;
    }

}
