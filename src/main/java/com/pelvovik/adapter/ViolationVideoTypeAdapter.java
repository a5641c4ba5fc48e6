package com.pelvovik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.R;
import com.pelvovik.model.VideoViolationModel;

import java.util.ArrayList;
import java.util.List;

public class ViolationVideoTypeAdapter extends BaseRVAdapter<ViolationVideoTypeAdapter.TypeHolder> {
    private final Context mContext;
    private final List<VideoViolationModel.Type> mList = new ArrayList<>();

    public ViolationVideoTypeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_violation_type, parent, false));
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        VideoViolationModel.Type type = mList.get(position);
        holder.tvName.setText(type.getName());
        holder.tvPercentage.setText(type.getPercentage());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void addData(List<VideoViolationModel.Type> list, int lastIndex) {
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
