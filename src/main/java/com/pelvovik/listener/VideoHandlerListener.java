/*
 * Contract that editing screens call on the host owning the video editor, extending VideoListener.
 * Through it callers read state: scene count and list, current scene and index, selected mode, the
 * VirtualVideo and VirtualVideoView, and the preview container. They also push changes back:
 * effects, freezes, transitions, speed, added media, refresh and confirm. Preview position
 * observers are added and removed through the register and unregister methods.
 */
package com.pelvovik.listener;

import android.widget.FrameLayout;

import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.Scene;
import com.alvaza.models.Transition;

import java.util.ArrayList;
import java.util.List;

public interface VideoHandlerListener extends VideoListener {

    int getSceneNum();

    Scene getCurrentScene();

    int getSelectedMode();

    void registerPositionListener(PreviewPositionListener listener);

    void unregisterPositionListener(PreviewPositionListener listener);

    FrameLayout getContainer();

    void onSelectData(int position);

    void onChangeEffectFilter();

    void onSure(boolean isFinishing);

    void onEffect(EffectInfo effectConfig, String desc, int startTime);

    boolean onFreeze(EffectInfo effectConfig, String desc, boolean isUndoRedo);

    void onVideoStart();

    boolean isBind();

    void onRefresh(boolean isFinishing);

    void onOriginalMixFactor();

    void deleteEmptyText();

    void onKadian();

    VirtualVideo getEditorVideo();

    void onTransition(ArrayList<Transition> list);

    VirtualVideoView getEditor();

    void onSpeed(final boolean allSameSpeed, final int[] times);

    boolean isCanAdd(int duration);

    void addMedia(String path);

    void onPreview(int activeType,int startPos,int endPos);

    List<Scene> getSceneList();

    int getCurrentIndex();

    boolean isNoPreview();

    void effectEdited(boolean isEdit, int duration);

    void freshDataGroup();

    int[] getIndexTime();
}
