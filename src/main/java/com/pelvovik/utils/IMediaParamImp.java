/*
 * Mutable holder of toning values for one media item or filter range. Utils.getFilterList reads it
 * through the getters and emits one filter for each value away from neutral. copy gives a separate
 * snapshot, so later edits to one instance leave the other unchanged. Setters store values exactly
 * as given, with no clamping, and a NaN is kept here but skipped later by getFilterList.
 */
package com.pelvovik.utils;

/**
 * The toning values of a media or a filter range; 0 (1 for contrast and saturation) leaves the picture as it is.
 */
public class IMediaParamImp {

    private float mBrightness;
    /**
     * Contrast starts at 1, its neutral value, so a new instance produces no contrast filter.
     */
    private float mContrast = 1f;
    private float mFade;
    private float mGraininess;
    private float mHighlightsValue;
    private float mLightSensation;
    /**
     * Saturation likewise starts at its neutral value of 1.
     */
    private float mSaturation = 1f;
    private float mShadowsValue;
    private float mSharpen;
    private float mTemperature;
    private float mTintValue;
    private float mVignette;
    /**
     * Style id that getFilterList sends along with the vignette strength, and only when mVignette
     * is nonzero.
     */
    private int mVignetteId;

    /**
     * Copies field by field. A field added to the class must be added here too, or every copy
     * resets it to its default.
     */
    public IMediaParamImp copy() {
        IMediaParamImp copy = new IMediaParamImp();
        copy.mBrightness = mBrightness;
        copy.mContrast = mContrast;
        copy.mFade = mFade;
        copy.mGraininess = mGraininess;
        copy.mHighlightsValue = mHighlightsValue;
        copy.mLightSensation = mLightSensation;
        copy.mSaturation = mSaturation;
        copy.mShadowsValue = mShadowsValue;
        copy.mSharpen = mSharpen;
        copy.mTemperature = mTemperature;
        copy.mTintValue = mTintValue;
        copy.mVignette = mVignette;
        copy.mVignetteId = mVignetteId;
        return copy;
    }

    public float getBrightness() {
        return mBrightness;
    }

    public void setBrightness(float value) {
        mBrightness = value;
    }

    public float getContrast() {
        return mContrast;
    }

    /**
     * Because neutral is 1, setting 0 produces a contrast filter with value 0 rather than no
     * filter.
     */
    public void setContrast(float value) {
        mContrast = value;
    }

    public float getFade() {
        return mFade;
    }

    public void setFade(float value) {
        mFade = value;
    }

    public float getGraininess() {
        return mGraininess;
    }

    public void setGraininess(float value) {
        mGraininess = value;
    }

    public float getHighlightsValue() {
        return mHighlightsValue;
    }

    public void setHighlightsValue(float value) {
        mHighlightsValue = value;
    }

    public float getLightSensation() {
        return mLightSensation;
    }

    public void setLightSensation(float value) {
        mLightSensation = value;
    }

    public float getSaturation() {
        return mSaturation;
    }

    public void setSaturation(float value) {
        mSaturation = value;
    }

    public float getShadowsValue() {
        return mShadowsValue;
    }

    public void setShadowsValue(float value) {
        mShadowsValue = value;
    }

    public float getSharpen() {
        return mSharpen;
    }

    public void setSharpen(float value) {
        mSharpen = value;
    }

    public float getTemperature() {
        return mTemperature;
    }

    public void setTemperature(float value) {
        mTemperature = value;
    }

    public float getTintValue() {
        return mTintValue;
    }

    public void setTintValue(float value) {
        mTintValue = value;
    }

    public float getVignette() {
        return mVignette;
    }

    /**
     * Setting 0 removes the vignette filter even when a style id is set.
     */
    public void setVignette(float value) {
        mVignette = value;
    }

    public int getVignetteId() {
        return mVignetteId;
    }

    public void setVignetteId(int value) {
        mVignetteId = value;
    }
}
