package com.pelvovik.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.models.Scene;
import com.pelvovik.api.IShortVideoInfo;
import com.pelvovik.utils.PathUtils;

import java.io.File;
import java.util.ArrayList;

public class ShortVideoInfoImp implements IShortVideoInfo, Parcelable {

    private int mId;
    private String mName;
    private String mCover;
    private float mDuration;
    private long mDraftSize;
    private final long mCreateTime;
    private long mUpdateTime;
    private String mBasePath;
    private String bulletinId;
    private String postId;
    private String bulletinCreateTime;
    private String isFreshStory;
    private String isEditBulletin;
    private String bullDbId;
    private ArrayList<Scene> mSceneList = new ArrayList<>();

    public ShortVideoInfoImp(long createTime, float duration, String name, String bulletinId, String postId,
                             String bulletinCreateTime, String isFreshStory, String isEditBulletin, String bullDbId) {
        mCreateTime = createTime;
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
        in.readTypedList(mSceneList, Scene.CREATOR);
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
    }

    @Override
    public int describeContents() {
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
        if (mBasePath == null) {
            mBasePath = PathUtils.getTempFileNameForSdcard("draft", "");
        }
        new File(mBasePath).mkdirs();
    }

    public void calculateDraftSize(Context context) {
        mDraftSize = mBasePath == null ? 0 : sizeOf(new File(mBasePath));
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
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
        mSceneList = sceneList == null ? new ArrayList<Scene>() : sceneList;
    }
}
