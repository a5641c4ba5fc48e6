/*
 * Draws a time ruler. Labels start at x = mWidthHalf and step by 1000 / s2ms(mItemTime) *
 * mThumbnailW pixels until the next step would pass getWidth() - mWidthHalf, so half a screen is
 * left empty at each end. A label is skipped when it would come within twice the width of the "0"
 * label of the last label drawn. Dots fill the gaps between labels, and at small item times three
 * dots mark each step's quarter points. setZoom replaces the default item time and redraws.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelvovik.R;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.utils.BitmapUtils;
import com.pelvovik.utils.DateTimeUtils;
import com.pelvovik.utils.EditValueUtils;
import com.pelvovik.utils.Utils;
import com.alvaza.base.lib.utils.CoreUtils;

public class TimelineView extends View{
    /**每个缩略图宽度**/
    private  int  mThumbnailW;
    private float  mItemTime=1.0f;
    private Paint  mTimePaint;
    /***缩放**/
    private float mZoom=-1;
    /**
     * Half the screen width, or half of the screen width minus 80 dp on a tablet, used as the x of
     * step 0 and as the margin at the right end.
     */
    private float mWidthHalf;
    private Rect timeRect=new Rect();

    public TimelineView(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context);
    }
    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mThumbnailW= EditValueUtils.THUMB_WIDTH;
        mItemTime= EditValueUtils.ITEM_TIME;
        if (SdkEntry.getSdkService().getUIConfig().isPad())
            mWidthHalf = (BitmapUtils.SCREEN_WIDTH - CoreUtils.dip2px(context, 80)) / 2f;
        else
            mWidthHalf = BitmapUtils.SCREEN_WIDTH / 2f;

        mTimePaint =new Paint();
        mTimePaint.setAntiAlias(true);
        mTimePaint.setTextAlign(Paint.Align.CENTER);
        mTimePaint.setTextSize(CoreUtils.dip2px(context,9));
        mTimePaint.setColor(ContextCompat.getColor(context, R.color.transparent_white_50));
    }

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
        // A negative zoom, as set at construction, keeps the default EditValueUtils.ITEM_TIME;
        // zero or any positive value is used directly.
        if(mZoom<0){
            mItemTime= EditValueUtils.ITEM_TIME;
        }else{
            mItemTime=mZoom;
        }

        final int beginY=30;
        float place=mWidthHalf;
        float placeLine=0;
            String timeStr=getTime(Utils.s2ms(0));
            // Measures the step-0 label once; its width sets the minimum gap between drawn labels.
            mTimePaint.getTextBounds(timeStr, 0, timeStr.length(), timeRect);
        Paint.FontMetrics fm = mTimePaint.getFontMetrics();
            // beginY is the text baseline, so this puts the dots at the vertical middle of the
            // text's height.
            float bordY=beginY-((fm.bottom-fm.top)/2-fm.bottom);
        for (int i = 0;  ; i++) {
            timeStr=getTime(Utils.s2ms((float)(i)));
            // placeLine starts at 0, so step 0 is labelled only when mWidthHalf is more than twice
            // the label width; after that, labels thin out as the step spacing shrinks.
            if(place>(timeRect.width()*2+placeLine)){
                canvas.drawText(timeStr, place, beginY, mTimePaint);
                // Puts a dot halfway between this label and the previous drawn one, except at
                // small item times, where the quarter dots are used instead.
                if(placeLine>0&&mItemTime>0.3){
                    canvas.drawCircle((placeLine+place)/2, bordY, 3, mTimePaint);
                }
                placeLine=place;
            }
            if(mItemTime<=0.3){
                // At an item time of 0.3 or less, dots go at i + 0.25, 0.5 and 0.75 steps, drawn
                // whether or not step i got a label.
                canvas.drawCircle((float)(1*(i+0.25))*(1000)/Utils.s2ms(mItemTime)*mThumbnailW+mWidthHalf, bordY, 3, mTimePaint);
                canvas.drawCircle((float)(1*(i+0.5))*(1000)/Utils.s2ms(mItemTime)*mThumbnailW+mWidthHalf, bordY, 3, mTimePaint);
                canvas.drawCircle((float)(1*(i+0.75))*(1000)/Utils.s2ms(mItemTime)*mThumbnailW+mWidthHalf, bordY, 3, mTimePaint);
            }
            // If s2ms(mItemTime) returns 500 and mThumbnailW is 100, each step is 1000 / 500 * 100
            // = 200 px, so step 3 sits at mWidthHalf + 600.
            place=(float)(1*(i+1))*(1000)/Utils.s2ms(mItemTime)*mThumbnailW+mWidthHalf;
            if(place>getWidth()-mWidthHalf)
                break;
        }
    }

    private String getTime(long msec){
        return DateTimeUtils.stringForTimeSM(msec);
    }
}
