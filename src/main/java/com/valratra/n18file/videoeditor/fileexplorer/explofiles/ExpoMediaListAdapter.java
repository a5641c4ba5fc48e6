/*
 * Feeds a grid of media thumbnails to an AdapterView and keeps at most one item selected. getView
 * reuses row views through a ViewHolder stored in each view's tag. It loads valid images through
 * Glide, shows a failure drawable for others, adds a duration label for videos and puts a check
 * mark on the selected item. Tapping a thumbnail moves the selection to that item, redraws the
 * grid and then reports the position through the ClickListener given to setListener. addAll
 * replaces the item list and clear empties it.
 */
package com.valratra.n18file.videoeditor.fileexplorer.explofiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.pelvovik.model.ImageItem;
import com.pelvovik.utils.DateTimeUtils;
import com.pelvovik.utils.Utils;
import com.valratra.n18file.R;
import com.alvaza.base.cache.GalleryImageFetcher;
import com.alvaza.base.gallery.IVideo;
import com.alvaza.base.lib.ui.PreviewFrameLayout;
import com.alvaza.base.lib.ui.RotateImageView;

import java.util.ArrayList;

public class ExpoMediaListAdapter extends BaseAdapter {

    private Context mContext;
    private GalleryImageFetcher mGifVideoThumbnail;
    private ArrayList<ImageItem> mArrImageItems;
    /**
     * When true, the check mark stays hidden even on the selected item.
     */
    private boolean bHideText;

    public ExpoMediaListAdapter(Context context, GalleryImageFetcher gifVideoThumbnail, boolean isHide) {
        super();
        mContext = context;
        mGifVideoThumbnail = gifVideoThumbnail;
        mArrImageItems = new ArrayList<>();
        bHideText = isHide;
    }
    /**
     * This constructor leaves the item list and the thumbnail fetcher unset, so getCount reports 0
     * and getItem returns null until a list exists.
     */
    public ExpoMediaListAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen until addAll is called again.
     */
    public void addAll(ArrayList<ImageItem> files) {
        mArrImageItems.clear();
        mArrImageItems.addAll(files);
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new empty list but does not notify observers, so the grid keeps its rows until
     * the next data change.
     */
    public void clear() {
        if (mArrImageItems != null) {
            mArrImageItems.clear();
            mArrImageItems = null;
        }
        mArrImageItems = new ArrayList<>();
    }

    public void recycle() {
        mGifVideoThumbnail = null;
    }

    @Override
    public int getCount() {
        if (mArrImageItems != null) {
            return mArrImageItems.size();
        }
        return 0;
    }

    @Override
    public ImageItem getItem(int position) {
        if (mArrImageItems != null) {
            return mArrImageItems.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    private ClickListener mListener;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // First use of a row: inflate it, keep its child views in a holder stored as the tag
            // and set the frame's aspect ratio to 1.5; recycled rows just read the holder back
            // from the tag.
            PreviewFrameLayout frameLayout = (PreviewFrameLayout) LayoutInflater.from(mContext).inflate(R.layout.gallery_item, null);
            convertView = frameLayout;
            holder = new ViewHolder();
            holder.thumbnail = Utils.$(convertView, R.id.ivPhotoListThumbnail);
            holder.tvDuration = Utils.$(convertView, R.id.ivVideoDur);
            holder.check = Utils.$(convertView, R.id.iv_check);
            frameLayout.setAspectRatio(1.5);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageItem item = getItem(position);

        if (item != null) {
            if (item.image.isValid()) {


                if (item != null && item.image != null && item.image.getDataPath() != null) {
                    RequestOptions options = new RequestOptions()
                            .override(Utils.dpToPx(50), Utils.dpToPx(50))
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .placeholder(R.drawable.place_holder);

                    Glide.with(holder.thumbnail.getContext())
                            .load(item.image.getDataPath())
                            .apply(options)
                            .centerCrop()
                            .into(holder.thumbnail);
                    // The thumbnail is tagged with the image it last showed, and the tag is
                    // replaced only when it refers to a different image.
                    if (!item.image.equals(holder.thumbnail.getTag())) {
                        holder.thumbnail.setTag(item.image);
                    }
                }



            } else if (item.image instanceof IVideo) {
                // Invalid items get a failure drawable: the video one when the item is an IVideo,
                // the image one otherwise.
                holder.thumbnail.setImageResource(R.drawable.gallery_video_failed);
            } else {
                holder.thumbnail.setImageResource(R.drawable.gallery_image_failed);
            }
            if (item.image instanceof IVideo) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                // The duration is cast to int for formatting; for other items the label is cleared
                // and hidden so a recycled row drops its old text.
                String duration = DateTimeUtils.stringForTime((int) ((IVideo) item.image).getDuration());
                holder.tvDuration.setText(duration);
            } else {
                holder.tvDuration.setVisibility(View.GONE);
                holder.tvDuration.setText(null);
            }
        } else {
            holder.tvDuration.setVisibility(View.GONE);
        }


        // The check mark shows only on the selected item, and only when bHideText is false.
        if (mArrImageItems.get(position).selected) {
            if (bHideText) {
                holder.check.setVisibility(View.GONE);
            } else {
                holder.check.setVisibility(View.VISIBLE);
            }
        } else {
            holder.check.setVisibility(View.GONE);
        }

        // A new listener is set on each bind so it captures the position being bound; it moves the
        // selection first and then notifies the listener.
        holder.thumbnail.setOnClickListener(v -> {
            onItemSelected(position);
            mListener.onAdd(position);
        });
        return convertView;
    }

    private static class ViewHolder {
        RotateImageView thumbnail;
        TextView tvDuration;
        ImageView check;
    }

    public interface ClickListener {
        void onAdd(int position);
    }

    private void onItemSelected(int position) {
        // Clears every selected flag before setting the one at position, which keeps at most one
        // item selected; notifyDataSetChanged redraws all rows so the old check mark disappears.
        for (int i = 0; i < mArrImageItems.size(); i++) {
            if (mArrImageItems.get(i).selected) {
                mArrImageItems.get(i).selected = false;
            }
        }
        mArrImageItems.get(position).selected = true;
        notifyDataSetChanged();

    }

    public void setListener(ClickListener listener) {
        mListener = listener;
    }
}
