/*
 * Binds a list of Menu_item entries to drawer rows in a RecyclerView, one row per entry. Each row
 * shows the item's title in white. When the item has a non-empty icon string, Glide loads that
 * icon into the row image; otherwise the image is hidden but keeps its space. Taps on a row go to
 * the listener set through setOnRecyclerItemClickListener, along with the adapter position and the
 * matching Menu_item. The adapter holds the list reference passed to the constructor and reads it
 * on every count, bind and tap.
 */
package com.valratra.n18file.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valratra.n18file.R;
import com.valratra.n18file.main.model.Menu_item;

import java.util.List;

public class DrawerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference rather than copied, so it must cover every position the RecyclerView asks
     * for.
     */
    private List<Menu_item> menuNodeDataModelList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;

    public DrawerListAdapter(Context mContext, List<Menu_item> menuNodeDataModelList) {
        this.mContext = mContext;
        this.menuNodeDataModelList = menuNodeDataModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.drawer_list_item, parent, false);
        return new DrawerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the holder or its title view is missing, leaving that row as it was.
        if (holder == null)
            return;

        DrawerHolder mDrawerHolder = (DrawerHolder) holder;

        if (mDrawerHolder.mDrawerTitle == null)
            return;

        mDrawerHolder.mDrawerTitle.setText(menuNodeDataModelList.get(position).getTitle());
        mDrawerHolder.mDrawerTitle.setTextColor(mContext.getResources().getColor(R.color.white));

        // Visibility is set on both branches because holders are reused; a row recycled from one
        // that had an icon would otherwise keep showing it.
        if (menuNodeDataModelList.get(position).getIcon() != null && !menuNodeDataModelList.get(position).getIcon().isEmpty()) {
            mDrawerHolder.mIconImg.setVisibility(View.VISIBLE);
            // thumbnail(0.5f) shows a half-resolution version first and the placeholder shows
            // until loading finishes; DiskCacheStrategy.ALL caches both the source and the
            // transformed image on disk.
            Glide.with(mContext)
                    .load(menuNodeDataModelList.get(position).getIcon())
                    .thumbnail(0.5f)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.place_holder)
                    .into(mDrawerHolder.mIconImg);
        } else {
            mDrawerHolder.mIconImg.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return menuNodeDataModelList.size();
    }


    /**
     * Holds the views of one drawer row.
     */
    private class DrawerHolder extends RecyclerView.ViewHolder {
        private TextView mDrawerTitle;
        private ImageView mIconImg;
        private View mDrawerDivider;
        private ImageView mNewImgIcon;

        private RelativeLayout pancakeItemLL;


        public DrawerHolder(View view) {
            super(view);
            mDrawerTitle = view.findViewById(R.id.drawer_title);
            mDrawerDivider = view.findViewById(R.id.nav_divider);
            mIconImg = view.findViewById(R.id.img_icon);
            pancakeItemLL = view.findViewById(R.id.pancake_item_layout);
            // The listener field is read at tap time, so setting it after rows exist still takes
            // effect.
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (mOnRecyclerItemClickListener != null) {
                        // NO_POSITION is returned while a row is being removed or is not yet laid
                        // out; such taps are dropped. The id argument is always passed as 0.
                        int pos = getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            mOnRecyclerItemClickListener.onRecyclerItemClick(DrawerListAdapter.this, v, pos, 0, menuNodeDataModelList.get(pos));
                        }
                    }
                }
            });
        }

    }

    public final OnRecyclerItemClickListener getOnRecyclerItemClickListener() {
        return mOnRecyclerItemClickListener;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnRecyclerItemClickListener = listener;
    }


    /**
     * Receives the adapter, the tapped row view, its adapter position, an id that this adapter
     * always passes as 0, and the row's Menu_item.
     */
    public interface OnRecyclerItemClickListener {
        public void onRecyclerItemClick(DrawerListAdapter parent, View child, int position, long id, Menu_item model);
    }

    public final OnRecyclerItemLongClickListener getOnRecyclerItemLongClickListener() {
        return mOnRecyclerItemLongClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener listener) {
        this.mOnRecyclerItemLongClickListener = listener;
    }

    public interface OnRecyclerItemLongClickListener {
        public void onRecyclerItemLongClick(DrawerListAdapter parent, View child, int position, long id);
    }
}
