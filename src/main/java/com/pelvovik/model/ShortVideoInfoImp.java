/*
 * Holds the full state of one editing draft: identity and timestamps, bulletin and post
 * identifiers, scenes, caption lists, sound and music lists, stickers, collages, graffiti, masks,
 * effects, filters, configurations and audio settings. It is a Parcelable with a hand-written
 * stream, in which writeToParcel and the Parcel constructor walk the same fields in the same
 * order. Music, effects, masks and stickers are each written as a count followed by their entries.
 * moveToDraft gives the draft a folder, and calculateDraftSize then totals the bytes under it.
 */
package com.pelvovik.model;

import android.content.Context;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.Music;
import com.alvaza.models.DewatermarkObject;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.Watermark;
import com.alvaza.models.caption.CaptionLiteObject;
import com.pelvovik.api.ExportConfiguration;
import com.pelvovik.api.UIConfiguration;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.api.IShortVideoInfo;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class ShortVideoInfoImp implements IShortVideoInfo, Parcelable {

    private int mId;
    private String mName;
    private String mCover;
    private float mDuration;
    private long mDraftSize;
    /**
     * Final, so it is fixed by the constructor or by the parcel. mUpdateTime starts equal to it
     * and changes only through setUpdateTime.
     */
    private final long mCreateTime;
    private long mUpdateTime;
    /**
     * Folder of the draft on storage, null until moveToDraft assigns one.
     */
    private String mBasePath;
    private String bulletinId;
    private String postId;
    private String bulletinCreateTime;
    private String isFreshStory;
    private String isEditBulletin;
    private String bullDbId;
    private ArrayList<Scene> mSceneList = new ArrayList<>();
    private ArrayList<WordInfo> mWordInfoList = new ArrayList<>();
    private ArrayList<WordInfoExt> mWordTemplateList = new ArrayList<>();
    private ArrayList<WordInfoExt> mWordNewList = new ArrayList<>();
    private WordInfoExt mTemplateWordInfo;
    private ArrayList<SoundInfo> mAudioInfoList = new ArrayList<>();
    private ArrayList<SoundInfo> mSoundInfos = new ArrayList<>();
    private ArrayList<SoundInfo> mFictitiousCvInfos = new ArrayList<>();
    private ArrayList<SoundInfo> mMusicInfos = new ArrayList<>();
    private ArrayList<CollageInfo> mStickerList = new ArrayList<>();
    private ArrayList<CollageInfo> mCollageInfos = new ArrayList<>();
    private ArrayList<CollageInfo> mGraffitiList = new ArrayList<>();
    private ArrayList<MOInfo> mMOInfos = new ArrayList<>();
    private ArrayList<EffectInfo> mEffectInfos = new ArrayList<>();
    private ArrayList<FilterInfo> mFilterInfos = new ArrayList<>();
    private ExportConfiguration mExportConfiguration;
    private UIConfiguration mUIConfiguration;
    private EditDataHandler.CoverInfo mCoverInfo;
    private CaptionLiteObject mCoverCaption;
    private Watermark mWatermark;
    private MediaObject mMusicObject;
    private String mMusicName;
    private String mEndingText;
    private boolean mHasEnding;
    private int mPreviewWidth;
    private int mPreviewHeight;
    private int mFactor;
    private int mMusicFactor;
    private int mMusicIndex;
    private boolean mMute;
    private int mProportionStatus;
    private float mAsp;
    private int mMVId;
    private boolean mRemoveMVMusic;
    private float mMusicPitch;
    private int mSoundEffectId;
    private int mBgColor;
    private boolean mBackupRecover;
    private boolean mRestored;

    /**
     * Builds a new draft from its creation time, duration, name and bulletin fields. The lists
     * start empty, and the folder is assigned later by moveToDraft.
     */
    public ShortVideoInfoImp(long createTime, float duration, String name, String bulletinId, String postId,
                             String bulletinCreateTime, String isFreshStory, String isEditBulletin, String bullDbId) {
        mCreateTime = createTime;
        // A new draft counts as updated at its creation time.
        mUpdateTime = createTime;
        mDuration = duration;
        mName = name;
        this.bulletinId = bulletinId;
        this.postId = postId;
        this.bulletinCreateTime = bulletinCreateTime;
        this.isFreshStory = isFreshStory;
        this.isEditBulletin = isEditBulletin;
        this.bullDbId = bullDbId;
    }

    /**
     * Must read exactly what writeToParcel writes, in the same order and with the same types,
     * because a parcel carries no field names. A mismatch shifts every later value.
     */
    protected ShortVideoInfoImp(Parcel in) {
        mId = in.readInt();
        mName = in.readString();
        mCover = in.readString();
        mDuration = in.readFloat();
        mDraftSize = in.readLong();
        mCreateTime = in.readLong();
        mUpdateTime = in.readLong();
        mBasePath = in.readString();
        bulletinId = in.readString();
        postId = in.readString();
        bulletinCreateTime = in.readString();
        isFreshStory = in.readString();
        isEditBulletin = in.readString();
        bullDbId = in.readString();
        // readTypedList fills the already created empty list in place, using each type's CREATOR.
        in.readTypedList(mSceneList, Scene.CREATOR);
        in.readTypedList(mWordNewList, WordInfoExt.CREATOR);
        in.readTypedList(mWordTemplateList, WordInfoExt.CREATOR);
        mPreviewWidth = in.readInt();
        mPreviewHeight = in.readInt();
        mFactor = in.readInt();
        // The boolean travels as an int: 1 for true and 0 for false.
        mMute = in.readInt() == 1;
        mSoundEffectId = in.readInt();
        mMusicPitch = in.readFloat();
        // A null path stands for no watermark. Otherwise a Watermark is rebuilt from the path
        // alone.
        String logo = in.readString();
        mWatermark = logo == null ? null : new Watermark(logo);
        // Each list is prefixed by its size, and the loop counts down from that size, so a count
        // of 0 reads no entries.
        for (int i = in.readInt(); i > 0; i--) {
            Music music = new Music(in.readString());
            // Java evaluates arguments left to right, so the first float read is the trim start
            // and the second is the trim end, matching the write order.
            music.setTimeRange(in.readFloat(), in.readFloat());
            // The three ints are passed in the order they were written: mode, start, end.
            SoundInfo info = new SoundInfo(music, in.readInt(), in.readInt(), in.readInt());
            // The music's timeline range is not stored in the parcel; it is derived from the
            // SoundInfo's start and end through Utils.ms2s.
            music.setTimelineRange(Utils.ms2s(info.getStart()), Utils.ms2s(info.getEnd()));
            mMusicInfos.add(info);
        }
        for (int i = in.readInt(); i > 0; i--) {
            // Only the filter id and the timeline range are rebuilt for each effect.
            EffectInfo info = new EffectInfo(in.readInt());
            info.setTimelineRange(in.readFloat(), in.readFloat());
            mEffectInfos.add(info);
        }
        for (int i = in.readInt(); i > 0; i--) {
            MOInfo info = new MOInfo();
            info.setId(in.readInt());
            info.setName(in.readString());
            info.setStyleId(in.readInt());
            info.setmType(in.readInt());
            // setValue here also writes into the default blur object, which the next line replaces
            // with one built from the written type name and its own value.
            info.setValue(in.readFloat());
            // The type travels as its enum constant name, so valueOf throws if that name no longer
            // exists.
            info.setObject(new DewatermarkObject(DewatermarkObject.Type.valueOf(in.readString()), in.readFloat()));
            // Runs after setObject so that the range, and the rectangle on the next line, go into
            // the restored object rather than the discarded default. false is passed as the apply
            // flag of quitEditCaptionMode.
            info.setTimelineRange(in.readInt(), in.readInt(), false);
            info.setShowRectF(in.readTypedObject(RectF.CREATOR));
            mMOInfos.add(info);
        }
        for (int i = in.readInt(); i > 0; i--) {
            // The media object is read first, then start and end, left to right as they were
            // written.
            mStickerList.add(new CollageInfo(in.readTypedObject(MediaObject.CREATOR), in.readFloat(), in.readFloat()));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mName);
        dest.writeString(mCover);
        dest.writeFloat(mDuration);
        dest.writeLong(mDraftSize);
        dest.writeLong(mCreateTime);
        dest.writeLong(mUpdateTime);
        dest.writeString(mBasePath);
        dest.writeString(bulletinId);
        dest.writeString(postId);
        dest.writeString(bulletinCreateTime);
        dest.writeString(isFreshStory);
        dest.writeString(isEditBulletin);
        dest.writeString(bullDbId);
        dest.writeTypedList(mSceneList);
        dest.writeTypedList(mWordNewList);
        dest.writeTypedList(mWordTemplateList);
        dest.writeInt(mPreviewWidth);
        dest.writeInt(mPreviewHeight);
        dest.writeInt(mFactor);
        dest.writeInt(mMute ? 1 : 0);
        dest.writeInt(mSoundEffectId);
        dest.writeFloat(mMusicPitch);
        // Only the watermark's path is kept, and null marks its absence.
        dest.writeString(mWatermark == null ? null : mWatermark.getPath());
        // The count comes first so the reader knows how many entries follow.
        dest.writeInt(mMusicInfos.size());
        for (SoundInfo info : mMusicInfos) {
            dest.writeString(info.getMusic().getPath());
            // Trim start and end come from the Music object, while the timeline start and end come
            // from the SoundInfo.
            dest.writeFloat(info.getMusic().getTrimStart());
            dest.writeFloat(info.getMusic().getTrimEnd());
            dest.writeInt(info.getMode());
            dest.writeInt(info.getStart());
            dest.writeInt(info.getEnd());
        }
        dest.writeInt(mEffectInfos.size());
        for (EffectInfo info : mEffectInfos) {
            dest.writeInt(info.getFilterId());
            dest.writeFloat(info.getTimelineStart());
            dest.writeFloat(info.getTimelineEnd());
        }
        dest.writeInt(mMOInfos.size());
        for (MOInfo info : mMOInfos) {
            dest.writeInt(info.getId());
            dest.writeString(info.getName());
            dest.writeInt(info.getStyleId());
            dest.writeInt(info.getmType());
            dest.writeFloat(info.getValue());
            // The mask keeps two values: the MOInfo's own, written above, and the engine object's,
            // written after its type name.
            dest.writeString(info.getObject().getType().name());
            dest.writeFloat(info.getObject().getValue());
            dest.writeInt(info.getStart());
            dest.writeInt(info.getEnd());
            // writeTypedObject puts a presence marker before the rectangle, which readTypedObject
            // in the reader expects.
            dest.writeTypedObject(info.getShowRectF(), flags);
        }
        dest.writeInt(mStickerList.size());
        for (CollageInfo info : mStickerList) {
            dest.writeTypedObject(info.getMediaObject(), flags);
            dest.writeFloat(info.getStart());
            dest.writeFloat(info.getEnd());
        }
    }

    @Override
    public int describeContents() {
        // 0 because nothing written is a file descriptor.
        return 0;
    }

    public static final Creator<ShortVideoInfoImp> CREATOR = new Creator<ShortVideoInfoImp>() {
        @Override
        public ShortVideoInfoImp createFromParcel(Parcel in) {
            return new ShortVideoInfoImp(in);
        }

        @Override
        public ShortVideoInfoImp[] newArray(int size) {
            return new ShortVideoInfoImp[size];
        }
    };

    @Override
    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    @Override
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public String getCover() {
        return mCover;
    }

    public void setCover(String cover) {
        mCover = cover;
    }

    @Override
    public float getDuration() {
        return mDuration;
    }

    public void setDuration(float duration) {
        mDuration = duration;
    }

    @Override
    public long getDraftSize() {
        return mDraftSize;
    }

    @Override
    public long getCreateTime() {
        return mCreateTime;
    }

    @Override
    public long getUpdateTime() {
        return mUpdateTime;
    }

    public void setUpdateTime(long updateTime) {
        mUpdateTime = updateTime;
    }

    public String getBasePath() {
        return mBasePath;
    }

    /**
     * Gives the draft its own folder, where its cover and media copies are kept.
     */
    public void moveToDraft(Context context) {
        // The folder path is chosen once, and later calls reuse it.
        if (mBasePath == null) {
            mBasePath = PathUtils.getTempFileNameForSdcard("draft", "");
        }
        // mkdirs creates any missing parent folders and does nothing when the folder already
        // exists.
        new File(mBasePath).mkdirs();
    }

    public void calculateDraftSize(Context context) {
        // 0 when the draft has no folder yet, that is, before moveToDraft has run.
        mDraftSize = mBasePath == null ? 0 : sizeOf(new File(mBasePath));
    }

    /**
     * Sums file lengths recursively. A folder holding files of 100 and 50 bytes and an empty
     * subfolder gives 150, since only files add to the total.
     */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for anything that is not a readable directory. That ends the
        // recursion with the entry's own length, which is 0 if it does not exist.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    public String getBulletinId() {
        return bulletinId;
    }

    public void setBulletinId(String bulletinId) {
        this.bulletinId = bulletinId;
    }

    public String getPostId() {
        return postId;
    }

    public String getIsEditBulletin() {
        return isEditBulletin;
    }

    public String getBulletinCreateTime() {
        return bulletinCreateTime;
    }

    public void setBulletinCreateTime(String bulletinCreateTime) {
        this.bulletinCreateTime = bulletinCreateTime;
    }

    public String getBullDbId() {
        return bullDbId;
    }

    public void setBullDbId(String bullDbId) {
        this.bullDbId = bullDbId;
    }

    /**
     * This class reports no backup id and no backup, upload, download or upgrade state, and
     * onUpgrade does nothing.
     */
    @Override
    public String getUBid() {
        return null;
    }

    @Override
    public boolean isBackup() {
        return false;
    }

    @Override
    public boolean isUpload() {
        return false;
    }

    @Override
    public boolean isBackupDownload() {
        return false;
    }

    @Override
    public String getBackupFile() {
        return null;
    }

    @Override
    public boolean isUpgrade() {
        return false;
    }

    @Override
    public void onUpgrade() {
    }

    public ArrayList<Scene> getSceneList() {
        return mSceneList;
    }

    public void setSceneList(ArrayList<Scene> sceneList) {
        // Unlike the other list setters, this keeps the caller's list itself, so later changes by
        // the caller show up in the draft. null becomes an empty list.
        mSceneList = sceneList == null ? new ArrayList<Scene>() : sceneList;
    }

    public void setWordInfoList(ArrayList<WordInfo> list) {
        // Stores a shallow copy, so later changes to the caller's list don't reach the draft,
        // though the elements are shared. null becomes an empty list.
        mWordInfoList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void setWordTemplateList(ArrayList<WordInfoExt> list) {
        mWordTemplateList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void setWordNewList(ArrayList<WordInfoExt> list) {
        mWordNewList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void setTemplateWordInfo(WordInfoExt value) {
        mTemplateWordInfo = value;
    }

    public void setAudioInfoList(ArrayList<SoundInfo> list) {
        mAudioInfoList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void setSoundInfos(ArrayList<SoundInfo> list) {
        mSoundInfos = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void setFictitiousCvInfos(ArrayList<SoundInfo> list) {
        mFictitiousCvInfos = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public ArrayList<SoundInfo> getMusicInfos() {
        // Returns the live list, so callers can change the music entries that the parcel will
        // write.
        return mMusicInfos;
    }

    public void setMusicInfos(ArrayList<SoundInfo> list) {
        mMusicInfos = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public ArrayList<CollageInfo> getStickerList() {
        return mStickerList;
    }

    public void setStickerList(ArrayList<CollageInfo> list) {
        mStickerList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void setCollageInfos(ArrayList<CollageInfo> list) {
        mCollageInfos = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void setGraffitiList(ArrayList<CollageInfo> list) {
        mGraffitiList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public ArrayList<MOInfo> getMOInfos() {
        return mMOInfos;
    }

    public void setMOInfos(ArrayList<MOInfo> list) {
        mMOInfos = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public ArrayList<EffectInfo> getEffectInfos() {
        return mEffectInfos;
    }

    public void setEffectInfos(ArrayList<EffectInfo> list) {
        mEffectInfos = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void setFilterInfos(ArrayList<FilterInfo> list) {
        mFilterInfos = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void setExportConfiguration(ExportConfiguration value) {
        mExportConfiguration = value;
    }

    public void setUIConfiguration(UIConfiguration value) {
        mUIConfiguration = value;
    }

    public void setCoverInfo(EditDataHandler.CoverInfo value) {
        mCoverInfo = value;
    }

    public void setCoverCaption(CaptionLiteObject value) {
        mCoverCaption = value;
    }

    public void setWatermark(Watermark value) {
        mWatermark = value;
    }

    public Watermark getWatermark() {
        return mWatermark;
    }

    public void setMute(boolean value) {
        mMute = value;
    }

    public void setMusicPitch(float value) {
        mMusicPitch = value;
    }

    public void setSoundEffectId(int value) {
        mSoundEffectId = value;
    }

    public void setBgColor(int value) {
        mBgColor = value;
    }

    public void setBackupRecover(boolean value) {
        mBackupRecover = value;
    }

    public void setRestored(boolean value) {
        mRestored = value;
    }

    /**
     * Returns the live list that writeToParcel writes, so edits made through it are kept across a
     * parcel round trip.
     */
    public ArrayList<WordInfoExt> getWordNewList() {
        return mWordNewList;
    }

    public ArrayList<WordInfoExt> getWordTemplateList() {
        return mWordTemplateList;
    }

    public CaptionLiteObject getCoverCaption() {
        return mCoverCaption;
    }

    public boolean isMute() {
        return mMute;
    }

    /**
     * Both dimensions are parcelled, so a restored draft keeps its preview size.
     */
    public void setPreviewSize(int width, int height) {
        mPreviewWidth = width;
        mPreviewHeight = height;
    }

    public int getPreviewWidth() {
        return mPreviewWidth;
    }

    public int getPreviewHeight() {
        return mPreviewHeight;
    }

    /**
     * Stores the factors, mute flag, music index, music object and name in one call. mute is the
     * same field setMute writes, and of these values only factor and mute are parcelled.
     */
    public void setMusic(int factor, int musicFactor, boolean mute, int musicIndex, MediaObject musicObject, String musicName) {
        mFactor = factor;
        mMusicFactor = musicFactor;
        mMute = mute;
        mMusicIndex = musicIndex;
        mMusicObject = musicObject;
        mMusicName = musicName;
    }

    public void setProportion(int status, float asp) {
        mProportionStatus = status;
        mAsp = asp;
    }

    public void setMV(int mvId, boolean removeMVMusic) {
        mMVId = mvId;
        mRemoveMVMusic = removeMVMusic;
    }

    public void setEnding(String text, boolean hasEnding) {
        mEndingText = text;
        mHasEnding = hasEnding;
    }
}
