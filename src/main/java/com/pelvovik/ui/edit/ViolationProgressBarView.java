/*
 * Draws a bar of one segment per step on the same grid as TimelineView: x starts at mWidthHalf,
 * each step is 1000 / s2ms(mItemTime) * mThumbnailW pixels wide, and drawing stops half a width
 * before the right edge. Each segment is drawn green first. It is drawn red over that when the
 * step index falls inside any "start-end" interval of the active violation list. The setter called
 * last chooses the list, resets the first-segment flag and redraws, and setZoom changes the step
 * spacing.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.pelvovik.R;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.model.AudioViolationModel;
import com.pelvovik.model.VideoViolationModel;
import com.pelvovik.ui.ProgressView;
import com.pelvovik.utils.BitmapUtils;
import com.pelvovik.utils.EditValueUtils;
import com.pelvovik.utils.Utils;
import com.alvaza.base.lib.utils.CoreUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ViolationProgressBarView extends ProgressView {
    /**每个缩略图宽度**/
    private  int  mThumbnailW;
    private float mWidthHalf;
    private float  mItemTime =1.0f;
    /***缩放**/
    private float mZoom =-1;
    private Rect timeRect=new Rect();
    /**
     * Each setter swaps in only its own list by reference, so the other list keeps its old
     * contents but is not drawn.
     */
    List<VideoViolationModel.Violation> videoViolationList = new ArrayList<>();
    List<AudioViolationModel.Violation> audioViolationList = new ArrayList<>();
    /**
     * 0 draws audioViolationList and 1 draws videoViolationList; only the list of the
     * current type is shown.
     */
    int violationType = 0; /**default audio violation**/
    private long endTime = -1;
    /**
     * Set by both setters and cleared after the first segment, it forces step 0 to be drawn even
     * when the endTime test fails.
     */
    private boolean isFirst = true;

    public ViolationProgressBarView(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context);
    }
    public ViolationProgressBarView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs);
        init(context);
    }

    public void setAudioViolationList(List<AudioViolationModel.Violation> audioViolationList){
        this.violationType = 0;
        isFirst = true;
        this.audioViolationList = audioViolationList;
        invalidate();
    }

    public void setVideoViolationList(List<VideoViolationModel.Violation> videoViolationList){
        this.violationType = 1;
        isFirst = true;
        this.videoViolationList = videoViolationList;
        invalidate();
    }

    private void init(Context context){
        mThumbnailW= EditValueUtils.THUMB_WIDTH;
        mItemTime= EditValueUtils.ITEM_TIME;
        if (SdkEntry.getSdkService().getUIConfig().isPad())
            mWidthHalf = (BitmapUtils.SCREEN_WIDTH - CoreUtils.dip2px(context, 80)) / 2f;
        else
            mWidthHalf = BitmapUtils.SCREEN_WIDTH / 2f;

    }

    /**
     * Takes the same value as TimelineView.setZoom so both views keep the same step spacing.
     */
    public void setZoom(float mZoom) {
        this.mZoom = mZoom;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A negative zoom keeps the default EditValueUtils.ITEM_TIME, as in TimelineView.
        if(mZoom<0){
            mItemTime= EditValueUtils.ITEM_TIME;
        }else{
            mItemTime=mZoom;
        }

        int beginY=20;
        float place=mWidthHalf;
        float placeLine=0;

        Paint paint = new Paint();
        // The FILL style is overwritten two lines below, so strokes are drawn 10 px wide with
        // round caps.
        paint.setStyle(Paint.Style.FILL);//design as solid color
        paint.setStrokeWidth((float) 10);//  line thickness
        paint.setStyle(Paint.Style.STROKE);  // design line not filled
        paint.setStrokeCap(Paint.Cap.ROUND);// design to half circle

        for (int i = 0;  ; i++) {
            if(place>(timeRect.width()*2+placeLine)){
                // With endTime at -1, i > endTime holds for every step from 0 up.
                if (i > endTime || isFirst) {
                    isFirst = false;
                    paint.setColor(getResources().getColor(R.color.green1));
                    // The segment is 10 px shorter than a thumbnail, so a 100 px thumbnail gives a
                    // 90 px line; its round caps reach 5 px past each end and leave a gap between
                    // neighbours.
                    canvas.drawLine(place, beginY, place + mThumbnailW - 10, beginY, paint);
                    if (violationType == 0 && audioViolationList.size() > 0) {
                        for (AudioViolationModel.Violation item : audioViolationList) {
                            String str = item.getTime();
                            // Each time must read "start-end"; a string with no '-' gives a
                            // one-element array, and strArr[1] then throws
                            // ArrayIndexOutOfBoundsException.
                            String[] strArr = str.split("-");
                            long startTime = Utils.ConvertTimeToSeconds(strArr[0]);
                            long endTime = Utils.ConvertTimeToSeconds(strArr[1]);
                            // The interval is half-open: if the ends convert to 3 and 5, steps 3
                            // and 4 are red and step 5 stays green.
                            if (i >= startTime && i < endTime) {
                                paint.setColor(getResources().getColor(R.color.red3));
                                canvas.drawLine(place, beginY, place + mThumbnailW - 10, beginY, paint);
                                // Audio stops at the first match, since one red stroke is enough.
                                break;
                            }
                        }
                    } else if (violationType == 1 && videoViolationList.size() > 0) {
                        Iterator<VideoViolationModel.Violation> iterator = videoViolationList.iterator();
                        while (iterator.hasNext()) {
                            VideoViolationModel.Violation item = iterator.next();
                            String str = item.getTime();
                            String[] strArr = str.split("-");
                            long startTime = Utils.ConvertTimeToSeconds(strArr[0]);
                            long endTime = Utils.ConvertTimeToSeconds(strArr[1]);
                            // Video has no break, so overlapping intervals draw the same red line
                            // again with no change in result.
                            if (i >= startTime && i < endTime) {
                                paint.setColor(getResources().getColor(R.color.red3));
                                canvas.drawLine(place, beginY, place + mThumbnailW - 10, beginY, paint);
                            }
                        }
                    }

                }
            }
            // Unlike TimelineView, this moves forward on every step, so the gap test compares only
            // neighbouring steps.
            placeLine=place;
            // Same spacing as TimelineView: if s2ms(mItemTime) returns 500 and mThumbnailW is 100,
            // each step is 200 px.
            place=(float)(1*(i+1))*(1000)/Utils.s2ms(mItemTime)*mThumbnailW+mWidthHalf;
            if(place>getWidth()-mWidthHalf)
                break;
        }
    }

}
