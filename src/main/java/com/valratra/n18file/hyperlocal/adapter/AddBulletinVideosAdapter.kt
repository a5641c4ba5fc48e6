/*
 * A RecyclerView adapter shows recent video entries as cells with a date and a thumbnail. A null
 * or empty list shows no cells. The date label appears only for a non-empty date. The thumbnail
 * loads from the stored local path, or falls back to the placeholder when there is no uri. Tapping
 * a cell that has a uri passes its bound position and model to clickListener. Without a uri, the
 * tap shows a "no data" toast.
 */
package com.valratra.n18file.hyperlocal.adapter

import android.annotation.SuppressLint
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
import com.valratra.n18file.databinding.RecentVideosCellBinding
import com.valratra.n18file.hyperlocal.model.RecentVideoModel

class AddBulletinVideosAdapter(var context: Context, var mList: ArrayList<RecentVideoModel>?, val clickListener: (Int, RecentVideoModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecentVideoCellHolder(
            DataBindingUtil.inflate<RecentVideosCellBinding>(
                LayoutInflater.from(parent.context),
                R.layout.recent_videos_cell,
                parent,
                false
            )
        )
    }
    override fun getItemCount(): Int {
        if(mList != null){
            return if (mList!!.size > 0) mList!!.size else 0
        }else{
            return 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // mList is read only for positions that getItemCount reported, and getItemCount reports
        // none while mList is null.
        val modelObj = mList!![position]
        if (holder is RecentVideoCellHolder) {

            if (modelObj!!.recent_video_date != null &&  modelObj!!.recent_video_date!!.length > 0) {
                holder.itemview.videoDate.visibility = View.VISIBLE
                holder.itemview.videoDate.text = modelObj.recent_video_date
            }else{
                holder.itemview.videoDate.visibility = View.GONE
            }

            // The uri is checked again at tap time, so a cell without a video gives a toast
            // instead of calling the listener.
            holder.itemview.recentVideosLayout.setOnClickListener {
                if (modelObj!!.recent_video_uri != null) {
                    clickListener.invoke(position, modelObj)
                }else{
                    Toast.makeText(context,context.resources.getString(R.string.no_data_available),Toast.LENGTH_SHORT).show()
                }
            }
            if (modelObj!!.recent_video_uri != null) {
                Glide.with(context)
                    .load("file://" + modelObj!!.recent_video_uri)
                    .transform(RoundedCorners(12))
                    .apply(
                        RequestOptions()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .placeholder(R.drawable.place_holder)
                    )
                    .into(holder.itemview.videoThumbnail)
            }else{
                holder.itemview.videoThumbnail.setImageDrawable(context.resources.getDrawable(R.drawable.place_holder))
            }
        }
    }

    inner class RecentVideoCellHolder(var itemview: RecentVideosCellBinding) :  RecyclerView.ViewHolder(itemview.root)


}
