/*
 * Holds an editing session's overlay layers (filters, top and tail effects, captions and caption
 * masks, doodles, dewatermark mosaics, watermark effects and particles) in separate lists and
 * pushes their visuals into a preview view. Caption calls branch on pipMode: when it is on,
 * captions go to the SceneTimeline; otherwise they live in the local lists and the track holder E
 * draws them. Most insertions into the view ask getInsertAt or resolveInsertAt for an anchor
 * visual, found by walking a fixed fallback chain of layers, so the layer lists must match what
 * the view holds. Subclasses supply reset, getSnapshot and applyWatermark; release only runs
 * reset, while clearResources empties the lists.
 */
package com.alvaza;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.doodle.Doodle;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.BlendVisualM;
import com.alvaza.internal.editor.modal.M;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.DewatermarkObject;
import com.alvaza.models.Particle;
import com.alvaza.models.Scene;
import com.alvaza.models.VideoConfig;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.VisualFilterInterface;
import com.alvaza.models.Watermark;
import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.models.caption.CaptionObject;
import com.alvaza.models.caption.CaptionSeo;
import com.alvaza.models.internal.MosaicHolder;
import com.alvaza.models.internal.CaptionItem2;
import com.alvaza.models.internal.EffectEntry;
import com.alvaza.utils.Log;
import com.alvaza.utils.MiscUtils;
import com.alvaza.utils.internal.SeoFactory;
import com.alvaza.utils.internal.PipTrackUtils.ExtVirtual;
import com.alvaza.utils.internal.EditorHelper;
import com.alvaza.utils.internal.ExportState;
import com.alvaza.utils.internal.SceneTimeline;
import com.alvaza.utils.internal.PipMediaBuilder;
import com.alvaza.utils.internal.MediaInfoReader;
import com.alvaza.utils.internal.render.ViewTarget;
import com.alvaza.utils.internal.render.EffectListBuilder;
import com.alvaza.utils.internal.render.GroupViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑控制类。
 */
