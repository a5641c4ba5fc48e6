/*
 * Shared base for the list adapters. It holds the checked position (-1 means none), a switch for
 * repeat clicks and an item click listener, and gives subclasses a short view lookup helper.
 */
package com.pelvovik.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.utils.Utils;

public abstract class BaseRVAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected int lastCheck = -1;
    protected boolean enableRepeatClick = false;
    protected OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setEnableRepeatClick(boolean enable) {
        enableRepeatClick = enable;
    }

    /**
     * Redraws every row, so both the old and the new checked row update.
     */
    public void setChecked(int checked) {
        lastCheck = checked;
        notifyDataSetChanged();
    }

    public int getChecked() {
        return lastCheck;
    }

    protected static <T extends View> T $(View root, int id) {
        return Utils.$(root, id);
    }
}
