/*
 * Shows effect entries loaded through addAll, binding a name, a selected state and a cover image
 * for each row. The click listener is attached once per holder when it is created, so the tapped
 * position is read from the holder at click time. A tap marks that row checked and passes the
 * entry's local path to the callback.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.bumptech.glide.RequestManager;
import com.pelvovik.R;
import com.pelvovik.model.EffectFilterInfo;
import com.pelvovik.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The freeze-frame list: cover and name of each effect; a tap checks the item and reports its
 * local copy.
 */
public class FreezeAdapter extends BaseRVAdapter<FreezeAdapter.FreezeHolder> {

    public interface OnCallBack {
        void onItemClick(int position, String localPath);

        VirtualVideoView getPlayer();

        VirtualVideo getThumbVirtualVideo();
    }

    private final Context mContext;
    private final RequestManager mRequestManager;
    private final ArrayList<EffectFilterInfo> mList = new ArrayList<>();
    private OnCallBack mCallBack;

    public FreezeAdapter(Context context, RequestManager requestManager) {
        mContext = context;
        mRequestManager = requestManager;
    }

    public void setCallback(OnCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Replaces the whole list, then setChecked redraws all rows with the given index checked.
     */
    public void addAll(List<EffectFilterInfo> list, int checked) {
        mList.clear();
        mList.addAll(list);
        setChecked(checked);
    }

    public EffectFilterInfo getItem(int position) {
        return mList.get(position);
    }

    public void setCheckItem(int position) {
        setChecked(position);
    }

    @Override
    public FreezeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_freeze, parent, false);
        FreezeHolder holder = new FreezeHolder(view);
        // The listener is set here rather than in onBindViewHolder, so one listener serves the
        // holder through every rebind.
        view.setOnClickListener(v -> {
            // The position is read at tap time because the holder may since have been rebound to
            // another row.
            int position = holder.getAdapterPosition();
            setChecked(position);
            if (mCallBack != null) {
                mCallBack.onItemClick(position, getItem(position).getLocalPath());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(FreezeHolder holder, int position) {
        EffectFilterInfo info = mList.get(position);
        holder.mTvName.setText(info.getName());
        // The selected look follows lastCheck, so only the matching row is selected and -1 selects
        // none.
        holder.itemView.setSelected(lastCheck == position);
        String cover = info.getResourceId();
        // A resource id made only of digits is passed as an integer, so "1203" goes to the int
        // overload. Any other string, or null, goes to the string overload.
        if (cover != null && cover.matches("\\d+")) {
            GlideUtils.setCover(mRequestManager, holder.mIvIcon, Integer.parseInt(cover));
        } else {
            GlideUtils.setCover(mRequestManager, holder.mIvIcon, cover);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class FreezeHolder extends RecyclerView.ViewHolder {
        final ImageView mIvIcon;
        final TextView mTvName;

        FreezeHolder(View view) {
            super(view);
            mIvIcon = view.findViewById(R.id.iv_icon);
            mTvName = view.findViewById(R.id.tvItemCaption);
        }
    }
}
