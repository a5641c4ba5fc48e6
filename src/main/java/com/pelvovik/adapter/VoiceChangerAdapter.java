/*
 * Lists preset names in checkable text rows and checks the row at lastCheck. Data arrives through
 * addData, which replaces the list and the checked index together. A tap moves the check and
 * reports the index and the preset to the base class listener.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.R;
import com.pelvovik.model.MusicEffectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Voice-changer presets; a tap on the checked item is reported again only when repeat clicks are
 * enabled.
 */
public class VoiceChangerAdapter extends BaseRVAdapter<VoiceChangerAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<MusicEffectInfo> mList = new ArrayList<>();

    public VoiceChangerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_voice_changer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mText.setText(mList.get(position).getName());
        holder.mText.setChecked(lastCheck == position);
        // The listener is replaced on each bind and reads the position at tap time, so it stays
        // correct after the row moves.
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // Tapping the row that is already checked does nothing unless repeat clicks are
            // enabled. In that case the rows are redrawn and the same preset is reported again.
            if (index == lastCheck && !enableRepeatClick) {
                return;
            }
            setChecked(index);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(index, mList.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * lastCheck is assigned directly rather than through setChecked, so the list swap and the
     * index change share one redraw.
     */
    public void addData(List<MusicEffectInfo> list, int checked) {
        mList.clear();
        mList.addAll(list);
        lastCheck = checked;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final CheckedTextView mText;

        ViewHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.tv_voice_name);
        }
    }
}
