/*
 * Static helpers that turn scene, effect, watermark and trailer models into editor objects and
 * timing values. Effect entries are filtered and converted into animation lists through
 * EffectConverter. buildTransitionTracks walks scenes and their visuals in parallel, moving later
 * visuals earlier by each overlapping transition and storing the built TransitionTrack on the
 * scene; totalDuration computes the matching length of the timeline. addWatermark measures the
 * watermark source, lets configureWatermark place it in the output frame, and clips its time range
 * to totalDuration. addTrailer adds an animation and a fading overlay over a range that ends at
 * zero, while applyMusicFilter and saveFrame act directly on media paths and files.
 */
package com.alvaza.utils.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;

import com.alvaza.BaseVirtual;
import com.alvaza.CoreHelper;
import com.alvaza.base.lib.utils.BitmapUtils;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.TimelineEditor;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.MediaInfo;
import com.alvaza.internal.editor.modal.OverlayObject;
import com.alvaza.internal.editor.modal.TransitionTrack;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.internal.editor.transition.TCustomShader;
import com.alvaza.models.EffectType;
import com.alvaza.models.MusicFilterType;
import com.alvaza.models.Scene;
import com.alvaza.models.Trailer;
import com.alvaza.models.Transition;
import com.alvaza.models.TransitionType;
import com.alvaza.models.Watermark;
import com.alvaza.models.internal.EffectEntry;
import com.alvaza.utils.MiscUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EditorHelper {

    /**
     * Truncates the float bounds to ints and passes the truncated width and height through
     * MiscUtils.alignValue with 2. Right and bottom come from the aligned sizes, not from the
     * float right and bottom, so a rect at (3.9, 4.1) of size 101.7 x 50.2 starts at (3, 4) and
     * hands sizes 101 and 50 to alignValue.
     */
    static Rect toRect(RectF rectF) {
        Rect rect = new Rect();
        rect.left = (int) rectF.left;
        rect.top = (int) rectF.top;
        rect.right = rect.left + MiscUtils.alignValue((int) rectF.width(), 2);
        rect.bottom = rect.top + MiscUtils.alignValue((int) rectF.height(), 2);
        return rect;
    }

    /**
     * Works in two passes. The first keeps entries that have a filter id other than -1, or that
     * have filter id -1 and an effect type whose ordinal lies between TREMBLE and SPOTLIGHT
     * inclusive. The second converts each kept entry and concatenates the results, skipping null
     * conversions. A null or empty list, or one where nothing qualifies, gives an empty list
     * rather than null.
     */
    public static List<AnimationEffects> effectsToAnimations(List<EffectEntry> entries) {
        List<AnimationEffects> items = new ArrayList<>();
        if (entries != null && entries.size() > 0) {
            List<EffectEntry> effectEntries = new ArrayList<>();
            for (EffectEntry entry : entries) {
                EffectType effectType = entry.getEffectType();
                // entries without a filter id only count for the built-in TREMBLE..SPOTLIGHT effects
                if (null != effectType && entry.getFilterId() == -1) {
                    // The check depends on enum declaration order: any type declared between
                    // TREMBLE and SPOTLIGHT passes, so reordering EffectType changes which entries
                    // are kept.
                    if (effectType.ordinal() >= EffectType.TREMBLE.ordinal() &&
                            effectType.ordinal() <= EffectType.SPOTLIGHT.ordinal()) {
                        effectEntries.add(entry);
                    }
                } else {
                    if (entry.getFilterId() != -1)
                        effectEntries.add(entry);
                }
            }

            for (EffectEntry entry : effectEntries) {
                List<AnimationEffects> temps = EffectConverter.toAnimations(entry);
                if (temps != null) items.addAll(temps);
            }
        }
        return items;
    }

    /**
     * Single-entry form of effectsToAnimations with the same acceptance rule, so the two must be
     * kept in step; a null or rejected entry gives an empty list.
     */
    public static List<AnimationEffects> effectToAnimations(EffectEntry entry) {
        List<AnimationEffects> items = new ArrayList<>();
        if (entry != null) {
            EffectType effectType = entry.getEffectType();
            if (null != effectType && entry.getFilterId() == -1) {
                if (effectType.ordinal() >= EffectType.TREMBLE.ordinal() &&
                        effectType.ordinal() <= EffectType.SPOTLIGHT.ordinal()) {
                    List<AnimationEffects> temps = EffectConverter.toAnimations(entry);
                    if (temps != null) items.addAll(temps);
                }
            } else {
                if (entry.getFilterId() != -1) {
                    List<AnimationEffects> temps = EffectConverter.toAnimations(entry);
                    if (temps != null) items.addAll(temps);
                }
            }
        }
        return items;
    }


    /**
     * Pairs scene i with visual i and shifts that visual earlier by offset, the overlap added by
     * transitions already built, then tries a transition into visual i+1. Example: after one
     * overlapping transition has raised offset to 1000, a visual at 3000–6000 ms is moved to
     * 2000–5000. Visuals are marked as main track as they are visited.
     */
    public static List<TransitionTrack> buildTransitionTracks(List<Scene> scenes, List<VisualM> effectList) {
        List<TransitionTrack> tracks = new ArrayList<TransitionTrack>();
        int offset = 0;
        boolean fullOverlap = CoreHelper.isOverlap();
        for (int i = 0; i < scenes.size(); i++) {
            try {
                Scene scene = scenes.get(i);
                // Clears any transition from an earlier build, so a scene that gets no track this
                // time does not keep a stale one; buildTransitionTrack stores a new one when a
                // track is made.
                scene.getExtScene().setTransition(null);
                // Stops at the first scene with no matching visual.
                if (i >= effectList.size())
                    break;
                VisualM leftEffect = effectList.get(i);
                leftEffect.setTimelineRange(leftEffect.getTimelineStart() - offset, leftEffect.getTimelineEnd() - offset);
                leftEffect.setMainTrack(true);
                Transition transition = scene.getTransition();
                if (transition != null) {
                    // The last scene, or a scene whose next visual is missing, gets no track even
                    // when it has a transition.
                    if (i + 1 < scenes.size() && i + 1 < effectList.size()) {
                        TransitionTrack transitionTrack = buildTransitionTrack(scene, leftEffect, effectList.get(i + 1), transition, fullOverlap);
                        if (transitionTrack != null) {
                            // Blink transitions never add to offset, matching totalDuration, which
                            // also skips them; with overlap mode off offset stays 0 for every
                            // transition.
                            if (transition.getType() != TransitionType.TRANSITION_BLINK_BLACK && transition.getType() != TransitionType.TRANSITION_BLINK_WHITE)
                                offset += (fullOverlap ? MiscUtils.s2ms(transition.getDuration()) : 0);
                            tracks.add(transitionTrack);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure on one scene is printed and the loop goes on to the next with offset
                // unchanged.
                e.printStackTrace();
            }
        }
        return tracks;
    }

    /**
     * Returns null when any input is null or either visual is shorter than
     * TimingConstants.MIN_DURATION; otherwise a created track is also stored on the scene's
     * extension scene.
     */
    public static TransitionTrack buildTransitionTrack(Scene scene, VisualM before, VisualM after, Transition transition, boolean overlap) {
        if (before == null || after == null || transition == null)
            return null;
        if (before.getDuration() < TimingConstants.MIN_DURATION || after.getDuration() < TimingConstants.MIN_DURATION)
            return null;
        TransitionTrack effect = createTransition(before, after, transition, overlap);
        if (effect != null) {
            scene.getExtScene().setTransition(effect);
        }
        return effect;
    }

    /**
     * Converts seconds to whole milliseconds by truncation, so 0.75 s gives 750. A transition with
     * a filter id becomes a TCustomShader driven by keyframes from TransitionFactory; otherwise
     * TransitionFactory builds the track by type. Both paths cast the visuals to MGroup, so they
     * must be groups or the cast throws.
     */
    private static TransitionTrack createTransition(VisualM before, VisualM after, Transition transition, boolean overlap) {
        int dur = (int) (transition.getDuration() * 1000);
        if (transition.getFilterId() != -1) {
            VisualM.KeyframeBuilder keyFrames = TransitionFactory.createKeyframes(transition);
            TCustomShader tCustomShader = new TCustomShader((MGroup) before, (MGroup) after, transition.getFilterId(), keyFrames, dur);
            tCustomShader.setOverlap(overlap);
            return tCustomShader;
        } else {
            return TransitionFactory.create(transition, (MGroup) before, (MGroup) after, dur, overlap);
        }
    }


    /**
     * Sets the same filter on every video and audio object whose path equals path. An empty path
     * does nothing and a null type falls back to MUSIC_FILTER_NORMAL. The type is passed by
     * ordinal, so the enum order is part of what the objects receive, and a fresh parameter object
     * is built for each match.
     */
    public static void applyMusicFilter(List<VideoObject> videoObjects, List<AudioObject> audioObjects, String path, MusicFilterType musicFilterType,
                                        float customRarefyLevel, MusicFilterType.MusicReverbOption[] roomLevels, MusicFilterType.MusicReverbOption[] hallLevels,
                                        float rate, String rolePath) {
        if (TextUtils.isEmpty(path))
            return;
        if (musicFilterType == null) {
            musicFilterType = MusicFilterType.MUSIC_FILTER_NORMAL;
        }
        // Custom parameters are used only for MUSIC_FILTER_CUSTOM with a real rarefy level; a NaN
        // level falls back to the rate and rolePath parameters while still passing the custom
        // ordinal.
        boolean bCustom = (MusicFilterType.MUSIC_FILTER_CUSTOM == musicFilterType) && !Float.isNaN(customRarefyLevel);
        for (int i = 0; i < videoObjects.size(); i++) {
            VideoObject videoObject = videoObjects.get(i);
            if (path.equals(videoObject.getPath())) {
                videoObject.setMusicFilter(musicFilterType.ordinal(), bCustom ? MusicParamsFactory.createCustom(customRarefyLevel, roomLevels, hallLevels, rate) : MusicParamsFactory.create(rate, rolePath));
            }
        }
        for (int i = 0; i < audioObjects.size(); i++) {
            AudioObject audioObject = audioObjects.get(i);
            if (path.equals(audioObject.getPath())) {
                audioObject.setMusicFilter(musicFilterType.ordinal(), bCustom ? MusicParamsFactory.createCustom(customRarefyLevel, roomLevels, hallLevels, rate) : MusicParamsFactory.create(rate, rolePath));
            }
        }
    }

    /**
     * Sums scene durations in seconds. In overlap mode it subtracts the duration of each
     * transition that sits between two scenes of at least 0.05 s, unless it is a blink or null
     * type. Example: scenes of 3 s and 4 s with a 1 s transition on the first give 6 s with
     * overlap and 7 s without. The last scene's transition is never subtracted.
     */
    public static float totalDuration(List<Scene> scenes) {
        float totalDuration = 0;
        for (int i = 0; i < scenes.size(); i++) {
            Scene scene = scenes.get(i);
            float transitionDuration = 0;
            if (CoreHelper.isOverlap() && i < scenes.size() - 1) {
                Transition transition = scene.getTransition();
                Scene nextScene = scenes.get(i + 1);
                if (scene.getDuration() >= 0.05f && nextScene.getDuration() >= 0.05f && transition != null) {
                    if (transition.getType() != TransitionType.TRANSITION_BLINK_WHITE && transition.getType() != TransitionType.TRANSITION_BLINK_BLACK && transition.getType() != TransitionType.TRANSITION_NULL)
                        transitionDuration = transition.getDuration();
                }
            }
            totalDuration += (scene.getDuration() - transitionDuration);
        }
        return totalDuration;
    }

    /**
     * Grabs the frame at time seconds into a new ARGB_8888 bitmap and writes it to target,
     * flagging PNG only when the extension is exactly lowercase png. A width or height not above
     * zero switches both to the source's own size from getMediaInfo. A negative time becomes 0.1
     * s, and 2.5 s is requested as 2500 ms. Returns false for empty paths, a failed snapshot or a
     * failed write.
     */
    public static boolean saveFrame(String src, String target, float time, int width, int height) {
        if (src == null || src.isEmpty()) {
            return false;
        }
        if (target == null || target.isEmpty()) {
            return false;
        }
        if (width <= 0 || height <= 0) {
            MediaInfo mediaInfo = new MediaInfo();
            EnhanceVideoEditor.getMediaInfo(src, mediaInfo, null);
            width = mediaInfo.getWidth();
            height = mediaInfo.getHeight();
        }
        if (time < 0)
            time = 0.1f;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (!EnhanceVideoEditor.getSnapshot(src, bitmap, (int) (time * 1000), false)) {
            return false;
        }
        try {
            String extension = extensionOf(target);
            boolean bPng = "png".equals(extension);

            BitmapUtils.saveBitmapToFile(bitmap, bPng, 80, target);
        } catch (IOException e) {
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Text after the last dot: clip.final.jpg gives jpg, and a name with no dot gives the empty
     * string.
     */
    private static String extensionOf(String filename) {
        int index = filename.lastIndexOf(".");
        if (index >= 0) {
            return filename.substring(index + 1);
        }
        return "";
    }

    /**
     * Acts only when the watermark path is set and FileUtils reports it exists. The visible range
     * in ms is start to min(end, total) when start is non-negative, below the total and below end;
     * otherwise it is the whole timeline. Example: start 2, end 10 and a total of 6 give
     * 2000–6000, while start 7 with total 6 falls back to 0–6000.
     */
    public static void addWatermark(Watermark watermark, EnhanceVideoEditor editor, BaseVirtual.Size out, List<Scene> scenes, boolean fixLengthLost) {
        if (watermark.getPath() != null && !TextUtils.isEmpty(watermark.getPath()) && FileUtils.isExist(EnhanceVideoEditor.getContext(), watermark.getPath())) {
            MediaInfo mediaInfo;
            int inWidth = 0, inHeight = 0;

            String path = watermark.getPath();
            if (path.startsWith("asset")) {/* asset://    assets://  */
                path = path.replaceFirst("assets://", "");
                path = path.replaceFirst("asset://", "");
                try (InputStream is = EnhanceVideoEditor.getContext().getAssets().open(path)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    if (bitmap != null) {
                        inWidth = bitmap.getWidth();
                        inHeight = bitmap.getHeight();
                        bitmap.recycle();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                mediaInfo = new MediaInfo();
                path = watermark.getPath();
                EnhanceVideoEditor.getMediaInfo(path, mediaInfo, null, true);

                inWidth = mediaInfo.getWidth();
                inHeight = mediaInfo.getHeight();
            }

            // The overlay gets the watermark's own path, prefix included, not the stripped asset
            // path.
            OverlayObject overlayObject = new OverlayObject(watermark.getPath(), inWidth, inHeight);

            configureWatermark(watermark, out, inWidth, inHeight, overlayObject);

            float start = watermark.getStartTime();
            float end = watermark.getEndTime();

            float duration = totalDuration(scenes);
            // Guarantees at least one second of range for an empty or very short timeline.
            if (fixLengthLost)
                duration = Math.max(1, duration);

            if (duration > start && end > start && start >= 0) {
                overlayObject.setTimelineRange((int) (start * 1000), (int) (Math.min(end, duration) * 1000));
            } else {
                overlayObject.setTimelineRange(0, (int) (duration * 1000));
            }

            editor.addOverlay(overlayObject);
        }
    }

    /**
     * Picks the destination rect in output pixels by mode, checked in the order gravity, layout
     * rect, MODE_DEFAULT, then the custom rect modes, and passes the same rect as both arguments
     * of setRect. Only a path ending in .gif, compared in lowercase, is marked non-static.
     */
    public static void configureWatermark(Watermark watermark, BaseVirtual.Size out, int inWidth, int inHeight, ImageObject obj) {
        RectF showRectf = watermark.getShowRect();

        obj.setWatermark(true);
        obj.setStaticImage(!watermark.getPath().toLowerCase(Locale.US).endsWith(".gif"));
        obj.setEnabled(true);

        Rect srcRect = new Rect();
        if (watermark.isGravityMode()) {
            Rect bounds = new Rect(0, 0, out.width, out.height);
            // Gravity.apply fits an inWidth x inHeight box into the output bounds with the x and y
            // adjustments and writes the result into srcRect.
            Gravity.apply(watermark.getGravity(), inWidth, inHeight, bounds, watermark
                    .getXAdj(), watermark.getYAdj(), srcRect);
            obj.setScaleMode(0);
        } else if (watermark.isUseLayoutRect()) {
            // When one side of showRect is zero, the other side sets the size and this aspect
            // gives the missing one. Example: output 1920 x 1080, source 200 x 100, showRect
            // height 0.1 and width 0 give height 108 and width 216, and left becomes the fraction
            // showRect.left of the 1704 spare pixels.
            float ratio = (float) inWidth / (float) inHeight;
            int left = 0, top = 0, width = inWidth, height = inHeight;
            if (showRectf != null) {
                left = (int) (out.width * showRectf.left);
                top = (int) (out.height * showRectf.top);
                if (showRectf.width() == 0) {
                    height = (int) (out.height * showRectf.height());
                    width = (int) (height * ratio);
                    left = (int) ((out.width - width) * showRectf.left);
                } else if (showRectf.height() == 0) {
                    width = (int) (out.width * showRectf.width());
                    height = (int) (width / ratio);
                    top = (int) ((out.height - height) * showRectf.top);
                } else {
                    width = (int) (out.width * showRectf.width());
                    height = (int) (out.height * showRectf.height());
                }
            }
            srcRect.set(left, top, left + width, top + height);
            obj.setScaleMode(0);
        } else if (watermark.getShowMode() == Watermark.MODE_DEFAULT) {
            // Here showRect right and bottom scale the source size, and left and top are fractions
            // of the remaining space, so left 1 puts the image flush right. Example: source 200 x
            // 100, output 1920 x 1080 and showRect (1, 1, 0.5, 0.5) give 100 x 50 at (1820, 1030).
            // A non-positive right or bottom keeps that side at the source size.
            int left = 0, top = 0, width = inWidth, height = inHeight;
            if (showRectf != null) {
                if (showRectf.right > 0) {
                    width = (int) (inWidth * showRectf.right);
                }

                if (showRectf.bottom > 0) {
                    height = (int) (inHeight * showRectf.bottom);
                }

                left = (int) ((out.width - width) * showRectf.left);
                top = (int) ((out.height - height) * showRectf.top);
            }
            srcRect.set(left, top, left + width, top + height);
            obj.setScaleMode(0);
        } else {
            // Custom modes read all four showRect edges as fractions of the output; without a
            // showRect srcRect stays empty.
            if (showRectf != null) {
                srcRect.set((int) (out.width * showRectf.left), (int) (out.height * showRectf.top),
                        (int) (out.width * showRectf.right), (int) (out.height * showRectf.bottom));
            }

            // MODE_CUSTOM_RECT_NONE maps to scale mode 0, MODE_CUSTOM_RECT_EXPANDING to 2, and any
            // other custom mode to 1.
            if (watermark.getShowMode() == Watermark.MODE_CUSTOM_RECT_NONE) {
                obj.setScaleMode(0);
            } else if (watermark.getShowMode() == Watermark.MODE_CUSTOM_RECT_EXPANDING) {
                obj.setScaleMode(2);
            } else {
                obj.setScaleMode(1);
            }
        }
        obj.setRect(srcRect, srcRect);
        obj.setVisualMode(VisualM.VisualMode.STATIC);
    }

    /**
     * Does nothing for an empty path, or when createMediaObject does not give an object. The
     * animation spans minus (fade + trailer) ms to 0, with one keyframe set over the first outInMs
     * and a second over the rest; the overlay spans the last trailer ms with a fade of outInMs.
     * Example: fade 0.5 s and trailer 2 s give 500, 2000 and 2500, so the animation covers -2500
     * to 0 and the overlay -2000 to 0.
     */
    public static void addTrailer(TimelineEditor editor, Trailer trailerInfo) {
        if (TextUtils.isEmpty(trailerInfo.getPath())) {
            return;
        }

        String file = trailerInfo.getPath();
        ImageObject imageObject = (ImageObject) EnhanceVideoEditor.createMediaObject(file);
        int outInMs = (int) (trailerInfo.getFadeDuration() * 1000);
        int duration = (int) (trailerInfo.getTrailerDuration() * 1000);
        if (imageObject != null) {
            try {
                int slowInMs = outInMs + duration;
                AnimationEffects animationEffects = new AnimationEffects(-slowInMs, 0);
                animationEffects.addFilter(65548,
                        new VisualM.KeyframeBuilder()
                                .put("default", 0, 0.2f)
                                .put("brightness", 1.0f, 0.45f)
                                .range(0, outInMs));
                animationEffects.addFilter(65548,
                        new VisualM.KeyframeBuilder()
                                .put("default", 0.2f)
                                .put("brightness", 0.45f)
                                .range(outInMs, slowInMs));
                animationEffects.commit();
                editor.addAnimation(animationEffects);

                OverlayObject overlayObject = new OverlayObject(file, imageObject.getWidth(), imageObject.getHeight());
                overlayObject.setTimelineRange(-duration, 0);
                overlayObject.setStaticImage(true);
                overlayObject.setScaleMode(1);

                overlayObject.setFade(outInMs, 0);
                editor.addOverlay(overlayObject);
                // The image object is used only for its size and is recycled once the overlay is
                // added; any exception in this block is swallowed, so the trailer is then skipped
                // without a signal.
                imageObject.recycle();
            } catch (Exception e) {
            }
        }

    }
}
