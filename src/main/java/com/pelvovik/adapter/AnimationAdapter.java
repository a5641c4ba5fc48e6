/*
 * Shows effect items in a list with a marquee caption, a selection border and per-row loading and
 * retry icons. lastCheck, set through addData or setChecked, decides which row looks selected, and
 * setChecked passes that position to startDown. Positions are kept as strings in mDownList and
 * mDownFailList. onBindViewHolder shows the loading view while a position is in mDownList and the
 * retry icon when it failed. The listener in downFile removes a position again through endDown
 * when its download fails or is cancelled.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.R;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.ui.ExtListItemStyle;
import com.pelvovik.ui.loading.LoadingView;
import com.pelvovik.utils.Utils;
import com.pelvovik.utils.glide.GlideUtils;
import com.alvaza.base.downfile.utils.DownLoadUtils;
import com.alvaza.base.downfile.utils.IDownListener;
import com.alvaza.base.lib.utils.CoreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 特效Adapter
 *
 */

public class AnimationAdapter extends BaseRVAdapter<AnimationAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<AnimInfo> animInfoArrayList;
    private RequestManager mRequestManager;
    /**
     * Positions downloading and positions that failed, both stored as String.valueOf(position).
     */
    private final ArrayList<String> mDownList, mDownFailList;
    private final static int ROUNDED_CORNER = 5;// 圆角

    /**
     * Cap on entries in mDownList; startDown drops requests past 10.
     */
    private final static int MAX_DOWN = 10;


    public AnimationAdapter(Context context, RequestManager requestManager) {
        mContext = context;
        animInfoArrayList = new ArrayList<>();
        mDownList = new ArrayList<>();
        mDownFailList = new ArrayList<>();
        mRequestManager=requestManager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_animation_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        AnimInfo animInfo = animInfoArrayList.get(position);
        if (animInfo != null) {
            viewHolder.mText.setText(animInfo.getName());
            String cover = animInfo.getCover();
            // A cover whose path contains "gif" anywhere, case-insensitively, goes to the
            // GIF-from-assets loader; others, including an empty cover, go to setCover. Either way
            // the icon is shown.
            if(!TextUtils.isEmpty(cover)&&cover.toLowerCase().contains("gif"))
            {
                GlideUtils.setCoverGifFromAssets(mRequestManager, viewHolder.mIcon,cover,ROUNDED_CORNER);
                viewHolder.mIcon.setVisibility(View.VISIBLE);
            }else {
                GlideUtils.setCover(mRequestManager, viewHolder.mIcon,cover,ROUNDED_CORNER);
                viewHolder.mIcon.setVisibility(View.VISIBLE);
            }
        }
        // Both the border and the CheckedTextView follow lastCheck.
        boolean selected = lastCheck == position;
        viewHolder.mBorderView.setSelected(selected);
        viewHolder.mText.setChecked(selected);
        // A new listener is set on every bind and captures this bind's position; it reports the
        // click but changes neither the selection nor any download.
        viewHolder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, animInfoArrayList.get(position));
            }
        });

        String key = String.valueOf(position);
        // The loading view wins over the retry icon while a position is still downloading.
        if (mDownList.contains(key)) {
            viewHolder.mLoadingView.setVisibility(View.VISIBLE);
            viewHolder.mIvFailAgain.setVisibility(View.GONE);
        } else {
            viewHolder.mLoadingView.setVisibility(View.GONE);
            if (mDownFailList.contains(key)) {
                viewHolder.mIvFailAgain.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvFailAgain.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return animInfoArrayList.size();
    }

    /**
     * Inner, non-static holder so it can use the adapter's request manager.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ExtListItemStyle mBorderView;
        ImageView mIcon;
        CheckedTextView mText;
        LoadingView mLoadingView;
        ImageView mIvFailAgain;


        public ViewHolder(View itemView) {
            super(itemView);
            mBorderView = itemView.findViewById(R.id.item_border);
            mIcon = itemView.findViewById(R.id.iv_icon);
            mText = itemView.findViewById(R.id.transition_item_text);
            mLoadingView=itemView.findViewById(R.id.loading);
            mIvFailAgain = Utils.$(itemView, R.id.iv_fail_again);

            mBorderView.setRoundRadius(ROUNDED_CORNER);

            // The retry icon is loaded once per holder; binding only toggles its visibility.
            GlideUtils.setCover(mRequestManager,mIvFailAgain,R.drawable.ic_fail_again,ROUNDED_CORNER);
            mLoadingView.setRound(ROUNDED_CORNER);

            // A marquee scrolls only when the text is single-line and selected, hence these
            // settings together.
            mText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mText.setSingleLine(true);
            mText.setSelected(true);
            mText.setFocusable(true);
            mText.setFocusableInTouchMode(true);
        }
    }

    /**
     * After the base class records the check, passes lastCheck to startDown when it lies within
     * the list.
     */
    @Override
    public void setChecked(int n) {
        super.setChecked(n);
        if (lastCheck >= 0 && lastCheck < animInfoArrayList.size()) {
            startDown(lastCheck);
        }
    }

    /**
     * 更新数据
     *
     * @param animInfoList 特效数组
     */
    public void addData(List<AnimInfo> animInfoList, int n) {

        // Replaces the items, forgets all download and failure marks and selects position n as
        // given, without checking it against the new size. Null or empty input leaves an empty
        // list. Unlike AnimDataAdapter.addStyles, items' checked flags are left untouched.
        animInfoArrayList.clear();
        mDownList.clear();
        mDownFailList.clear();
        if (animInfoList != null && animInfoList.size() > 0) {
            animInfoArrayList.addAll(animInfoList);
        }
        lastCheck = n;
        notifyDataSetChanged();

    }

    /**
     * Returns null for positions at or past the item count.
     */
    public AnimInfo getItem(int position) {
        if (position < getItemCount()) {
            return animInfoArrayList.get(position);
        }
        return null;
    }

    /**
     * Returns the first index whose resource id equals style, or -1 for an empty style or no
     * match.
     */
    public int getPosition(String style) {
        if (TextUtils.isEmpty(style)) {
            return -1;
        }

        int i = 0;
        int size = getItemCount();
        for (; i < size; i++) {
            if (style.equals(getItem(i).getResourceId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 开始下载
     *
     * @param position 下载素材位置
     */
    public void startDown(int position) {
        // Without a network this only shows a toast and goes on.
        if (CoreUtils.checkNetworkInfo(mContext) == 0) {
            Utils.autoToastNormal(mContext, R.string.please_check_network);
        }
        if (mDownList.contains(String.valueOf(position))) {
            return;
        }
        // In range and under MAX_DOWN, the position is only recorded and the list refreshed, so
        // its row shows the loading view until endDown removes the mark.
        if (position >= 0 && position < animInfoArrayList.size()) {
            if (mDownList.size() >= MAX_DOWN) {
                return;
            }

            mDownList.add(String.valueOf(position));
            notifyDataSetChanged();
        }
    }

    /**
     * 结束下载
     *
     * @param position 下载位置
     */
    private void endDown(int position) {
        // Passing a String makes this ArrayList.remove(Object), removing the mark by value rather
        // than by index.
        mDownList.remove(String.valueOf(position));
        notifyDataSetChanged();
    }

    /**
     * 停止所有下载
     */
    public void closeDown() {
        // Clears the loading marks and cancels every DownLoadUtils download; failure marks stay,
        // and the list is not refreshed here.
        mDownList.clear();
        DownLoadUtils.forceCancelAll();
    }

    /**
     * 下载zip包
     *
     * @param position  位置
     * @param internet  网络地址
     * @param localPath 本地地址
     */
    private void downFile(int position, final String internet, final String localPath) {
        // tag = position
        DownLoadUtils downLoadUtils = new DownLoadUtils(mContext, position, internet, localPath);
        downLoadUtils.setConfig(0, 50, 100);
        // Callbacks receive the constructor's position as id and map it back to a row key.
        downLoadUtils.DownFile(new IDownListener() {
            @Override
            public void onFailed(long id, int code) {
                // A failure is recorded once, a failed selection falls back to row 0, and then the
                // loading mark is removed.
                String key = String.valueOf(id);
                if (!mDownFailList.contains(key)) {
                    mDownFailList.add(key);
                }

                if (lastCheck == id) {
                    lastCheck = 0;
                }
                endDown((int) id);
            }

            @Override
            public void Finished(long id, String path) {
                downFinished((int) id, path);
            }

            @Override
            public void Canceled(long id) {
                // A cancel removes the loading mark without recording a failure.
                endDown((int) id);
            }

            @Override
            public void onProgress(long current, int count) {

            }
        });
    }

    /**
     * 下载完成
     *
     * @param position 下载位置
     * @param path     zip 包本地路径
     */
    private void downFinished(int position, String path) {
    }

    private String getTransitionPath(AnimInfo info) {
        return "";
    }

}