@SuppressWarnings("all")
public abstract class BaseVirtual<E extends ExtVirtual, X>
        implements VisualFilterInterface {

    private static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }

    /**
     * Returned by getCurrentMVId; the constructor sets it back to 0.
     */
    int mvType = 0;

    int opacity = 100;

    boolean ready = false;

    float previewAspect = 0;

    /**
     * Starts at 0 x 0; fitPreview reads its longer side and width/height ratio, and collectMosaic
     * and buildCaptionList build their overlays against it.
     */
    Size previewSize = new Size(0, 0);

    /**
     * Visuals that applyFilterConfigs re-filters; the insert chain uses mvList, not this list, as
     * its layer 0.
     */
    List<VisualM> mvVisuals;
    List<VisualFilterConfig> filterConfigs;
    List<M> mediaItems;
    List<AnimationEffects> endEffects;
    List<AnimationEffects> topEffects;
    /**
     * Holds a mix of SEO and CaptionSeo entries; resolveInsertAt, getInsertAtAfter and
     * releaseCaptionResource branch on instanceof, and CaptionSeo entries are matched to captions
     * by id.
     */
    List<Object> captionMasks;
    /**
     * Layer 7 of the insert chain; collectMosaic appends each holder's blend visual here when
     * updateDewatermark passes this list.
     */
    List<BlendVisualM> mosaicVisuals;
    List<EffectEntry> tailEffectSources;
    List<EffectEntry> effectSources;
    List<Doodle> doodles;
    List<DewatermarkObject> dewatermarks;
    List<AnimationEffects> watermarkEffects;
    /**
     * Non-mask captions of every kind in draw order; addSubTemplate keeps transparent title
     * captions ahead of the first opaque one, and buildCaptionList reads only this list.
     */
    List<CaptionItem2> captions;
    ExportState exportState;

    List<CaptionLiteObject> liteCaptions;
    List<Particle> particles;
    List<VisualM> mvList = new ArrayList<VisualM>();
    /**
     * Default view for the overloads without a view argument and for targetOf; several methods do
     * nothing at all while it is null.
     */
    BaseVirtualView<?> previewView;
    EnhanceVideoEditor enhanceEditor;
    /**
     * Only touched here by cancelExport and finishExport.
     */
    EnhanceVideoEditor exportEditor;
    /**
     * The constructor leaves both holders and the timeline null, yet resolveInsertAt,
     * getInsertAtAfter, updateEffects, clearResources and the PIP caption paths call into them
     * directly, so they must be set before those methods run.
     */
    PipMediaBuilder defaultHolder;
    PipMediaBuilder clipHolder;
    SceneTimeline timeline;
    /**
     * Does the view-side caption work (remove, refresh, fast updates, mask refresh); it is also
     * left null by the constructor.
     */
    E trackHolder;
    /**
     * When true, the insert chain routes layer 3 to 6, 7 to 9, 9 to 5 and 5 to 8; when false, 3
     * goes to 5, 5 to 6, and 7 and 9 both go to 8.
     */
    boolean titlingAndSpEffectEnabled;
    boolean mvFilterEnabled;
    /**
     * Decides, at the moment of each caption call, whether the caption goes to timeline or to the
     * local lists.
     */
    boolean pipMode = false;

    public static final float CAPTION_STATIC_SHOW_MIN_DURATION = 2.0F;

    /**
     * Failure results are negative, with core errors grouped in the -257 to -281 range.
     */
    public static final int RESULT_CORE_ERROR_LOW_DISK = -281;
    public static final int RESULT_CORE_ERROR_LOAD_VIDEO = -275;

    public static final int RESULT_APPVERIFY_ERROR = -401;

    public static final int RESULT_CORE_ERROR_WRITE_FILE = -272;
    public static final int RESULT_CORE_ERROR_LOAD_IMAGE = -274;
    public static final int RESULT_CORE_ERROR_DECODE_AUDIO = -267;
    public static final int RESULT_CORE_ERROR_DECODE_VIDEO = -266;
    public static final int RESULT_CORE_ERROR_ENCODE_AUDIO = -265;
    public static final int RESULT_CORE_ERROR_ENCODE_VIDEO = -264;
    public static final int RESULT_CORE_ERROR_OPEN_AUDIO_DECODER = -263;
    public static final int RESULT_CORE_ERROR_OPEN_VIDEO_DECODER = -262;
    public static final int RESULT_CORE_ERROR_OPEN_AUDIO_ENCODER = -261;
    public static final int RESULT_CORE_ERROR_OPEN_VIDEO_ENCODER = -260;
    public static final int RESULT_CORE_ERROR_UNKNOWN = -257;

    public static final int RESULT_EDITOR_NO_MEDIA = -9;
    /**
     * Same value as RESULT_EDITOR_NO_MEDIA, so -9 can be reported under either name.
     */
    public static final int WHAT_EDITOR_NO_MEDIA = RESULT_EDITOR_NO_MEDIA;
    public static final int WHAT_EDITOR_NO_INITIALIZED = -10;
    public static final int WHAT_INVALID_PARAM = -4;
    public static final int WHAT_INVALID_OPERATION = -2;
    public static final int WHAT_CORE_API_CALL_FAILED = -7; /* api调用失败 */
    /**
     * Same value as RESULT_APPVERIFY_ERROR, -401.
     */
    public static final int WHAT_CODE_AUTH_FAILED = RESULT_APPVERIFY_ERROR;
    public static final int WHAT_CODE_CORE_INTERNAL = -101;
    public static final int WHAT_CODE_BUILD_FAILED = -11;
    public static int RESULT_SUCCESS = 0;
    public static int WHAT_EXPORT_CANCEL = (-8);
    /**
     * Informational codes are positive, which keeps them apart from the negative error and result
     * codes.
     */
    public static final int INFO_WHAT_PLAYBACK_PREPARING = 2;
    public static final int INFO_WHAT_PLAYBACK_FPS = 3;
    public static final int INFO_WHAT_PLAYBACK_FIRST_FRAME = 4;

    public static int INFO_WHAT_GET_VIDEO_HIGHTLIGHTS = 201;
    public static final int INFO_WHAT_RESTART_WHILE_AUTO_REPEAT = 202;

    BaseVirtual() {
        super();
        // An uninitialised core is only logged and construction continues; every list is created
        // empty, while the editors, holders, timeline, preview view and trackHolder stay null.
        if (!CoreHelper.isInitialized()) {
            LogUtil.e("BaseVirtual", "AlvaZa  not be initialized....");
        }
        mvType = 0;
        this.opacity = 100;
        ready = false;
        mvVisuals = new ArrayList<>();
        filterConfigs = new ArrayList<>();
        mediaItems = new ArrayList<>();
        endEffects = new ArrayList<>();
        topEffects = new ArrayList<>();
        captionMasks = new ArrayList<>();
        mosaicVisuals = new ArrayList<>();
        tailEffectSources = new ArrayList<>();
        effectSources = new ArrayList<>();
        doodles = new ArrayList<>();

        dewatermarks = new ArrayList<>();
        watermarkEffects = new ArrayList<>();
        captions = new ArrayList<>();
        exportState = new ExportState();

        liteCaptions = new ArrayList<>();
        particles = new ArrayList<>();
    }

    /**
     * Changing the flag later does not move captions already stored, because each caption call
     * picks its store from the flag at call time.
     */
    public void enablePIPMode(boolean mode) {
        this.pipMode = mode;
    }

    abstract void applyWatermark(Watermark watermark, EnhanceVideoEditor editor);

    /**
     * 获取当前MVID
     *
     * @return MV ID
     */
    public int getCurrentMVId() {
        return mvType;
    }

    public void setPreviewAspectRatio(float ratio) {
        previewAspect = ratio;
    }

    public static Music createMusic(String path) {
        return new Music(path);
    }

    public void setEnableTitlingAndSpEffectOuter(boolean v) {
        this.titlingAndSpEffectEnabled = v;
    }

    public boolean isEnableTitlingAndSpEffectOuter() {
        return titlingAndSpEffectEnabled;
    }

    public boolean isMVFilterEnabled() {
        return mvFilterEnabled;
    }

    /**
     * Returns this so calls can be chained.
     */
    public BaseVirtual<E, X> setMVFilterEnabled(boolean mvFilterEnabled) {
        this.mvFilterEnabled = mvFilterEnabled;
        return this;
    }

    void applyFilterList(List<VisualFilterConfig> configs, boolean exclusive)
            throws InvalidArgumentException {
        // Replaces the stored configs with a copy of the given list in order; a null list just
        // clears them, and nothing reaches the visuals until applyFilterConfigs runs.
        filterConfigs.clear();
        for (int i = 0; configs != null && (i < configs.size()); i++) {
            filterConfigs.add(configs.get(i));
        }
    }

    /**
     * For each MV visual, sets every stored filter in list order, passing true only for index 0,
     * then commits once per visual. With configs A and B a visual gets setFilter(A, true),
     * setFilter(B, false), then commit(); with no configs each visual is still committed.
     */
    void applyFilterConfigs() {
        for (VisualM item : mvVisuals) {
            for (int i = 0; i < filterConfigs.size(); i++) {
                VisualFilterConfig config = filterConfigs.get(i);
                item.setFilter(config.getId(), config.build(), (i == 0));
            }
            item.commit();
        }
    }

    abstract boolean getSnapshot(Context context, float time, Bitmap destBitmap, boolean overlaysIncluded,
                                 boolean fastMode, int bgColor);

    public E getExtVirtual() {
        return trackHolder;
    }

    public void addCaptionLiteObject(CaptionLiteObject sub) {
        if (!assertionsOff) {
            if (sub == null) {
                throw new AssertionError();
            }
        }
        // A caption with an empty path is dropped with a warning. Outside PIP mode, mask-applied
        // captions go to liteCaptions and the rest to captions, so only the latter reach
        // buildCaptionList.
        if (TextUtils.isEmpty(sub.getPath())) {
            Log.w("BaseVirtual", "Add subtitle failed,path not exists.");
            return;
        }
        if (pipMode) {
            timeline.addSubtitle(sub);
        } else {
            if (sub.isAppliedByMask()) {
                liteCaptions.add(sub);
            } else {
                captions.add(sub); // 普通的使用normal lite
            }
        }
    }

    public BaseVirtual<E, X> addCaption(CaptionObject item) {
        // There is no duplicate check here, so adding the same object twice stores it twice,
        // unlike addSubTemplate and updateCaption.
        if (pipMode) {
            timeline.addSubtitle(item);
        } else {
            captions.add(item);
        }
        return this;
    }

    /**
     * 单独删除一个非遮罩字幕
     */
    public void deleteSubtitleObject(CaptionLiteObject sub) {
        // If previewView is null, the overload below only drops the caption from the list and
        // removes nothing from the view.
        deleteSubtitleObject(previewView, sub);
    }

    public void deleteSubtitleObject(BaseVirtualView view, CaptionLiteObject sub) {
        // The list removal happens even without a view; the track holder call needs the view's ext
        // target and is given captionMasks as well.
        if (sub != null) {
            captions.remove(sub);
            if (view != null) {
                trackHolder.removeCaption(view.getExtVirtualView(), sub, captionMasks);
            }
        }
    }

    public void deleteCaption(BaseVirtualView view, CaptionObject sub) {
        // Both arguments must be non-null or nothing happens, including the list removal.
        if (sub != null && view != null) {
            if (captions.contains(sub)) {
                captions.remove(sub);
            }
            trackHolder.removeCaption(view.getExtVirtualView(), sub, captionMasks);
        }
    }

    public final void deleteSubtitleObject(CaptionExtObject sub) {
        // Does nothing while previewView is null, even for a scene-bound caption; the view-side
        // removal runs before the list removal.
        if (sub != null && previewView != null) {
            trackHolder.removeCaption(targetOf(sub), sub, captionMasks);
            captions.remove(sub);
        }
    }

    public void updateSubtitleObject(CaptionLiteObject newSub) {
        updateSubtitleObject(previewView, newSub);
    }

    /**
     * 添加/更新一个字幕
     *
     * @param newSub 编辑后新的字幕
     */
    public void updateSubtitleObject(BaseVirtualView view, CaptionLiteObject newSub) {
        if (null != newSub && view != null) {
            if (pipMode) {
                // If the caption is already in the timeline, the visual at the next index becomes
                // its anchor and the old rendering is removed first; for index 2 that is
                // getVisualAt(3). A new caption, or one with nothing after it, falls back to
                // getInsertAt(4), which skips the timeline head and resolves from the end effects
                // on.
                int index = timeline.indexOf(newSub);
                VisualM insertAt = null;
                if (index >= 0) {
                    insertAt = timeline.getVisualAt(index + 1);
                    trackHolder.removeCaption(view.getExtVirtualView(), newSub, null);
                }
                if (insertAt == null) {
                    insertAt = getInsertAt(4);
                }
                timeline.addSubtitle(newSub);
                trackHolder.refreshCaption(view.getExtVirtualView(), newSub, null, insertAt);
            } else {
                // Outside PIP mode the caption is stored once, its old rendering removed, and it
                // is redrawn at getInsertAt(5), which skips the caption-mask layer.
                if (!captions.contains(newSub)) {
                    captions.add(newSub);
                }
                trackHolder.removeCaption(view.getExtVirtualView(), newSub, captionMasks);
                VisualM insertAt = getInsertAt(5);
                trackHolder.refreshCaption(view.getExtVirtualView(), newSub, captionMasks, insertAt);
            }
        }
    }

    public void fastCaptionLite(CaptionLiteObject sub) {
        // Forwards straight to the track holder without touching the caption lists or checking
        // pipMode.
        trackHolder.fastCaption(sub);
    }

    public void fastCaptionLiteRect(CaptionLiteObject sub) {
        trackHolder.fastCaptionRect(sub);
    }

    public void updateCaption(BaseVirtualView view, CaptionObject newSub) {
        // Same steps as the non-PIP branch of updateSubtitleObject, but pipMode is not consulted.
        if (null != newSub && view != null) {
            if (!captions.contains(newSub)) {
                captions.add(newSub);
            }
            trackHolder.removeCaption(view.getExtVirtualView(), newSub, captionMasks);
            trackHolder.refreshCaption(view.getExtVirtualView(), newSub, captionMasks,
                    getInsertAt(5));
        }
    }

    /**
     * 仅标题字幕，适用于遮罩和非遮罩
     *
     */
    public final BaseVirtual<E, X> addSubTemplate(CaptionExtObject sub) {
        // In PIP mode the caption always goes to the timeline, with no duplicate check. Otherwise
        // a caption already in the list returns unchanged; a transparent one is inserted at the
        // index of the first opaque CaptionExtObject, passing over other caption kinds and other
        // transparent ones, and is appended if none exists. For [lite L, transparent T, opaque O]
        // the result is [L, T, new, O].
        if (pipMode) {
            timeline.addSubtitle(sub);
        } else {
            if (captions.contains(sub)) {
                return this;
            }
            if (sub.isTransparent()) {
                // 插入到字幕的前面。
                insert:
                {
                    for (int i = 0; i < captions.size(); i++) {
                        Object caption = captions.get(i);
                        if (caption instanceof CaptionExtObject) {
                            if (((CaptionExtObject) caption).isTransparent()) {
                                continue;
                            }
                            captions.add(i, sub);
                            break insert;
                        }
                    }
                    captions.add(sub);
                }
            } else {
                captions.add(sub);
            }
        }
        return this;
    }

    protected void fitPreview(BaseVirtualView view) {

        // Passes the longer side and the width/height ratio; a 1280 x 720 previewSize gives 1280
        // and about 1.778.
        view.setSize(previewSize.max(), previewSize.width * 1F / previewSize.height, false);
    }

    List<Object> buildCaptionList(boolean commit) {
        // Builds render objects from captions only, sized by previewSize and using exportState;
        // commit is passed through unchanged.
        return EffectListBuilder.build(captions, previewSize, exportState, commit);
    }

    public final void updateCaptionMask(CaptionExtObject sub) {

        // Refreshes the first CaptionSeo whose id equals the caption's, at that mask's own stored
        // anchor; entries of other types, and captions with no matching mask, are left alone. The
        // caption's id must be non-null, since equals is called on it.
        if (null == sub) {
            return;
        }
        List<Object> builtList = captionMasks;
        for (int i = 0; i < builtList.size(); i++) {
            Object obj = builtList.get(i);
            if (obj instanceof CaptionSeo) {
                CaptionSeo effect = (CaptionSeo) obj;
                if (sub.getId().equals(effect.getId())) {
                    ViewTarget target = targetOf(sub);
                    VisualM insertAt = effect.getInsertAt();
                    trackHolder.refreshCaptionMask(target, sub, effect, insertAt);
                    break;
                }
            }
        }

    }

    public final void deleteCaptionMask(CaptionExtObject sub) {

        // Clears the mask caption on the first CaptionSeo with the same id, then has the track
        // holder remove the mask whether or not a match was found.
        if (null == sub) {
            return;
        }
        List<Object> builtList = captionMasks;
        for (int i = 0; i < builtList.size(); i++) {
            Object obj = builtList.get(i);
            if (obj instanceof CaptionSeo) {
                CaptionSeo effect = (CaptionSeo) obj;
                if (sub.getId().equals(effect.getId())) {
                    effect.setMaskCaption(null);
                    break;
                }
            }
        }
        ViewTarget target = targetOf(sub);
        trackHolder.removeCaptionMask(target, sub);
    }

    public final void updateCaptionExtObject(CaptionExtObject sub, boolean update) {

        if (sub != null && previewView != null) {
            // The timeline index is read before addSubTemplate runs, so it shows whether the
            // caption was already present; outside PIP mode it is -1.
            int index = pipMode ? timeline.indexOf(sub) : -1;

            addSubTemplate(sub);
            if (pipMode) {
                // An existing PIP caption is re-anchored on the visual that follows it, falling
                // back to getInsertAt(4); a new one goes through the overload with a null anchor.
                if (index >= 0) {
                    VisualM insertAt = timeline.getVisualAt(index + 1);
                    if (insertAt == null) {
                        insertAt = getInsertAt(4);
                    }
                    timeline.updateCaptionExt(sub, insertAt, update);
                } else {
                    timeline.updateCaptionExt(sub, null, -1, false, 0, update);
                }
            } else {
                VisualM insertAt = null;
                ViewTarget target = targetOf(sub);
                // With update false the old rendering is removed first, and for a transparent
                // caption with masks present the anchor may come from a caption mask; with update
                // true the anchor is always getInsertAt(5).
                if (!update) {
                    trackHolder.removeCaption(target, sub, captionMasks);
                    if (sub.isTransparent() && captionMasks.size() > 0) {
                        // 统计排在第一个非透明标题字幕之前的字幕数
                        int offsets = -1;
                        // offsets ends as the number of captions before the first opaque
                        // CaptionExtObject, minus one. For [transparent A, lite L, opaque B] it
                        // goes from -1 to 0 to 1 and stops at B, so mask index 1 is read; a value
                        // of -1 is clamped to index 0.
                        loop:
                        {
                            for (int i = 0; i < captions.size(); i++) {
                                Object obj = captions.get(i);
                                if (obj instanceof CaptionExtObject) {
                                    if (((CaptionExtObject) obj).isTransparent()) {
                                        offsets++;
                                        continue;
                                    } else {
                                        break loop;
                                    }
                                }
                                offsets++;
                            }
                        }

                        // Only a CaptionSeo at that index supplies an anchor; an SEO there, or an
                        // index past the end of captionMasks, leaves the anchor null.
                        if (offsets < captionMasks.size()) {
                            int pos = Math.max(0, offsets);
                            Object mask = captionMasks.get(pos);
                            if (mask instanceof CaptionSeo) {
                                insertAt = ((CaptionSeo) mask).getInsertAt();
                            }
                        }
                    }
                }
                if (insertAt == null) {
                    insertAt = getInsertAt(5); // null时强制成头部。
                }
                trackHolder.refreshCaptionExt(target, sub, captionMasks, insertAt, update);
            }
        }
    }

    public final void fastCaptionExtObject(CaptionExtObject sub) {

        // Ignored in PIP mode; otherwise forwards to the track holder at the caption's target
        // without changing any list.
        if (!pipMode) {
            ViewTarget target = targetOf(sub);
            trackHolder.fastCaptionExt(target, sub);
        }
    }

    /**
     * Captions bound to a scene render into that scene's group; all others render into the main
     * view. The latter case requires previewView to be set.
     */
    private ViewTarget targetOf(CaptionExtObject subTemplate) {
        Scene scene = subTemplate.getApplyScene();
        ViewTarget target;
        if (scene != null) {
            target = new GroupViewTarget(scene.getExtScene().getMGroup());
        } else {
            target = previewView.getExtVirtualView();
        }
        return target;
    }

    public final boolean addDoodle(Doodle doodle) {
        // Returns true only on first addition; updateDoodle relies on this to append the doodle's
        // visual to the view just once.
        if (!doodles.contains(doodle)) {
            doodles.add(doodle);
            return true;
        }
        return false;
    }

    public final void updateDoodle(Doodle doodle) {

        // Does nothing without both a doodle and previewView. The preview size is set on every
        // call, before the first-time append, and the doodle's config and content are refreshed on
        // every call before the view is redrawn.
        if (doodle != null && previewView != null) {
            doodle.setPreviewSize(previewView.getPreviewWidth(), previewView.getPreviewHeight());
            if (addDoodle(doodle)) {
                previewView.getExtVirtualView().appendVisual(doodle.getDoodleObject(), false);
            }
            doodle.refreshConfig(false);
            doodle.refresh(false, true);
            previewView.refresh();
        }
    }

    /**
     * @deprecated
     */
    @Deprecated
    public final void updateMosaic(Doodle mosaic) {

        if (mosaic != null && previewView != null) {
            mosaic.setPreviewSize(previewView.getPreviewWidth(), previewView.getPreviewHeight());
            if (!doodles.contains(mosaic)) {
                // The anchor is read before doodles.add(0, ...), so it is the previous first
                // doodle or, if there was none, whatever the chain gives after layer 9. The mosaic
                // then becomes the head of doodles, so later layer-9 lookups return it.
                VisualM insertAt = resolveInsertAt(9, true);
                doodles.add(0, mosaic);
                previewView.getExtVirtualView().addVisual(mosaic.getDoodleObject(), insertAt, false, false);
            }
            mosaic.refreshConfig(false);
            mosaic.refresh(true, true);
            previewView.refresh();
        }
    }

    public final void deleteDoodle(Doodle doodle) {
        if (doodle != null && previewView != null) {
            // Only a doodle with a VisualM is taken off the view, recycled and dropped from the
            // list; the view is redrawn either way.
            VisualM object = doodle.getVisualM();
            if (object != null) {
                previewView.getExtVirtualView().removeVisual(object, false);
                doodle.recycle();
                doodles.remove(doodle);
            }
            previewView.refresh();
        }
    }

    public void deleteDewatermark(BaseVirtualView view, DewatermarkObject dewatermark) {
        if (dewatermark != null) {
            // The list entry is removed first, then its bound internal object is released; a null
            // view still releases it.
            dewatermarks.remove(dewatermark);
            removeDewatermarkEffect(view, dewatermark);
        }
    }

    public void addDewatermark(DewatermarkObject dewatermark) {
        dewatermarks.add(dewatermark);
    }

    public void updateDewatermark(BaseVirtualView view, DewatermarkObject dewatermark) {
        if (dewatermark != null && view != null) {
            // Any previously bound effect or holder is torn down first, so calling this again for
            // the same object replaces its rendering rather than stacking a second one.
            removeDewatermarkEffect(view, dewatermark);

            if (!dewatermarks.contains(dewatermark)) {
                dewatermarks.add(dewatermark);
            }

            // Mosaic and blur entries get a fresh MosaicHolder from collectMosaic; its visual is
            // added to the view at getInsertAt(7) only while overlay.getCurrent() is below
            // getMax().
            if (dewatermark.getType() == DewatermarkObject.Type.mosaic
                    || dewatermark.getType() == DewatermarkObject.Type.blur) {
                // mosaic
                collectMosaic(dewatermark, mosaicVisuals);

                Object bundle = dewatermark.getBindInternalObject();
                if (bundle instanceof MosaicHolder) {
                    MosaicHolder holder = (MosaicHolder) bundle;
                    SEO overlay = holder.getOverlay();
                    if (overlay.getCurrent() < overlay.getMax()) {
                        view.addVisual(holder.getVisual(), getInsertAt(7), false,
                                false);
                    }
                }
            } else if (dewatermark.getType() == DewatermarkObject.Type.watermark) {

                // A watermark entry gets a new effect, bound to the object and kept in
                // watermarkEffects so removeDewatermarkEffect and clearResources can release it; a
                // null effect is skipped, but the view is still refreshed.
                AnimationEffects effect = dewatermark.createEffect();
                if (effect != null) {
                    dewatermark.bindInternalObject(effect);
                    watermarkEffects.add(effect);

                    view.addVisual(effect, getInsertAt(7), false, false);
                }
                view.refresh();
            }
        }
    }

    private void removeDewatermarkEffect(BaseVirtualView view, DewatermarkObject dewatermark) {
        // Unbinds before releasing, so a second call finds nothing and does nothing. An
        // AnimationEffects is dropped from watermarkEffects, taken off the view if one is given,
        // and released; a MosaicHolder has its visual removed from the view and from mosaicVisuals
        // and is recycled.
        Object internal = dewatermark.getBindInternalObject();
        dewatermark.bindInternalObject(null);
        if (internal instanceof AnimationEffects) {
            AnimationEffects animationEffects = (AnimationEffects) internal;
            watermarkEffects.remove(animationEffects);
            if (view != null) {
                view.removeVisual(animationEffects, false);
            }
            animationEffects.release();
        } else if (internal instanceof MosaicHolder) {
            MosaicHolder holder = (MosaicHolder) internal;
            if (view != null) {
                view.removeVisual(holder.getVisual(), false);
            }
            mosaicVisuals.remove(holder.getVisual());
            holder.recycle();
        }
    }

    void collectMosaic(DewatermarkObject dewatermark, List<BlendVisualM> list) {
        // Only mosaic and blur entries with a lite object produce output. The lite object becomes
        // an overlay sized against previewSize and is wrapped, together with the timeline start
        // and end (through MiscUtils.s2ms), the type and the value, in a MosaicHolder. That holder
        // is bound back onto the dewatermark, and its blend visual is appended to the list.
        if (dewatermark.getType() == DewatermarkObject.Type.mosaic
                || dewatermark.getType() == DewatermarkObject.Type.blur) {
            CaptionLiteObject sub = dewatermark.getLiteObject();
            if (sub != null) {
                SEO overlay = SeoFactory.create(sub, previewSize);
                MosaicHolder holder = new MosaicHolder(overlay, MiscUtils.s2ms(dewatermark.getTimelineStart()),
                        MiscUtils.s2ms(dewatermark.getTimelineEnd()), dewatermark.getType(), dewatermark.getValue());
                dewatermark.bindInternalObject(holder);
                list.add(holder.createBlendVisual());
            }
        }
    }

    protected List<BlendVisualM> collectMosaicVisuals() {
        // Builds a new list from scratch; each call also binds a new holder on every qualifying
        // dewatermark, replacing the previous binding.
        List<BlendVisualM> list = new ArrayList<>();
        int size = dewatermarks.size();
        for (int i = 0; i < size; i++) {
            DewatermarkObject dewatermark = dewatermarks.get(i);
            collectMosaic(dewatermark, list);
        }
        return list;
    }

    protected List<AnimationEffects> collectWatermarkEffects() {
        // Creates and binds a fresh effect for each watermark-type entry and returns them in list
        // order; the result is not stored in watermarkEffects here.
        List<AnimationEffects> list = new ArrayList<>();

        int size = dewatermarks.size();
        for (int i = 0; i < size; i++) {
            DewatermarkObject dewatermark = dewatermarks.get(i);
            if (dewatermark.getType() == DewatermarkObject.Type.watermark) {
                AnimationEffects effect = dewatermark.createEffect();
                dewatermark.bindInternalObject(effect);
                list.add(effect);
            }
        }
        return list;
    }

    public void updateEffects(BaseVirtualView view) {
        // Refreshes clipHolder first, then releases the current top and end effects, rebuilds both
        // lists from effectSources and tailEffectSources, and adds the new effects to the view.
        // Top effects anchor at getInsertAt(1), which skips layer 1 and starts at the first clip
        // visual; tail effects anchor at getInsertAt(3), which skips layer 3. Because each anchor
        // skips the list being refilled, every effect in a batch gets the same anchor.
        clipHolder.refresh();

        List<AnimationEffects> effects = topEffects;
        for (AnimationEffects effect : effects) {
            view.removeVisual(effect, false);
            effect.release();
        }
        effects.clear();

        effects = endEffects;
        for (AnimationEffects effect : effects) {
            view.removeVisual(effect, false);
            effect.release();
        }
        effects.clear();

        List<AnimationEffects> topEffectList = toAnimationEffects(effectSources);
        if (topEffectList.size() > 0) {
            topEffects.addAll(topEffectList);
            for (AnimationEffects effect : topEffectList) {
                view.addVisual(effect, getInsertAt(1),
                        false, false);
            }
        }
        List<AnimationEffects> tailEffectList = toAnimationEffects(tailEffectSources);
        if (tailEffectList.size() > 0) {
            endEffects.addAll(tailEffectList);
            for (AnimationEffects effect : tailEffectList) {
                view.addVisual(effect,
                        getInsertAt(3),
                        false, false);
            }
        }

        view.refresh();
    }

    private List<AnimationEffects> toAnimationEffects(
            List<EffectEntry> sources
    ) {
        return EditorHelper.effectsToAnimations(sources);
    }

    /**
     * Called by release; subclasses decide what resetting clears.
     */
    abstract public void reset();

    public final VisualM getInsertAt(int insert) {
        // Skips the layer's own members and resolves from the next layer in the chain. For
        // example, getInsertAt(5) with titling off tries mediaItems, then mosaicVisuals, then
        // defaultHolder, and returns null if all are empty.
        return resolveInsertAt(insert, false);
    }

    // 按层查找插入位置；该层为空时依次退到下一层。
    final VisualM resolveInsertAt(int insert, boolean fill) {
        // With fill false the named layer is skipped. With titling off the chain is 0 mvList, 1
        // topEffects, 2 clipHolder, 4 timeline head, 3 endEffects, 5 captionMasks, 6 mediaItems, 7
        // mosaicVisuals, 8 defaultHolder; with titling on, 3 continues to 6, 7 to 9 doodles, 9 to
        // 5, and 5 to 8. With titling off, layer 9 is reached only when asked for directly, and it
        // then goes to 8. The chain ends at 8, so a session with every layer empty yields null, as
        // does any number outside 0 to 9.
        if (insert == 0) {
            if (fill && mvList.size() > 0) {
                return mvList.get(0);
            }
            return resolveInsertAt(1, true);
        } else if (insert == 1) {
            if (fill && topEffects.size() > 0) {
                return topEffects.get(0);
            }
            return resolveInsertAt(2, true);
        } else if (insert == 2) {
            VisualM visual = null;
            if (fill) {
                visual = clipHolder.getFirstVisual();
            }
            if (visual != null) {
                return visual;
            }
            return resolveInsertAt(4, true);
        } else if (insert == 4) {
            VisualM insertAt = null;
            if (fill) {
                insertAt = timeline.getHeadVisual();
            }
            if (insertAt != null) {
                return insertAt;
            }
            return resolveInsertAt(3, true);
        } else if (insert == 3) {
            if (fill && endEffects.size() > 0) {
                return endEffects.get(0);
            }
            if (titlingAndSpEffectEnabled) {
                return resolveInsertAt(6, true);
            }
            return resolveInsertAt(5, true);
        } else if (insert == 6) {
            // mediaItems entries are cast to VisualM here and in getInsertAtAfter, so they must be
            // visuals.
            if (fill && mediaItems != null && mediaItems.size() > 0) {
                return (VisualM) mediaItems.get(0);
            }
            return resolveInsertAt(7, true);
        } else if (insert == 7) {
            if (fill && mosaicVisuals.size() > 0) {
                return mosaicVisuals.get(0);
            }
            if (titlingAndSpEffectEnabled) {
                return resolveInsertAt(9, true);
            }
            return resolveInsertAt(8, true);
        } else if (insert == 9) {
            if (fill && doodles.size() > 0) {
                return doodles.get(0).getDoodleObject();
            }
            if (titlingAndSpEffectEnabled) {
                return resolveInsertAt(5, true);
            }
            return resolveInsertAt(8, true);
        } else if (insert == 5) {
            // An SEO mask is itself the anchor, and a CaptionSeo supplies its stored insertAt; any
            // other entry falls through to the next layer.
            if (fill && captionMasks.size() > 0) {
                Object mask = captionMasks.get(0);
                if (mask instanceof SEO) {
                    return (SEO) mask;
                } else if (mask instanceof CaptionSeo) {
                    return ((CaptionSeo) mask).getInsertAt();
                }
            }
            if (titlingAndSpEffectEnabled) {
                return resolveInsertAt(8, true);
            }
            return resolveInsertAt(6, true);
        } else if (insert == 8) {
            if (fill) {
                VisualM visual = defaultHolder.getFirstVisual();
                if (visual != null) {
                    return visual;
                }
            }
        }
        return null;
    }

    public final VisualM getInsertAtAfter(int insert) {
        // Returns the last member of the named layer with no fallback; empty layers and unknown
        // numbers give null, while layers 2, 4 and 8 ask their holder or the timeline for its
        // tail. A CaptionSeo mask answers with getAfterInsertAt rather than its front anchor.
        if (insert == 0) {
            if (mvList.size() > 0) {
                return mvList.get(mvList.size() - 1);
            }
        } else if (insert == 1) {
            if (topEffects.size() > 0) {
                return topEffects.get(topEffects.size() - 1);
            }
        } else if (insert == 2) {
            return clipHolder.getLastVisual();
        } else if (insert == 4) {
            return timeline.getTailVisual();
        } else if (insert == 3) {
            if (endEffects.size() > 0) {
                return endEffects.get(endEffects.size() - 1);
            }
        } else if (insert == 6) {
            if (mediaItems != null && mediaItems.size() > 0) {
                return (VisualM) mediaItems.get(mediaItems.size() - 1);
            }
        } else if (insert == 7) {
            if (mosaicVisuals.size() > 0) {
                return mosaicVisuals.get(mosaicVisuals.size() - 1);
            }
        } else if (insert == 9) {
            if (doodles.size() > 0) {
                return doodles.get(doodles.size() - 1).getDoodleObject();
            }
        } else if (insert == 5) {
            if (captionMasks.size() > 0) {
                Object mask = captionMasks.get(captionMasks.size() - 1);
                if (mask instanceof SEO) {
                    return (SEO) mask;
                } else if (mask instanceof CaptionSeo) {
                    return ((CaptionSeo) mask).getAfterInsertAt();
                }
            }
        } else if (insert == 8) {
            return defaultHolder.getLastVisual();
        }
        return null;
    }

    public static boolean getSnapShot(String path, float nTime, Bitmap bitmap) {
        // Time is in seconds, multiplied by 1000 and truncated: 1.2345 becomes 1234.
        return EnhanceVideoEditor.saveSnapshot(path, bitmap, (int) (nTime * 1000.0f), false);
    }

    public static boolean getSnapShot(String path, float nTime, Bitmap bitmap, boolean fastMode) {
        return EnhanceVideoEditor.saveSnapshot(path, bitmap, (int) (nTime * 1000.0f), fastMode);
    }

    public static boolean getSnapShot(String path, String imgDir, float nTime, int nWidth,
                                      int nHeight) {
        // Time is passed on in seconds here, without conversion.
        return EditorHelper.saveFrame(path, imgDir, nTime, nWidth, nHeight);
    }

    /**
     * <p>
     * 获取指定时间的预览图.</p>
     *
     * @param context 上下文
     * @param time    预览时间点
     * @param result  结果数据
     * @return 是否获取成功
     */
    public boolean getSnapshot(Context context, float time, Bitmap result) {
        // Defaults to fast mode off, overlays excluded and a black background.
        return getSnapshot(context, time, result, false);
    }

    /**
     * <p>
     * 获取指定时间的预览图.</p>
     *
     * @param context      上下文
     * @param time         预览时间点
     * @param result       结果数据
     * @param fastSnapshot 是否启用快速模式
     * @return 是否获取成功
     */
    public synchronized boolean getSnapshot(Context context, float time, Bitmap result, boolean fastSnapshot) {
        return getSnapshot(context, time, result, fastSnapshot, Color.BLACK);
    }

    /**
     * <p>
     * 获取指定时间的预览图.</p>
     *
     * @param context      上下文
     * @param time         预览时间点
     * @param result       结果数据
     * @param fastSnapshot 是否启用快速模式
     * @param bgColor      用于填充背景的颜色(ARGB)
     * @return 是否获取成功
     */
    public synchronized boolean getSnapshot(
            Context context, float time, Bitmap result, boolean fastSnapshot, int bgColor) {
        // Overlays are always excluded on this path.
        return getSnapshot(context, time, result, false, fastSnapshot, bgColor);
    }

    /**
     * <p>
     * 获取指定时间的预览图.</p>
     *
     * @param context          上下文
     * @param time             预览时间点
     * @param result           结果数据
     * @param fastSnapshot     是否启用快速模式
     * @param overlaysIncluded 预览图中是否包括叠加内容
     * @return 是否获取成功
     */
    public synchronized boolean getSnapshot(
            Context context, float time, Bitmap result, boolean fastSnapshot, boolean overlaysIncluded) {
        // The abstract method takes overlaysIncluded fourth and fastMode fifth, the reverse of
        // this overload's parameter order.
        return getSnapshot(context, time, result, overlaysIncluded, fastSnapshot, Color.BLACK);
    }

    public void cancelExport() {
        // A no-op once finishExport has cleared the editor.
        if (exportEditor != null) {
            exportEditor.cancel();
        }
    }

    void finishExport() {
        // Releases the export editor and clears the field, so cancelExport afterwards does
        // nothing.
        if (exportEditor != null) {
            exportEditor.release();
            exportEditor = null;
        }
    }

    public void release() {
        // Runs only the subclass's reset; clearResources is a separate step.
        reset();
    }

    void clearResources() {
        // The timeline is released first, then each layer list is emptied after recycling or
        // releasing what it held; mvList, effectSources and tailEffectSources are not changed
        // here.
        timeline.release();
        if (mvVisuals != null) mvVisuals.clear();
        filterConfigs.clear();

        if (mediaItems != null) mediaItems.clear();

        for (Doodle doodle : doodles) {
            doodle.recycle();
        }
        doodles.clear();

        for (AnimationEffects effects : watermarkEffects) {
            effects.release();
        }
        watermarkEffects.clear();
        for (AnimationEffects effects : topEffects) {
            effects.release();
        }
        topEffects.clear();
        for (AnimationEffects effects : endEffects) {
            effects.release();
        }
        endEffects.clear();
        for (DewatermarkObject dewatermark : dewatermarks) {
            dewatermark.recycle();
        }
        dewatermarks.clear();
        for (VisualM visual : mosaicVisuals) {
            visual.release();
        }
        mosaicVisuals.clear();

        // Captions only lose their internal bindings here; for a CaptionExtObject, every lite
        // caption in its list is unbound.
        for (CaptionItem2 sub : captions) {
            if (sub instanceof CaptionLiteObject) {
                ((CaptionLiteObject) sub).bindInternalObject(null);
            } else if (sub instanceof CaptionObject) {
                ((CaptionObject) sub).bindInternalObject(null);
            } else if (sub instanceof CaptionExtObject) {
                List<CaptionLiteObject> liteList = ((CaptionExtObject) sub).getCaptionLiteList();
                for (CaptionLiteObject liteObject : liteList) {
                    liteObject.bindInternalObject(null);
                }
            }
        }
        captions.clear();
        for (Object obj : captionMasks) {
            releaseCaptionResource(obj);
        }
        captionMasks.clear();

        for (CaptionLiteObject sub : liteCaptions) {
            sub.bindInternalObject(null);
        }
        liteCaptions.clear();

        for (Particle particle : particles) {
            particle.recycle();
        }
        particles.clear();
    }

    private void releaseCaptionResource(Object obj) {
        // Entries of any other type are left untouched.
        if (obj instanceof SEO) {
            ((SEO) obj).release();
        } else if (obj instanceof CaptionSeo) {
            ((CaptionSeo) obj).recycle();
        }
    }

    @Override
    @SuppressWarnings("all")
    protected void finalize() throws Throwable {
        // Runs release during collection, and the finally block chains to super.finalize even if
        // release throws.
        try {
            release();
        } finally {
            super.finalize();
        }
    }

    /**
     * <p>
     * 获取媒体文件的配置信息.</p>
     *
     * @param filePath 媒体文件的路径
     * @param config   输出的视频信息
     */
    public static float getMediaInfo(String filePath, VideoConfig config) {
        return getMediaInfo(filePath, config, false);
    }

    /**
     * <p>
     * 获取媒体文件的配置信息.</p>
     *
     * @param filePath 媒体文件的路径
     * @param config   输出的视频信息
     */
    public static float getMediaInfo(String filePath, VideoConfig config, boolean withDecoder) {
        return MediaInfoReader.readMediaInfo(filePath, config, withDecoder);
    }

    public static float getMediaObjectOutSize(List<Scene> scenes, float duration, Size size) {
        // If either side is 0, width becomes round(max(width, height) / 16 * 9) and height 0: a 0
        // x 1920 size becomes 1080 x 0, and 1280 x 0 becomes 720 x 0. The caller's size object is
        // changed in place before the overload runs.
        if (size.width == 0 || size.height == 0) {
            size.width = Math.max(size.width, size.height);
            size.width = Math.round(size.width / 16f * 9f);
            size.height = 0;
        }
        return getMediaObjectOutSize(scenes, duration, size, false, false);
    }

    public static float getMediaObjectOutSize(List<Scene> scenes, float duration, Size size,
                                              boolean withSubTemplate, boolean strict) {
        return MediaInfoReader.getOutSize(scenes, duration, size, withSubTemplate);
    }

    /**
     * Mutable integer width and height inherited from the editor's IntSize, with helpers for the
     * longer and shorter side.
     */
    public static class Size extends EnhanceVideoEditor.IntSize {
        protected Size(EnhanceVideoEditor.IntSize size) {
            this(size.width, size.height);
        }

        public Size(int width, int height) {
            super(width, height);
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void set(int w, int h) {
            this.width = w;
            this.height = h;
        }

        public int max() {
            return Math.max(width, height);
        }

        public int min() {
            // Ignores a non-positive side: 1280 x 720 gives 720, 0 x 720 gives 720, and 0 x 0
            // gives 0.
            if (width > 0 && height > 0) {
                return Math.min(width, height);
            }
            if (width > 0) {
                return width;
            }
            return height;
        }

        public String toString() {
            return "Size" + " w:" + width + ",h:" + height;
        }
    }

    /**
     * Parcelable float size; writeToParcel and the Parcel constructor must keep the
     * width-then-height order for the two floats to read back correctly.
     */
    @SuppressWarnings("all")
    public static class SizeF implements Parcelable {
        public static final Creator<SizeF> CREATOR = new Creator<SizeF>() {
            @Override
            public SizeF createFromParcel(Parcel source) {
                return new SizeF(source);
            }

            @Override
            public SizeF[] newArray(int size) {
                return new SizeF[size];
            }
        };
        private float width;
        private float height;

        public SizeF(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public SizeF(SizeF size) {
            this.width = size.width;
            this.height = size.height;
        }

        protected SizeF(Parcel in) {
            width = in.readFloat();
            height = in.readFloat();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(width);
            dest.writeFloat(height);
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        public void set(float w, float h) {
            this.width = w;
            this.height = h;
        }

        public float max() {
            return Math.max(width, height);
        }

        public String toString() {
            // Starts with Object's default class name and hash, unlike Size.toString, which starts
            // with a fixed label.
            return super.toString() + " w:" + width + ",h:" + height;
        }
    }
}
