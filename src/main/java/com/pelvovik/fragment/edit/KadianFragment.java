/*
 * Fragment panel for fitting scene durations to beat points detected in the project's music. A
 * VirtualVideo that holds only the current music list is asked for cadence times at a threshold
 * chosen with the seek bar. The result arrives in a callback and is passed through a Handler to
 * KadianView. Pinch zoom and scrolling keep the timeline, KadianView and scroll view the same
 * width and position. The apply button sets each scene's first media duration from the gaps
 * between consecutive beats, and the confirm button records an undo step before closing.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvovik.R;
import com.pelvovik.listener.ScrollViewListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.edit.CenterlineView;
import com.pelvovik.ui.edit.EditZoomRelativeLayout;
import com.pelvovik.ui.edit.KadianView;
import com.pelvovik.ui.edit.ThumbHorizontalScrollView;
import com.pelvovik.ui.edit.TimelineView;
import com.pelvovik.utils.BitmapUtils;
import com.pelvovik.utils.EditValueUtils;
import com.pelvovik.utils.Utils;
import com.alvaza.Music;
import com.alvaza.VirtualAudio;
import com.alvaza.VirtualVideo;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 卡点
 */
public class KadianFragment extends BaseFragment {

    /**
     * In assignment, a gap between beats shorter than this many seconds is skipped rather than
     * turned into a scene.
     */
    public static final float MIN_DIFF = 0.5f;//最小时长

    private ThumbHorizontalScrollView mHsvTime;
    private ExtSeekBar2 mSeekBar2;
    private LinearLayout mRlTimeline;
    private TimelineView mTimeline;
    private KadianView mKadianView;
    /**
     * Detection threshold in 0..1, set from the seek bar and clamped in getCadence.
     */
    private float mThreshold = 0.5f;
    private TextView mBtnAssignment;

    private VideoHandlerListener mListener;
    private Handler mHandler;
    /**
     * Filled in the cadence callback and read by the handler when MSG_SHOW arrives.
     */
    private final ArrayList<Float> mTimeList = new ArrayList<>();
    private VirtualVideo mVirtualVideo;
    private boolean mIsChange = false;
    /**
     * Set by scroll() so the scroll event it causes does not move KadianView's position; the next
     * scroll event clears it.
     */
    private boolean mIsScroll = false;
    private final int MSG_SHOW = 30;

    public static KadianFragment newInstance() {
        return new KadianFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (VideoHandlerListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRoot =  inflater.inflate(R.layout.fragment_edit_kadian, container, false);

        $(R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出多媒体编辑
                mListener.getParamHandler().onSaveStep(mContext.getString(R.string.edit_menu_kadian), 32);
                mListener.onSure(false);
            }
        });

        TextView tvTitle = $(R.id.tvTitle);
        tvTitle.setText(R.string.edit_menu_kadian);

