/*
 * Shows folder entries in a RecyclerView list, each row with a thumbnail, name and size, and
 * passes the folder of a tapped row to the callback set through setCallBack. Each row gets one
 * click listener in onCreateViewHolder, stored in the row's tag. onBindViewHolder takes that
 * listener back from the tag and gives it the row's current position before filling the views, so
 * a tap resolves to the folder shown at bind time. The folder list grows one entry at a time
 * through addAll or is replaced whole through addAllNotify.
 */
package com.valratra.n18file.videoeditor.fileexplorer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.pelvovik.adapter.BaseRVAdapter;
import com.pelvovik.listener.BaseItemClickListener;
import com.pelvovik.utils.Utils;
import com.valratra.n18file.R;
import com.valratra.n18file.videoeditor.fileexplorer.helper.DirectoryInfo;
import com.alvaza.base.cache.GalleryImageFetcher;

import java.util.ArrayList;

public class FileExpDirectoryAdapter extends BaseRVAdapter<FileExpDirectoryAdapter.SortHolder> {
    /**
     * Backing list for the rows, created empty and only changed in place, so the click handler and
     * binding always read the same instance.
     */
    private final ArrayList<DirectoryInfo> mDirectoryInfos;
    private final GalleryImageFetcher mGifVideoThumbnail;
    private onBucketClickListener listener;

    public FileExpDirectoryAdapter(GalleryImageFetcher gifVideoThumbnail) {
        mDirectoryInfos = new ArrayList<>();
        mGifVideoThumbnail = gifVideoThumbnail;
    }

    @NonNull
    @Override
    public SortHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_item, parent, false);
        // The handler reads the position that onBindViewHolder hands over through setPosition and
        // looks up the folder at tap time; with no callback set, a tap does nothing.
        BaseItemClickListener clickListener = new BaseItemClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (listener != null) {
                    listener.onBucketSelected(mDirectoryInfos.get(position));
                }

            }
        };

        view.setOnClickListener(clickListener);
        // Stored in the tag so onBindViewHolder can get back this same listener for a recycled row
        // instead of creating one per bind.
        view.setTag(clickListener);
        return new SortHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SortHolder holder, int position) {

        BaseItemClickListener clickListener = (BaseItemClickListener) holder.itemView.getTag();
        clickListener.setPosition(position);


        DirectoryInfo item = mDirectoryInfos.get(position);

        // Glide is asked for a thumbnail only when the folder has a cover image with a data path;
        // it decodes at 50dp square in ARGB_8888 and shows the placeholder until the image
        // arrives.
        if (item != null && item.getImage() != null && item.getImage().getDataPath() != null) {
            RequestOptions options = new RequestOptions()
                    .override(Utils.dpToPx(50), Utils.dpToPx(50))
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .placeholder(R.drawable.place_holder);

            Glide.with(holder.itemView.getContext())
                    .load(item.getImage().getDataPath())
                    .apply(options)
                    .centerCrop()
                    .into(holder.mIcon);
        }

        holder.mTvName.setText(item.getName());
        holder.mTvSize.setText(item.getSize());

    }



    @Override
    public int getItemCount() {
        return mDirectoryInfos.size();
    }

    public void addAll(DirectoryInfo image) {
        // Appends one folder, but skips it when its id matches the last entry's id, ignoring case;
        // only the last entry is compared, so ids a then A give one row while a, b, a give three.
        if (mDirectoryInfos.size() > 0) {
            if (!mDirectoryInfos.get(mDirectoryInfos.size() - 1).getId().equalsIgnoreCase(image.getId())) {
                mDirectoryInfos.add(image);
                notifyItemInserted(mDirectoryInfos.size() - 1);
            }
        } else {
            mDirectoryInfos.add(image);
            notifyItemInserted(0);
        }
    }

    /**
     * Replaces the whole list with the given folders and redraws every row.
     */
    public void addAllNotify(ArrayList<DirectoryInfo> mBuckets) {
        mDirectoryInfos.clear();
        mDirectoryInfos.addAll(mBuckets);
        notifyDataSetChanged();
    }

    /**
     * Returns the folder name at the position, not the DirectoryInfo itself.
     */
    public String getItem(int position) {
        return mDirectoryInfos.get(position).getName();
    }

    static class SortHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mTvName, mTvSize;

        SortHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.sdv_icon);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvSize = itemView.findViewById(R.id.tv_size);
        }
    }

    public void setCallBack(onBucketClickListener callBack) {
        this.listener = callBack;
    }

    interface onBucketClickListener {
        void onBucketSelected(DirectoryInfo dirInfo);
    }
}
