/*
 * Pairs a toning parameter set with a millisecond range and gives each instance a numeric id that
 * is unique within the process.
 */
package com.pelvovik.model;

import com.pelvovik.utils.IMediaParamImp;

/**
 * A toning adjustment over the timeline from start to end (milliseconds).
 */
public class FilterInfo {

    /**
     * Shared counter: instances get 1, 2, 3 in creation order, and numbering starts again at 1 in
     * each new process because the counter is not stored.
     */
    private static int sId = 0;
    private final int mId;
    private IMediaParamImp mMediaParamImp;
    private int mStart;
    private int mEnd;

    public FilterInfo(IMediaParamImp mediaParamImp, int start, int end) {
        mId = ++sId;
        mMediaParamImp = mediaParamImp;
        mStart = start;
        mEnd = end;
    }

    public int getId() {
        return mId;
    }

    public IMediaParamImp getMediaParamImp() {
        return mMediaParamImp;
    }

    public void setMediaParamImp(IMediaParamImp mediaParamImp) {
        mMediaParamImp = mediaParamImp;
    }

    public int getStart() {
        return mStart;
    }

    public int getEnd() {
        return mEnd;
    }
}
