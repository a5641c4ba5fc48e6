/*
 * Holds the editing session's state in mutable lists and fields, and the getters return the live
 * lists, so callers such as AudioFragment add to them directly. onSaveStep records a step label
 * and then triggers DraftManager's save with a mode. onSaveMediaStep records a label without
 * saving, and onDeleteStep drops the newest label. Within this class the listener is read only for
 * the video duration. Ids for captions in the new-caption list come from a counter that
 * addWordNewInfo raises.
 */
package com.pelvovik.handler.edit;

import com.alvaza.Music;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.Watermark;
import com.alvaza.models.caption.CaptionLiteObject;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.FilterInfo;
import com.pelvovik.model.MOInfo;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.WordInfo;
import com.pelvovik.model.WordInfoExt;

import java.util.ArrayList;
import java.util.List;

/**
 * The editing session's data: captions, masks, filters, music settings and cover, with the undo
 * steps taken while editing. DraftManager saves it.
 */
public class EditDataHandler {

    private final VideoHandlerListener mListener;
    /**
     * Step labels in the order they were taken, newest last.
     */
    private final ArrayList<String> mSteps = new ArrayList<>();
    private final ArrayList<WordInfo> mWordList = new ArrayList<>();
    private final ArrayList<WordInfoExt> mWordTemplateList = new ArrayList<>();
    private final ArrayList<WordInfoExt> mWordNewList = new ArrayList<>();
    private final ArrayList<SoundInfo> mAudios = new ArrayList<>();
    private final ArrayList<SoundInfo> mSoundInfoList = new ArrayList<>();
    private final ArrayList<SoundInfo> mFictitiousCvList = new ArrayList<>();
    private final ArrayList<SoundInfo> mMusicInfoList = new ArrayList<>();
    private final ArrayList<CollageInfo> mStickerInfo = new ArrayList<>();
    private final ArrayList<MOInfo> mMaskList = new ArrayList<>();
    private final ArrayList<EffectInfo> mEffectList = new ArrayList<>();
    private final ArrayList<FilterInfo> mFilterList = new ArrayList<>();
    private final ArrayList<CollageInfo> mCollageList = new ArrayList<>();
    private final ArrayList<CollageInfo> mGraffitiList = new ArrayList<>();
    private final CoverInfo mCoverInfo = new CoverInfo();
    private WordInfoExt mTemplateWordInfo;
    private CaptionLiteObject mCover;
    private float mCoverTime;
    private Watermark mWatermark;
    private Scene mEnding;
    private String mEndingText;
    private String mMusicName;
    private MediaObject mMusicObject;
    private int mEditMode = 0;
    private int mFactor = 100;
    private int mMusicFactor = 50;
    private int mMusicIndex = -1;
    private int mSoundEffectId = 0;
    private float mMusicPitch = 0.5f;
    private boolean mMute = false;
    private int mProportionStatus = 0;
    private float mAsp = 0;
    private int mMVId = 0;
    private boolean mRemoveMVMusic = false;
    private int mBgColor = 0;
    private int mThemeLast = 0;
    /**
     * Highest caption id handed out or seen by addWordNewInfo; it starts at 0, so the first new id
     * is 1.
     */
    private int mWordId = 0;

    public EditDataHandler(VideoHandlerListener listener) {
        mListener = listener;
    }

    /**
     * The label is already in the list before DraftManager.onSaveDraft runs.
     */
    public void onSaveStep(String desc, int mode) {
        mSteps.add(desc);
        onSaveDraft(mode);
    }

    /**
     * Records the label without triggering a draft save.
     */
    public void onSaveMediaStep(String desc) {
        mSteps.add(desc);
    }

    /**
     * Does nothing on an empty list; it removes only the label and restores no data.
     */
    public void onDeleteStep() {
        if (!mSteps.isEmpty()) {
            mSteps.remove(mSteps.size() - 1);
        }
    }

    /**
     * The live list, not a copy.
     */
    public List<String> getSteps() {
        return mSteps;
    }

    public void onSaveDraft(int type) {
        DraftManager.getInstance().onSaveDraft(type);
    }

    public int getEditMode() {
        return mEditMode;
    }

    public void setEditMode(int editMode) {
        mEditMode = editMode;
    }

    public int addWordNewInfo(WordInfoExt info, boolean isNew) {
        // A caption marked new, or still at id 0, gets the next id; otherwise it keeps its own id
        // and the counter catches up to it. Example: with the counter at 3, a loaded caption with
        // id 7 keeps 7 and the counter becomes 7, so the next new caption gets 8.
        if (isNew || info.getId() == 0) {
            info.setId(++mWordId);
        }
        mWordId = Math.max(mWordId, info.getId());
        // contains uses equals, so adding the same caption twice keeps a single entry.
        if (!mWordNewList.contains(info)) {
            mWordNewList.add(info);
        }
        return info.getId();
    }

    public void deleteWordNewInfo(WordInfoExt info) {
        mWordNewList.remove(info);
    }

