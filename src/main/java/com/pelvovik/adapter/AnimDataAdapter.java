/*
 * Shows animation assets as a selectable list and downloads each chosen asset's zip on demand. A
 * click, setChecked or setCheckItem leads to startDown, which marks the position in mDownList and
 * refreshes the list so the row shows a loading view. It then hands the file to DownLoadUtils,
 * whose listener in downFile routes the result to downFinished to unzip it into the item's local
 * path, or records a failure. onBindViewHolder reads mDownList and mDownFailList to show the
 * loading or retry icon. addStyles resets all this state when the data changes.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.R;
import com.pelvovik.listener.BaseItemClickListener;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.ui.ExtListItemStyle;
import com.pelvovik.ui.loading.LoadingView;
import com.pelvovik.utils.FileUtils;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;
import com.pelvovik.utils.glide.GlideUtils;
import com.alvaza.base.downfile.utils.DownLoadUtils;
import com.alvaza.base.downfile.utils.IDownListener;
import com.alvaza.base.http.MD5;
import com.alvaza.base.lib.utils.CoreUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 动画素材列表适配器
 */

public class AnimDataAdapter extends BaseRVAdapter<AnimDataAdapter.AnimHolder> {
    /**
     * Corner radius shared by the border, cover image, retry icon and loading view.
     */
    private final static int ROUNDED_CORNER = 5;// 圆角

    /**
     * Cap on entries in mDownList; startDown ignores new requests once 10 positions are
     * downloading.
     */
    private final static int MAX_DOWN = 10;

    private final Context mContext;

    private final ArrayList<AnimInfo> mArrStyleInfo = new ArrayList<>();
    /**
     * Positions currently downloading, stored as String.valueOf(position), e.g. "3"; a position
     * here blocks clicks on that row and shows its loading view.
     */
    private final ArrayList<String> mDownList = new ArrayList<>();
    /**
     * Positions whose last download or unzip failed; such rows show the retry icon while they are
     * not downloading.
     */
    private final ArrayList<String> mDownFailList = new ArrayList<>();
    /**
     * Left margin for each new holder; set in onCreateViewHolder just before the holder is built,
     * and skipped by the holder when it is 0.
     */
    private int mPadding = 0;

    private RequestManager mRequestManager;

    public AnimDataAdapter(Context context, RequestManager requestManager) {
        mContext = context;
        mRequestManager = requestManager;
    }

