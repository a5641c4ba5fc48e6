/*
 * Holds per-clip editing state tied to a MediaObject: three pairs of range bounds, an
 * extended-picture flag and info, a crop mode, a mix factor, toning parameters and in, out and
 * group animation slots. All public creation paths go through the private constructor, which
 * assigns every field that isn't animation, toning or mix. Only the toning parameters and the
 * three animations have both a getter and a setter.
 */
package com.pelvovik.model;

import com.alvaza.models.MediaObject;
import com.pelvovik.utils.IMediaParamImp;

/**
 * The editor's tag on a MediaObject: its trim ranges (seconds), mix factor, toning parameters and
 * in / out / group animations.
 */
public class VideoOb {

    /**
     * Null when the instance comes from the public float constructor.
     */
    private final String mMediaPath;
    /**
     * Three start/end pairs that are written only by the constructors.
     */
    private float nStart, nEnd, rStart, rEnd, tStart, tEnd;
    private int isExtPic;
    private Object mExtPicInfo;
    private int cropMode;
    /**
     * Defaults to 100. Only setMixFactor changes it.
     */
    private int mMixFactor = 100;
    private IMediaParamImp mMediaParamImp;
    private AnimInfo mInAnimInfo, mOutAnimInfo, mGroupAnimInfo;

    public VideoOb(float nStart, float nEnd, float rStart, float rEnd, float tStart, float tEnd,
                   int isExtPic, Object extPicInfo, int cropMode) {
        // Takes no media path, so mMediaPath stays null for these instances.
        this(null, nStart, nEnd, rStart, rEnd, tStart, tEnd, isExtPic, extPicInfo, cropMode);
    }

    public VideoOb(MediaObject mediaObject) {
        // Seeds all three start/end pairs from the object's trim start and end. It uses 0 for the
        // extended-picture flag, null for its info and crop mode 1.
        this(mediaObject.getMediaPath(), mediaObject.getTrimStart(), mediaObject.getTrimEnd(),
                mediaObject.getTrimStart(), mediaObject.getTrimEnd(),
                mediaObject.getTrimStart(), mediaObject.getTrimEnd(), 0, null, 1);
    }

    private VideoOb(String mediaPath, float nStart, float nEnd, float rStart, float rEnd, float tStart,
                    float tEnd, int isExtPic, Object extPicInfo, int cropMode) {
        mMediaPath = mediaPath;
        this.nStart = nStart;
        this.nEnd = nEnd;
        this.rStart = rStart;
        this.rEnd = rEnd;
        this.tStart = tStart;
        this.tEnd = tEnd;
        this.isExtPic = isExtPic;
        mExtPicInfo = extPicInfo;
        this.cropMode = cropMode;
    }

    public static VideoOb createVideoOb(String mediaPath) {
        // Uses the same flag and crop defaults as the MediaObject constructor, but sets every
        // start and end to 0.
        return new VideoOb(mediaPath, 0, 0, 0, 0, 0, 0, 0, null, 1);
    }

    public void setMixFactor(int mixFactor) {
        mMixFactor = mixFactor;
    }

    public IMediaParamImp getMediaParamImp() {
        return mMediaParamImp;
    }

    public void setMediaParamImp(IMediaParamImp mediaParamImp) {
        mMediaParamImp = mediaParamImp;
    }

    public AnimInfo getInAnimInfo() {
        return mInAnimInfo;
    }

    public void setInAnimInfo(AnimInfo animInfo) {
        mInAnimInfo = animInfo;
    }

    public AnimInfo getOutAnimInfo() {
        return mOutAnimInfo;
    }

    public void setOutAnimInfo(AnimInfo animInfo) {
        mOutAnimInfo = animInfo;
    }

    public AnimInfo getGroupAnimInfo() {
        return mGroupAnimInfo;
    }

    public void setGroupAnimInfo(AnimInfo animInfo) {
        mGroupAnimInfo = animInfo;
    }
}