    public int getThemeLast() {
        return mThemeLast;
    }

    public boolean isMute() {
        return mMute;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public int getFactor() {
        return mFactor;
    }

    public void setFactor(int factor) {
        mFactor = factor;
    }

    public int getMusicFactor() {
        return mMusicFactor;
    }

    public List<Music> getMusicList() {
        // Builds a new list on each call, holding the Music of each music entry in the same order.
        List<Music> list = new ArrayList<>();
        for (SoundInfo info : mMusicInfoList) {
            list.add(info.getMusic());
        }
        return list;
    }

    public int getSoundEffectId() {
        return mSoundEffectId;
    }

    public void setSoundEffectId(int soundEffectId) {
        mSoundEffectId = soundEffectId;
    }

    public float getMusicPitch() {
        return mMusicPitch;
    }

    public void setMusicPitch(float musicPitch) {
        mMusicPitch = musicPitch;
    }

    public void addFilterInfo(FilterInfo info) {
        mFilterList.add(info);
    }

    public void updateFilter(FilterInfo info) {
        // Replaces the first filter with the same id and keeps its position; an unknown id is
        // appended, whereas addFilterInfo appends without checking ids.
        for (int i = 0; i < mFilterList.size(); i++) {
            if (mFilterList.get(i).getId() == info.getId()) {
                mFilterList.set(i, info);
                return;
            }
        }
        mFilterList.add(info);
    }

    public void addMask(MOInfo info) {
        // Removing before adding moves an existing mask to the end, so it is never listed twice
        // and the most recently added mask is last.
        mMaskList.remove(info);
        mMaskList.add(info);
    }

    public void deleteMask(MOInfo info) {
        mMaskList.remove(info);
    }

    public int getEditingVideoDuration() {
        // Returns 0 when no listener was given.
        return mListener == null ? 0 : mListener.getDuration();
    }

    public Scene getEnding() {
        return mEnding;
    }

    public String getEndingText() {
        return mEndingText;
    }

    public ArrayList<WordInfo> getWordList() {
        return mWordList;
    }

    public ArrayList<WordInfoExt> getWordTemplateList() {
        return mWordTemplateList;
    }

    public ArrayList<WordInfoExt> getWordNewList() {
        return mWordNewList;
    }

    public WordInfoExt getTemplateWordInfo() {
        return mTemplateWordInfo;
    }

    public ArrayList<SoundInfo> getAudios() {
        // The live list; AudioFragment appends its submitted recordings here directly.
        return mAudios;
    }

    public ArrayList<SoundInfo> getSoundInfoList() {
        return mSoundInfoList;
    }

    public ArrayList<SoundInfo> getFictitiousCvList() {
        return mFictitiousCvList;
    }

    public ArrayList<SoundInfo> getMusicInfoList() {
        return mMusicInfoList;
    }

    public ArrayList<CollageInfo> getStickerInfo() {
        return mStickerInfo;
    }

    public ArrayList<MOInfo> getMaskList() {
        return mMaskList;
    }

    public ArrayList<EffectInfo> getEffectList() {
        return mEffectList;
    }

    public ArrayList<FilterInfo> getFilterList() {
        return mFilterList;
    }

    public ArrayList<CollageInfo> getCollageList() {
        return mCollageList;
    }

    public ArrayList<CollageInfo> getGraffitiList() {
        return mGraffitiList;
    }

    public int getMusicIndex() {
        return mMusicIndex;
    }

    public MediaObject getMusicObject() {
        return mMusicObject;
    }

    public String getMusicName() {
        return mMusicName;
    }

    public int getProportionStatus() {
        return mProportionStatus;
    }

    public float getAsp() {
        return mAsp;
    }

    public Watermark getWatermark() {
        return mWatermark;
    }

    public void setWatermark(Watermark watermark) {
        mWatermark = watermark;
    }

    public int getMVId() {
        return mMVId;
    }

    public boolean isRemoveMVMusic() {
        return mRemoveMVMusic;
    }

    public int getBgColor() {
        return mBgColor;
    }

    public CaptionLiteObject getCover() {
        return mCover;
    }

    public void setCover(String path, float time) {
        // Replaces any earlier cover; the first CaptionLiteObject argument is null here.
        mCover = new CaptionLiteObject(null, path);
        mCoverTime = time;
    }

    public CoverInfo getCoverInfo() {
        return mCoverInfo;
    }

    /**
     * Caption lists for the cover, kept apart from the session's main caption lists.
     */
    public static class CoverInfo {
        private final ArrayList<WordInfo> mWordInfoList = new ArrayList<>();
        private final ArrayList<WordInfoExt> mWordInfoExtList = new ArrayList<>();

        public ArrayList<WordInfo> getWordInfoList() {
            return mWordInfoList;
        }

        public ArrayList<WordInfoExt> getWordInfoExtList() {
            return mWordInfoExtList;
        }
    }
}