    @Override
    public AnimHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_animation_layout, parent, false);
        // One listener per view, kept in the view's tag so onBindViewHolder can update its
        // position when the holder is reused.
        BaseItemClickListener itemClickListener = new BaseItemClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // A row that is still downloading ignores clicks.
                if (mDownList.contains(String.valueOf(this.position))) {
                    return;
                }

                // setChecked also starts the download for the newly checked position;
                // updateSelection then moves the checked flag that drives the row background.
                setChecked(this.position);
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(this.position, getItem(this.position));
                    updateSelection(this.position);
                }
            }
        };
        view.setOnClickListener(itemClickListener);

        view.setTag(itemClickListener);
        // Computed before the holder is created because the AnimHolder constructor reads mPadding
        // to set the left margin.
        mPadding = Utils.increaseDistance(CoreUtils.dip2px(mContext, 64));
        return new AnimHolder(view);
    }

    @Override
    public void onBindViewHolder(AnimHolder holder, int position) {
        ((BaseItemClickListener) holder.itemView.getTag()).setPosition(position);

        // The border follows lastCheck, while the background further down follows each item's
        // checked flag; the two are updated by different methods.
        holder.mBorderView.setSelected(lastCheck == position);
        // Only the first row shows the no-animation label.
        if (position == 0) {
            holder.mTvNoAnim.setVisibility(View.VISIBLE);
        } else {
            holder.mTvNoAnim.setVisibility(View.GONE);
        }
        AnimInfo styleInfo = mArrStyleInfo.get(position);
        if (styleInfo != null) {
            holder.mTvName.setText(styleInfo.getName());
            // The name is set but kept hidden, still taking its layout space.
            holder.mTvName.setVisibility(View.INVISIBLE);
            // A cover whose path contains "gif" anywhere, case-insensitively (e.g. "a/B.GIF"),
            // goes through the GIF-from-assets loader; everything else, including an empty cover,
            // goes through setCover.
            if(!TextUtils.isEmpty(styleInfo.getCover())&&styleInfo.getCover().toLowerCase().contains("gif")){
                GlideUtils.setCoverGifFromAssets(mRequestManager,holder.mIvIcon,styleInfo.getCover(),ROUNDED_CORNER);
            }else {
                GlideUtils.setCover(mRequestManager,holder.mIvIcon,styleInfo.getCover(),ROUNDED_CORNER);
            }

            holder.mIvIcon.setVisibility(View.VISIBLE);
        }

        String key = String.valueOf(position);
        // Loading takes precedence: a position that is downloading and previously failed shows
        // only the loading view.
        if (mDownList.contains(key)) {
            holder.mLoadingView.setVisibility(View.VISIBLE);
            holder.mIvFailAgain.setVisibility(View.GONE);
        } else {
            holder.mLoadingView.setVisibility(View.GONE);
            if (mDownFailList.contains(key)) {
                holder.mIvFailAgain.setVisibility(View.VISIBLE);
            } else {
                holder.mIvFailAgain.setVisibility(View.GONE);
            }
        }
        if (mArrStyleInfo.get(position).getChecked()) {

            holder.animLayout.setBackground(mContext.getResources().getDrawable(R.drawable.ic_blur_selected));
        }else {

            holder.animLayout.setBackground(mContext.getResources().getDrawable(R.drawable.ic_blur));
        }

    }

    @Override
    public int getItemCount() {
        return mArrStyleInfo.size();
    }

    /**
     * After the base class records the check, downloads the item at lastCheck when it lies within
     * the list.
     */
    @Override
    public void setChecked(int n) {
        super.setChecked(n);
        if (lastCheck >= 0 && lastCheck < mArrStyleInfo.size()) {
            startDown(lastCheck);
        }
    }

    /**
     * Replaces all items, resets the selection to the first row and forgets every download and
     * failure mark. The incoming items have their checked flag cleared in place, so the caller's
     * objects change too. Null or empty data leaves an empty list.
     */
    public void addStyles(ArrayList<AnimInfo> data) {
        lastCheck = 0;
        mArrStyleInfo.clear();
        mDownList.clear();
        mDownFailList.clear();
        if (null != data && data.size() > 0) {
            for (int i = 0; i < data.size(); ++i)
                data.get(i).setChecked(false);
            mArrStyleInfo.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks only position n as checked, clears the rest and refreshes; an n outside the list
     * leaves no item checked.
     */
    public void updateSelection(Integer n) {
        for (int i = 0; i < mArrStyleInfo.size(); ++i) {
            if (i == n)
                mArrStyleInfo.get(i).setChecked(true);
            else
                mArrStyleInfo.get(i).setChecked(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null for positions outside 0 to size-1; the click handler passes the clicked item
     * through this.
     */
    public AnimInfo getItem(int position) {
        if (position >= 0 && position < mArrStyleInfo.size()) {
            return mArrStyleInfo.get(position);
        }
        return null;
    }

    /**
     * Selects the first item whose resource id equals style, refreshing only if the selection
     * changed. The download at lastCheck starts even when no item matches, so the current
     * selection is downloaded then; an empty style returns before that.
     */
    public void setCheckItem(String style) {
        if (TextUtils.isEmpty(style))
            return;
        for (int i = 0; i < mArrStyleInfo.size(); i++) {
            if (style.equals(mArrStyleInfo.get(i).getResourceId())) {

                if (i != lastCheck) {
                    lastCheck = i;
                    notifyDataSetChanged();
                }
                break;
            }
        }
        startDown(lastCheck);
    }

    /**
     * Returns the index of the first item whose resource id equals style, or -1 for an empty style
     * or no match.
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
     * Inner, non-static holder so it can read the adapter's context, request manager and mPadding.
     */
    class AnimHolder extends RecyclerView.ViewHolder {
        ExtListItemStyle mBorderView;
        ImageView mIvIcon;
        TextView mTvName;
        TextView mTvNoAnim;
        LoadingView mLoadingView;
        ImageView mIvFailAgain;
        RelativeLayout animLayout;

        AnimHolder(View view) {
            super(view);
            mBorderView = view.findViewById(R.id.item_border);
            mTvName = Utils.$(view, R.id.tvItemCaption);
            mTvNoAnim=Utils.$(view,R.id.tvNoAnim);
            mIvIcon = Utils.$(view, R.id.iv_icon);
            mLoadingView = Utils.$(view, R.id.loading);
            mIvFailAgain = Utils.$(view, R.id.iv_fail_again);
            animLayout=Utils.$(view,R.id.anim_layout);

            mBorderView.setRoundRadius(ROUNDED_CORNER);
            mBorderView.setBackColor(ContextCompat.getColor(mContext, R.color.bg_gray));

            // The retry icon is loaded once per holder; onBindViewHolder only toggles its
            // visibility.
            GlideUtils.setCover(mRequestManager, mIvFailAgain, R.drawable.ic_fail_again, ROUNDED_CORNER);
            mLoadingView.setRound(ROUNDED_CORNER);

            // With a non-zero mPadding each row gets it as its left margin; the cast holds because
            // the view was inflated against the RecyclerView parent.
            if (mPadding != 0) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                params.setMargins(mPadding, 0, 0, 0);
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * 开始下载
     *
     * @param position 下载素材位置
     */
    public void startDown(int position) {
        // Without a network this only shows a toast; the method still goes on to start the
        // download.
        if (CoreUtils.checkNetworkInfo(mContext) == 0) {
            Utils.autoToastNormal(mContext, R.string.please_check_network);
        }
        // Duplicate requests for a position already downloading are dropped.
        if (mDownList.contains(String.valueOf(position))) {
            return;
        }
        if (position >= 0 && position < mArrStyleInfo.size()) {
            // Past MAX_DOWN concurrent downloads the request is dropped, not queued.
            if (mDownList.size() >= MAX_DOWN) {
                return;
            }
            AnimInfo info = getItem(position);
            // Items already marked downloaded need no download.
            if (info != null && !info.isDownloaded()) {
                // Marked and refreshed before the download starts, so the row shows the loading
                // view and blocks clicks at once.
                mDownList.add(String.valueOf(position));
                notifyDataSetChanged();

                // The zip file is named from the MD5 of the item name, so items with the same name
                // share one path.
                String localPath = PathUtils.getDownloadZip(MD5.getMD5(info.getName()));
                downFile(position, info.getInternetFile(), localPath);
            }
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
        // Clears both kinds of mark and cancels every DownLoadUtils download; it does not refresh
        // the list itself.
        mDownList.clear();
        mDownFailList.clear();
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
        // Each callback receives the position given to the constructor as its id, which is why the
        // ids are cast back to int and used as list keys.
        downLoadUtils.DownFile(new IDownListener() {
            @Override
            public void onFailed(long id, int code) {
                // The failure is recorded once, and a failed selection falls back to row 0 before
                // the loading mark is removed.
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
                // A cancel clears the loading mark without recording a failure.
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
        // A finished download first clears any earlier failure for this position.
        mDownFailList.remove(String.valueOf(position));
        // A position outside the current list only has its loading mark removed.
        if (position < 0 || position >= mArrStyleInfo.size()) {
            endDown(position);
            return;
        }

        AnimInfo info = mArrStyleInfo.get(position);
        try {
            // The zip is unpacked into the item's local path and then deleted; only after both
            // succeed is the item marked downloaded.
            FileUtils.unzip(path, info.getLocalFilePath());
            FileUtils.deleteAll(path);
            info.setDownloaded(true);
            // If the item is still selected, the click listener receives it now that its files are
            // in place.
            if (lastCheck == position) {
                mOnItemClickListener.onItemClick(position, info);
            }
        } catch (IOException e) {
            // Any IOException from unzipping or deleting marks the position as failed; endDown
            // runs in both cases.
            e.printStackTrace();
            mDownFailList.add(String.valueOf(position));
        }
        endDown(position);
    }

}
