/*
 * Shows UploadMediaModel images in a RecyclerView, one reportstory_photos_item_view per item. Each
 * row picks its source from the model. Online items load onlinePath with Glide behind a small
 * placeholder, and local items load fileUri parsed as a Uri. Either kind falls back to the
 * placeholder drawable when its path is null or empty.
 */
package com.valratra.n18file.hyperlocal.viewinno

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valratra.n18file.R
import com.valratra.n18file.reportstory.model.UploadMediaModel

/**
 * context is used both to inflate rows and to start Glide loads; a null list is shown as empty.
 */
class HyperlocalMediaViewAdapter (var context: Context, var mMediaDataList: ArrayList<UploadMediaModel>?) : RecyclerView.Adapter<HyperlocalMediaViewAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoImage : ImageView = itemView.findViewById(R.id.photo_image)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context)
                .inflate(R.layout.reportstory_photos_item_view, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mediaModel: UploadMediaModel? = mMediaDataList?.get(position)
        // The model and its isFromOnlineMedia flag must be non-null here, or the !! throws a
        // NullPointerException.
        if(mediaModel?.isFromOnlineMedia!!){
            if (!mediaModel.onlinePath.isNullOrEmpty()){
                // The placeholder shows while the remote image downloads.
                Glide.with(context).load(mediaModel.onlinePath).apply(RequestOptions()
                    .placeholder(R.drawable.small_placeholder))
                    .into(holder.photoImage)
            }else{
                // Setting the placeholder directly also replaces any image left in a recycled
                // holder.
                holder.photoImage.setImageDrawable(context.resources.getDrawable(R.drawable.small_placeholder))
            }
        }else{
            if (!mediaModel.fileUri.isNullOrEmpty()){
                // Local files load without a placeholder.
                Glide.with(context).load(Uri.parse(mediaModel.fileUri)).into(holder.photoImage)
            }else{
                holder.photoImage.setImageDrawable(context.resources.getDrawable(R.drawable.small_placeholder))
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list gives a count of 0, so nothing is bound.
        return mMediaDataList?.size ?: 0
    }
}
