/*
 * Links a media object's visuals into and out of the render container held by an ExtVirtual.
 * attach builds the object's group and adds it to the container only when the object has no scene;
 * attachWithDoodle runs attach, then adds the doodle and the animation effects, and refreshes the
 * mask caption. detach works the other way: it removes the group or scene child, then the doodle,
 * then resets the internal object. The updateImmediately flag is passed unchanged to each
 * container or group call.
 */
package com.alvaza.utils.internal.media;

import com.alvaza.doodle.Doodle;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.MaskObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.internal.TimelineTrack;
import com.alvaza.utils.internal.PipTrackUtils.ExtVirtual;

import java.util.List;

public class MediaObjectSync {
    /**
     * Removal depends on where attach put the visual: its own group in the container when there is
     * no scene, or a child of the scene's main group otherwise.
     */
    public static void detach(ExtVirtual sourceManager, MediaObject mediaObject, boolean updateImmediately) {
        // With no container, all removal is skipped, but the internal object is still reset at the
        // end.
        if (null != sourceManager.getContainer()) {
            Scene scene = mediaObject.getInternalObj().getScene();
            if (scene == null) {
                MGroup group = mediaObject.getInternalObj().getGroup();
                if (group != null) {
                    sourceManager.getContainer().remove(group, updateImmediately);
                    mediaObject.getInternalObj().setGroup(null);
                    mediaObject.setChildGroup(null);
                    mediaObject.cleanBindImageObjectInternal();
                    // The group is cleared only after it has left the container and the object no
                    // longer refers to it.
                    group.clear();
                }
            } else {
                // A scene-bound visual sits inside the scene's main group, so it is removed there
                // rather than from the container.
                MGroup mainGroup = scene.getExtScene().getMGroup();
                if (null != mainGroup) {
                    mainGroup.removeChild(mediaObject.getInternalObj().getVisual());
                    mediaObject.cleanBindImageObjectInternal();
                    mediaObject.getInternalObj().setGroup(null);
                    mediaObject.setChildGroup(null);
                    mainGroup.update(updateImmediately);
                }
            }
            removeDoodle(sourceManager, mediaObject, updateImmediately);
        }
        // Reset runs in every case, including a missing container or a missing group.
        mediaObject.getInternalObj().reset();
    }

    public static void attach(final MediaObject object, final ExtVirtual sourceManager,
                              EnhanceVideoEditor.IntSize drawDestinationArea,
                              final TimelineTrack timelineTrack, final VisualM visualM,
                              boolean attachToBack, boolean updateImmediately) {
        // A group is built for every object; only scene-less objects have it added to the
        // container.
        MGroup group = PipSizeHelper.createGroup(object, sourceManager.getVirtual(), drawDestinationArea,
                timelineTrack);
        if (object.getInternalObj().getScene() == null) {
            sourceManager.getContainer().add(group, visualM, attachToBack,
                    updateImmediately);
        } else {
            // Scene-bound objects only get an optional redraw of the new group.
            if (updateImmediately) {
                group.update(true);
            }
        }
    }

    public static void attachWithDoodle(final ExtVirtual sourceManager, final MediaObject object,
                                        EnhanceVideoEditor.IntSize drawDestinationArea,
                                        final TimelineTrack timelineTrack, final VisualM visualM,
                                        boolean attachToBack, boolean updateImmediately,
                                        List<AnimationEffects> effects) {
        attach(object, sourceManager, drawDestinationArea, timelineTrack, visualM,
                attachToBack, updateImmediately);

        Doodle doodle = object.getDoodle();
        if (null != doodle) {
            // The doodle is sized to the draw area and refreshed before it is added, and this
            // refresh always updates at once, unlike attachDoodle, which adds first and passes
            // updateImmediately.
            doodle.setPreviewSize(drawDestinationArea.width, drawDestinationArea.height);
            doodle.refreshConfig(false);
            doodle.refresh(true, true);
            sourceManager.getContainer().add(
                    doodle.getDoodleObject(), visualM, attachToBack,
                    updateImmediately);
        }
        attachAnimations(sourceManager, effects, object, attachToBack, updateImmediately);

        // The mask caption is refreshed last, after the group, doodle and animations are in place.
        refreshMaskCaption(object);
    }

    public static void refreshMaskCaption(MediaObject object) {
        MaskObject maskObject = object.getMaskObject();
        if (maskObject != null) {
            // A mask without a caption gets no refresh at all.
            if (maskObject.getCaption() != null) {
                object.refreshMask();
                maskObject.getCaption().refresh(false, false);
            }
        }
    }

    /**
     * Removes the doodle's VisualM from the container only when both the doodle and that VisualM
     * exist; otherwise it does nothing.
     */
    public static void removeDoodle(ExtVirtual sourceManager, MediaObject object, boolean update) {
        Doodle doodle = object.getDoodle();
        if (null != doodle) {
            VisualM visualM = doodle.getVisualM();
            if (null != visualM) {
                sourceManager.getContainer().remove(visualM, update);
            }
        }
    }

    public static void attachDoodle(final ExtVirtual sourceManager, final MediaObject object, EnhanceVideoEditor.IntSize drawDestinationArea,
                                    final VisualM visualM,
                                    boolean attachToBack, boolean updateImmediately) {
        Doodle doodle = object.getDoodle();
        if (null != doodle) {
            doodle.setPreviewSize(drawDestinationArea.width, drawDestinationArea.height);
            sourceManager.getContainer().add(
                    doodle.getDoodleObject(), visualM, attachToBack,
                    updateImmediately);
            doodle.refreshConfig(false);
            doodle.refresh(true, updateImmediately);
        }
    }

    /**
     * A null list adds nothing, and an empty list runs the loop zero times.
     */
    public static void attachAnimations(final ExtVirtual sourceManager, final List<AnimationEffects> effects
            , MediaObject object, boolean attachToBack, boolean updateImmediately) {
        if (effects != null) {
            final int size = effects.size();
            for (int i = 0; i < size; i++) {
                AnimationEffects animation = effects.get(i);
                // Each effect is pointed at the object's visual and recorded on the internal
                // object before it goes into the container at the layer position given by
                // getInsertAt(3).
                animation.setTarget(object.getInternalObj().getVisual());
                object.getInternalObj().addAnimation(animation);
                sourceManager.getContainer().add(animation, sourceManager.getLayers()
                        .getInsertAt(3), attachToBack, updateImmediately);
            }
        }
    }
}
