/*
 * Holds one editable caption: an id, a mode, a millisecond timeline range, a colour value, three
 * animation slots, a flower preset and a show rect, with the text and style kept in a
 * CaptionExtObject. The timeline setters keep the millisecond fields and the caption's
 * seconds-based timeline in step. The class can be copied or sent as a Parcel. The parcel carries
 * the ids, range, colour, text fields and show rect but not the animations or the flower, so those
 * come back null after unparcelling.
 */
package com.pelvovik.model;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.BaseVirtualView;
import com.alvaza.VirtualVideo;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.Scene;
import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionItem;
import com.pelvovik.model.flower.FlowerManager;
import com.pelvovik.utils.Utils;

/**
 * A caption (slug, location bug, aston band) on the timeline: its text and style live in the
 * CaptionExtObject, its place on the timeline in milliseconds here.
 */
public class WordInfoExt implements Parcelable {

    private int mId;
    private int mMode;
    private int mStart;
    private int mEnd;
    private int mKokColor;
    private CaptionExtObject mCaption;
    private AnimInfo mInAnim;
    private AnimInfo mOutAnim;
    private AnimInfo mLoopAnim;
    private FlowerManager.Flower mFlower;
    /**
     * Each instance owns its own rect, because the copy constructor and refreshShow both build a
     * new RectF rather than sharing the one they receive.
     */
    private RectF mShowRectF = new RectF(0.1f, 0.7f, 0.9f, 0.9f);

    public WordInfoExt() {
        mCaption = new CaptionExtObject(null);
    }

    /**
     * The caption is deep-copied through copy() and the rect is duplicated. The animations and the
     * flower are shared by reference with the source.
     */
    public WordInfoExt(WordInfoExt info) {
        mId = info.mId;
        mMode = info.mMode;
        mStart = info.mStart;
        mEnd = info.mEnd;
        mKokColor = info.mKokColor;
        mCaption = info.mCaption.copy();
        mInAnim = info.mInAnim;
        mOutAnim = info.mOutAnim;
        mLoopAnim = info.mLoopAnim;
        mFlower = info.mFlower;
        mShowRectF = new RectF(info.mShowRectF);
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. The caption id comes first
     * because it is needed to build the CaptionExtObject before its item fields can be filled in.
     */
    protected WordInfoExt(Parcel in) {
        mId = in.readInt();
        mMode = in.readInt();
        mStart = in.readInt();
        mEnd = in.readInt();
        mKokColor = in.readInt();
        mCaption = new CaptionExtObject(in.readString());
        CaptionItem item = mCaption.getCaptionItem();
        item.setTextContent(in.readString());
        item.setHintContent(in.readString());
        item.setTextColor(in.readInt());
        // Booleans travel as ints, where 1 means true and any other value means false.
        item.setBold(in.readInt() == 1);
        item.setItalic(in.readInt() == 1);
        item.setUnderline(in.readInt() == 1);
        item.setAlpha(in.readFloat());
        mShowRectF = in.readParcelable(RectF.class.getClassLoader());
        // The caption's timeline is not in the parcel, so it is rebuilt in seconds from the
        // restored millisecond range.
        mCaption.setTimeline(Utils.ms2s(mStart), Utils.ms2s(mEnd));
    }

    /**
     * The field order here is the wire format, so any change must be mirrored in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeInt(mMode);
        dest.writeInt(mStart);
        dest.writeInt(mEnd);
        dest.writeInt(mKokColor);
        dest.writeString(mCaption.getId());
        CaptionItem item = mCaption.getCaptionItem();
        dest.writeString(item.getTextContent());
        dest.writeString(item.getHintContent());
        dest.writeInt(item.getTextColor());
        dest.writeInt(item.isBold() ? 1 : 0);
        dest.writeInt(item.isItalic() ? 1 : 0);
        dest.writeInt(item.isUnderline() ? 1 : 0);
        dest.writeFloat(item.getAlpha());
        dest.writeParcelable(mShowRectF, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WordInfoExt> CREATOR = new Creator<WordInfoExt>() {
        @Override
        public WordInfoExt createFromParcel(Parcel in) {
            return new WordInfoExt(in);
        }

        @Override
        public WordInfoExt[] newArray(int size) {
            return new WordInfoExt[size];
        }
    };

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    /**
     * An InvalidArgumentException is only printed. The caption then stays unattached and the
     * caller gets no signal.
     */
    public void setVirtualVideo(VirtualVideo virtualVideo, BaseVirtualView<?> view) {
        try {
            mCaption.setVirtualVideo(virtualVideo, view);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the hint into the text as well, so the caption shows the hint until setText replaces
     * it.
     */
    public void initDefault(String hint) {
        mCaption.getCaptionItem().setHintContent(hint);
        mCaption.getCaptionItem().setTextContent(hint);
    }

    public CaptionExtObject getCaption() {
        return mCaption;
    }

    /**
     * Returns the same object as getCaption.
     */
    public CaptionExtObject getCaptionObject() {
        return mCaption;
    }

    public CaptionItem getCaptionItem() {
        return mCaption.getCaptionItem();
    }

    public String getText() {
        return mCaption.getText();
    }

    public void setText(String text) {
        mCaption.getCaptionItem().setTextContent(text);
    }

    public int getStart() {
        return mStart;
    }

    public int getEnd() {
        return mEnd;
    }

    /**
     * Keeps milliseconds here and gives the caption seconds. Parcelling and setTimelineRange both
     * depend on this pair staying consistent.
     */
    public void setTimeline(int start, int end) {
        mStart = start;
        mEnd = end;
        mCaption.setTimeline(Utils.ms2s(start), Utils.ms2s(end));
    }

    public void setTimelineRange(int start, int end) {
        setTimeline(start, end);
    }

    /**
     * When refresh is true this runs refresh(false), which calls the caption's refresh(false,
     * true).
     */
    public void setApplyScene(Scene scene, boolean refresh) {
        mCaption.setApplyScene(scene);
        if (refresh) {
            refresh(false);
        }
    }

    public void setAnim(AnimInfo in, AnimInfo out, AnimInfo loop) {
        mInAnim = in;
        mOutAnim = out;
        mLoopAnim = loop;
    }

    public AnimInfo getInAnim() {
        return mInAnim;
    }

    public AnimInfo getOutAnim() {
        return mOutAnim;
    }

    public AnimInfo getLoopAnim() {
        return mLoopAnim;
    }

    public int getKokColor() {
        return mKokColor;
    }

    public void setKokColor(int kokColor) {
        mKokColor = kokColor;
    }

    public FlowerManager.Flower getFlower() {
        return mFlower;
    }

    public void setFlower(FlowerManager.Flower flower) {
        mFlower = flower;
    }

    public RectF getShowRectF() {
        return mShowRectF;
    }

    /**
     * Stores a copy so that later changes to the caller's rect don't reach this caption, then
     * refreshes the caption.
     */
    public void refreshShow(RectF rectF) {
        mShowRectF = new RectF(rectF);
        refresh(false);
    }

    /**
     * Differs from refresh(false) only in passing false instead of true as the caption's second
     * refresh argument.
     */
    public void refreshMeasuring() {
        mCaption.refresh(false, false);
    }

    public void refresh(boolean all) {
        mCaption.refresh(all, true);
    }
}