        // The handler must exist before init(), because the cadence callback posts to it; initView
        // must run first as well, because init() uses mBtnAssignment.
        initHandler();
        initView();
        // Separate VirtualVideo used only for beat detection on the music.
        mVirtualVideo = new VirtualVideo();
        init();
        return mRoot;
    }

    private void init() {
        // Without music the prompt is shown, the apply button is hidden and no detection runs.
        if (mListener.getParamHandler().getMusicList().size() <= 0){
            $(R.id.tv_prompt).setVisibility(View.VISIBLE);
            mBtnAssignment.setVisibility(View.GONE);
        } else {
            $(R.id.tv_prompt).setVisibility(View.GONE);
            mBtnAssignment.setVisibility(View.VISIBLE);
            getCadence(mThreshold);
        }
    }

    private void initView() {
        mBtnAssignment = $(R.id.btnApplyAll);
        mBtnAssignment.setText(getString(R.string.apply));
        mBtnAssignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                assignment();
            }
        });
        mSeekBar2 = $(R.id.sb_kadian);
        mSeekBar2.setProportion(100);
        mSeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress over max, e.g. 30 of 100 gives 0.3; adding 0.0f forces float division.
                mThreshold = seekBar.getProgress() / (mSeekBar2.getMax() + 0.0f);
                getCadence(mThreshold);
            }
        });

        mKadianView = $(R.id.kadian);
        mHsvTime = $(R.id.hsv_timeline);
        mTimeline = $(R.id.timeline);

        mRlTimeline = $(R.id.rl_timeline);

        CenterlineView centerline = $(R.id.center_line);
        centerline.setMode(2);

        //移动
        mHsvTime.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(int progress, boolean seek, boolean isFromUser) {
                if (!mIsScroll) {
                    //拖动 imagethumb 位置
                    mKadianView.setPosition(mHsvTime.getProgress());
                } else{
                    mIsScroll = false;
                }
            }
        });

        //缩放
        EditZoomRelativeLayout editZoomRelativeLayout = $(R.id.rl_thumbnail);
        editZoomRelativeLayout.setListener(new EditZoomRelativeLayout.OnZoomListener() {

            // Zoom and progress are captured at gesture start, so each scale factor applies to the
            // starting zoom rather than compounding.
            float time = 1.0f;
            int currentTime = 0;

            @Override
            public void onDown() {
                time = mKadianView.getZoom();
                currentTime = mHsvTime.getProgress();
            }

            @Override
            public void onZoom(double scale) {
                float st = (float) (time * scale);
                // Zoom is clamped to 0.1–15; a starting zoom of 2 pinched by 10 gives 15.
                st = Math.max(0.1f, Math.min(15, st));

                mKadianView.setZoom(st);
                mTimeline.setZoom(st);
                // Widths are recomputed for the new zoom before restoring the progress captured at
                // gesture start.
                setThumbWidth(mListener.getDuration());

                scroll(currentTime);
            }

            @Override
            public void onUp() {

            }

            @Override
            public void onSingleDown() {

            }
        });
    }

    private void scroll(int scrollX) {
        // Flag must be set before scrolling so the listener ignores the resulting event.
        mIsScroll = true;
        mHsvTime.appScrollTo(mHsvTime.getScrollX(scrollX), false);
    }

    private void setThumbWidth(int duration){
        int width =  BitmapUtils.SCREEN_WIDTH;
        // Total width is the screen width plus THUMB_WIDTH for each second of duration divided by
        // zoom, rounded up. A 10 s clip at zoom 2 adds ceil(5 × THUMB_WIDTH).
        int lineWidth = (int)Math.ceil(EditValueUtils.THUMB_WIDTH * (Utils.ms2s(duration) / mKadianView.getZoom()));
        width += lineWidth;
        mHsvTime.setDuration(duration);
        mHsvTime.setLineWidth(lineWidth);

        FrameLayout.LayoutParams params =  (FrameLayout.LayoutParams) mRlTimeline.getLayoutParams();
        params.width = width;
        mRlTimeline.setLayoutParams(params);
        LinearLayout.LayoutParams params2 =  (LinearLayout.LayoutParams) mTimeline.getLayoutParams();
        params2.width = width;
        mTimeline.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 =  (LinearLayout.LayoutParams) mKadianView.getLayoutParams();
        params3.width = width;
        mKadianView.setLayoutParams(params3);
    }

    private void getCadence(float threshold){
        setThumbWidth(mListener.getDuration());
        // Clamped away from the ends, so 0 becomes 0.001 and 1 becomes 0.999. The stored value
        // lets stale callbacks be recognised.
        threshold = Math.max(0.001f, Math.min(0.999f, threshold));
        mThreshold = threshold;

        // Music is rebuilt from the current list on every call, so detection reflects music added
        // or removed since the last run.
        mVirtualVideo.clearMusic();
        if (mListener.getParamHandler().getMusicList().size() > 0){
            try {
                for (Music music : mListener.getParamHandler().getMusicList()){
                    mVirtualVideo.addMusic(music);
                }
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }

            if (mVirtualVideo != null) {
                final float ts = threshold;
                mVirtualVideo.getCadenceTime(threshold, new VirtualAudio.CadenceTimeCallback() {
                    @Override
                    public void onGetCadenceTime(List<Float> list) {

                        // The list is cleared before the checks, so an empty or stale result
                        // leaves it empty without posting an update; KadianView keeps its previous
                        // times.
                        mTimeList.clear();

                        if (list == null || list.size() <= 0) {
                            return;
                        }
                        // A later seek bar change updated mThreshold, so this older result is
                        // dropped.
                        if (ts != mThreshold) { //再次调整了
                            return;
                        }
                        mTimeList.addAll(list);

                        Handler handler = mHandler;
                        if (handler != null) {
                            // Pending messages are removed first, so at most one refresh is
                            // queued.
                            handler.removeMessages(MSG_SHOW);
                            handler.sendEmptyMessage(MSG_SHOW);
                        }
                    }
                });
            }
        }
    }

    private void assignment(){
        ArrayList<Float> list = mKadianView.getTimeList();
        if (list != null && list.size() > 0) {

            List<Scene> sceneList = mListener.getSceneList();
            // At most as many beats as scenes are considered; skipped beats still count toward
            // this limit.
            int len = Math.min(list.size(), sceneList.size());

            // The undo step is saved only on the first apply after the panel is shown.
            if (!mIsChange){
                mIsChange = true;
                mListener.getParamHandler().onSaveStep(getString(R.string.edit_menu_kadian), 1);
            }

            // time is the last accepted beat and z counts skipped beats, which shifts the scene
            // index. With beats 0.3, 1.2 and 2.0, the first is skipped (z=1), scene 0 gets 1.2 s
            // and scene 1 gets 0.8 s.
            float time = 0;
            int z = 0;
            for (int i = 0; i < len; i++) {
                float cur = list.get(i) - time;
                if (cur < MIN_DIFF){
                    z++;
                } else {
                    MediaObject media = sceneList.get(i - z).getAllMedia().get(0);
                    // A null media is passed over without advancing time, so the next gap is still
                    // measured from the previous accepted beat.
                    if (media != null){
                        media.setIntrinsicDuration(cur);
                        media.setTimeRange(0, cur);
                        time = list.get(i);
                    }
                }
            }
            mListener.onKadian();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On every show, zoom and the change flag are reset and detection reruns, because the
        // music may have changed while hidden.
        if (!hidden) {
            mIsChange = false;
            mKadianView.setZoom(1.0f);
            mTimeline.setZoom(1.0f);
            init();
        }
    }

    private void initHandler(){
        // Handler created without an explicit Looper uses the looper of the creating thread, so
        // the KadianView update runs there.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_SHOW){
                    mKadianView.setTimeList(mTimeList);
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null){
            // Pending messages are dropped and the field is nulled, so late cadence callbacks,
            // which check for null, post nothing after destruction.
            mHandler.removeCallbacksAndMessages(null);
            mHandler =null;
        }
    }

}
