/*
 * Shows a list of recent videos as cards, each with a rounded thumbnail loaded from a local file
 * path and an optional date. Each row is bound through the RecentVideosBinding held by
 * RecentVideoHolder. A tap on a card goes to clickListener only when the item has a video uri;
 * otherwise a short "no data" toast is shown.
 */
package com.valratra.n18file.hyperlocal.viewinno

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valratra.n18file.R
import com.valratra.n18file.databinding.RecentVideosBinding
import com.valratra.n18file.hyperlocal.model.RecentVideoModel

class RecentVideosAdapter (
    var context: Context,
    var mList: ArrayList<RecentVideoModel>?,
    val clickListener: (position: Int, recentVideoModel: RecentVideoModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RecentVideosBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recent_videos, parent, false)
        return RecentVideoHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null or empty list reports 0 items, so no rows are created or bound.
        return if (mList!= null && mList!!.size > 0){
            mList!!.size
        }else{
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // RecyclerView binds only positions below getItemCount, so a null list (count 0) never
        // reaches this line.
        val videoModel = mList!![position]

        // The cast holds because onCreateViewHolder creates only RecentVideoHolder.
        val videoHolder = holder as RecentVideoHolder

        val recentVideoDate = videoModel.recent_video_date
        // A null or empty date hides the view entirely, so no blank gap is left in the card.
        if (recentVideoDate != null && recentVideoDate.isNotEmpty()) {
            videoHolder.itemview.videoDate.visibility = View.VISIBLE
            videoHolder.itemview.videoDate.text = recentVideoDate
        } else {
            videoHolder.itemview.videoDate.visibility = View.GONE
        }

        // The listener captures the position and model from this bind, and they are passed
        // unchanged to clickListener.
        videoHolder.itemview.recentVideosLayout.setOnClickListener {
            if (videoModel.recent_video_uri != null) {
                clickListener(position, videoModel)
            } else {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.no_data_available),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        if (videoModel.recent_video_uri != null) {
            Glide
                .with(context)
                .load("file://"+videoModel.recent_video_uri)
                .centerCrop()
                .transform(RoundedCorners(12))
                .apply(
                        RequestOptions().format(DecodeFormat.PREFER_RGB_565).placeholder(R.drawable.place_holder).centerCrop()
                )
                .into(videoHolder.itemview.videoThumbnail)
        } else {
            // Setting the placeholder explicitly stops a recycled row from keeping the previous
            // item's thumbnail.
            videoHolder.itemview.videoThumbnail.setImageDrawable(context.resources.getDrawable(R.drawable.place_holder))
        }
    }


    inner class RecentVideoHolder(var itemview: RecentVideosBinding) :
        RecyclerView.ViewHolder(itemview.root)

}
