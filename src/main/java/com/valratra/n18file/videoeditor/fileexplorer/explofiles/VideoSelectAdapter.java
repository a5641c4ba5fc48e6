/*
 * RecyclerView adapter for the row of chosen videos. Each row shows its 1-based position, a Glide
 * thumbnail loaded from the file path, the duration for videos and a cancel icon. The list is kept
 * by reference from the constructor or updateAdapter, and removeAt changes that same list. A
 * cancel click calls onRemoveItem with the row's bound position on a hosting FileSelectorActivity.
 */
package com.valratra.n18file.videoeditor.fileexplorer.explofiles;

import android.content.Context;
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
import com.pelvovik.model.ImageItem;
import com.pelvovik.utils.DateTimeUtils;
import com.pelvovik.utils.Utils;
import com.valratra.n18file.R;
import com.valratra.n18file.videoeditor.FileSelectorActivity;
import com.alvaza.base.cache.GalleryImageFetcher;
import com.alvaza.base.gallery.IVideo;
import com.alvaza.base.lib.ui.RotateImageView;

import java.util.ArrayList;

public class VideoSelectAdapter extends RecyclerView.Adapter<VideoSelectAdapter.ViewHolder> {
    /**
     * Static, so one listener is shared by all instances, and setListener on any adapter replaces
     * it for all of them.
     */
    private static VidSelectListener clickListener;
    /**
     * The caller's own list, not a copy; removeAt changes it for the caller too.
     */
    private ArrayList<ImageItem> selectedVideoList;
    private GalleryImageFetcher mGifVideoThumbnail;
    private Context context;

    public VideoSelectAdapter(Context context, ArrayList<ImageItem> list, GalleryImageFetcher galleryImageFetcher){
        this.context = context;
        this.selectedVideoList = list;
        this.mGifVideoThumbnail = galleryImageFetcher;
    }
    /**
     * Swaps in the new list and rebinds every row.
     */
    public void updateAdapter(ArrayList<ImageItem> list, GalleryImageFetcher galleryImageFetcher){
        this.selectedVideoList = list;
        this.mGifVideoThumbnail = galleryImageFetcher;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_video, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ImageItem videoItem = selectedVideoList.get(position);
        // Labels rows from 1, so position 0 shows "1".
        holder.number.setText(String.valueOf(position + 1));
        if (videoItem != null){
            // Invalid items get a failure drawable that matches their type instead of a Glide
            // load.
            if (videoItem.image.isValid()){
                if (videoItem != null && videoItem.image != null && videoItem.image.getDataPath() != null)
                {
                        // Decodes a 50dp square, center-cropped ARGB_8888 thumbnail, with a
                        // placeholder shown while it loads.
                        Glide.with(holder.thumbnail.getContext()).load(videoItem.image.getDataPath())
                                .apply(new RequestOptions().override(Utils.dpToPx(50), Utils.dpToPx(50)).format(DecodeFormat.PREFER_ARGB_8888).placeholder(R.drawable.place_holder)).centerCrop()
                                .into(holder.thumbnail);

                    if (!videoItem.image.equals(holder.thumbnail.getTag()))
                        holder.thumbnail.setTag(videoItem.image);
                }
            }else {
                if (videoItem.image instanceof IVideo) {
                    holder.thumbnail.setImageResource( R.drawable.gallery_video_failed);
                } else {
                    holder.thumbnail.setImageResource( R.drawable.gallery_image_failed);
                }
            }
            // Only IVideo items show a duration; any other type hides the field and clears its
            // text.
            if (videoItem.image instanceof IVideo) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setText(DateTimeUtils
                        .stringForTime((int) ((IVideo) videoItem.image).getDuration()));
            } else {
                holder.tvDuration.setVisibility(View.GONE);
                holder.tvDuration.setText(null);
            }
        }
        else {
            holder.tvDuration.setVisibility(View.GONE);
        }
        // Captures position at bind time, which is why removeAt must rebind the rows that follow.
        holder.checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof FileSelectorActivity) {
                    ((FileSelectorActivity) context).onRemoveItem(position);
                }
            }
        });
    }

    /**
     * Removes the row, then rebinds from that position on so each later row gets its new number
     * and cancel position. For example, with 3 items, removing 1 leaves 2 items, and rows from
     * position 1 onward rebind.
     */
    public void removeAt(int position) {
        selectedVideoList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, selectedVideoList.size());
    }

    @Override
    public int getItemCount() {
        return selectedVideoList.size();
    }

    public void setListener(VidSelectListener listener){
        clickListener = listener;
    }
    public interface VidSelectListener{
        void onItemDelete(int position, View view);
    }
    /**
     * The holder's onItemDelete forwards a call to the shared static listener only when the view
     * is the cancel icon.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements  VidSelectListener{
        ImageView check, checkImage;
        TextView number;
        RotateImageView thumbnail;
        TextView tvDuration;


        public ViewHolder(View itemView) {
            super(itemView);
            checkImage = itemView.findViewById(R.id.iv_cancel);
            number = itemView.findViewById(R.id.iv_number);

            thumbnail = Utils.$(itemView, R.id.ivPhotoListThumbnail);
            tvDuration = Utils.$(itemView, R.id.ivVideoDur);

        }


        @Override
        public void onItemDelete(int position, View v) {
            if (v.getId() == R.id.iv_cancel)
                clickListener.onItemDelete(position, v);
        }
    }
}
