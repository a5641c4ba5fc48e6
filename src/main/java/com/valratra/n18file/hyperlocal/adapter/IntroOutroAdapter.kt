/*
 * Shows intro or outro video thumbnails with a tick on the one selected row. selectedItem holds
 * that row's position and defaults to 0, so the first row starts ticked. Thumbnails load through
 * Glide with rounded corners and a placeholder, or the placeholder alone is shown when there is no
 * URL. Tapping an image first moves the tick through selectTaskListItem, then reports the position
 * and model to clickListener.
 */
package com.valratra.n18file.hyperlocal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valratra.n18file.R
import com.valratra.n18file.databinding.IntroOutroCellBinding
import com.valratra.n18file.hyperlocal.model.BulletinDataNodeModel

class IntroOutroAdapter (var context: Context, var videosList: ArrayList<BulletinDataNodeModel>?,private var selectedItem:Int = 0, val clickListener : (position: Int, eventTracker: BulletinDataNodeModel) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    inner class videosHolder(itemview: IntroOutroCellBinding) : RecyclerView.ViewHolder(itemview.root){
        var itemview: IntroOutroCellBinding = itemview
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding: IntroOutroCellBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.intro_outro_cell,parent,false)
        return videosHolder(binding)
    }

    override fun getItemCount(): Int {
        if(videosList!=null && videosList!!.size>0){
            return videosList!!.size
        }else{
            return 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // videosList must be non-null here; getItemCount returns 0 when it is null, so no bind
        // happens.
        val model = videosList?.get(position) as BulletinDataNodeModel
        val holderPrime = holder as videosHolder


        // Visibility is set in both branches because holders are recycled and may still show a
        // tick from an earlier row.
        if(selectedItem==position){
            holder.itemView.findViewById<ImageView>(R.id.selection_tick).visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<ImageView>(R.id.selection_tick).visibility = View.GONE
        }

        if(model.thumbnail!=null && model.thumbnail!!.length>0) {
            // RoundedCorners takes its radius in pixels, and RGB_565 decoding uses two bytes per
            // pixel instead of the four that ARGB_8888 uses.
            Glide.with(context)
                .load(model.thumbnail)
                .transform(RoundedCorners(16))
                .apply(
                    RequestOptions().format(DecodeFormat.PREFER_RGB_565).placeholder(
                        R.drawable.video_icon_placeholder
                    )
                )
                .into(holderPrime.itemview.videoImg)
        }else{
            // Setting the placeholder directly replaces whatever image a recycled holder was still
            // showing.
            holderPrime.itemview.videoImg.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.video_icon_placeholder,
                    null
                )
            )
        }

        // The selection moves before the callback runs, so the listener sees the tick already on
        // this row.
        holderPrime.itemview.videoImg.setOnClickListener {

            selectTaskListItem(position)
            clickListener.invoke(position, model)

        }

    }

    /**
     * Example: selectedItem is 0 and the user taps row 3; selectedItem becomes 3 and rows 0 and 3
     * are re-bound, so the tick moves from row 0 to row 3. Tapping the row that is already
     * selected notifies that same row twice.
     */
    fun selectTaskListItem(pos: Int) {
        var prevSelItem = selectedItem
        selectedItem = pos
        notifyItemChanged(prevSelItem)
        notifyItemChanged(pos)
    }


}
