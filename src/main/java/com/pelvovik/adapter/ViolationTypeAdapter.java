/*
 * Keeps a list of type entries and binds each one into a row with two text views. Subclasses only
 * say how to read the name and the percentage from their type, so inflating, holding and counting
 * rows stay in one place.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The violation types of one moderated second (name and match percentage). The audio and video
 * lists each have their own type class.
 */
public abstract class ViolationTypeAdapter<T> extends BaseRVAdapter<ViolationTypeAdapter.TypeHolder> {
    private final Context mContext;
    private final List<T> mList = new ArrayList<>();

    protected ViolationTypeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_violation_type, parent, false));
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        T type = mList.get(position);
        holder.tvName.setText(name(type));
        holder.tvPercentage.setText(percentage(type));
    }

    /**
     * Called once per bind. The returned string is set as it is, so any formatting such as a
     * percent sign must come from the subclass.
     */
    protected abstract String name(T type);

    protected abstract String percentage(T type);

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The list is cleared first, so a null list leaves the adapter empty rather than keeping the
     * old rows. The index is then stored and every row is redrawn.
     */
    public void addData(List<T> list, int lastIndex) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        lastCheck = lastIndex;
        notifyDataSetChanged();
    }

    static class TypeHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPercentage;

        TypeHolder(View itemView) {
            super(itemView);
            tvName = $(itemView, R.id.tv_violation_type_name);
            tvPercentage = $(itemView, R.id.tv_violation_type_percentage);
        }
    }
}
