/*
 * Lists Menu_subdata entries by title in a RecyclerView and reports a tap on a row through
 * clickListener with that row's position, title and rss_url. Each holder is handed the list
 * reference and listener when it is created, and its click handler reads from that list at tap
 * time. Reassigning dataList therefore reaches binding at once, but holders that already exist
 * keep reading the list they were built with.
 */
package com.valratra.n18file.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valratra.n18file.R
import com.valratra.n18file.main.model.Menu_subdata

class VideoTutorialAdapter( var dataList: ArrayList<Menu_subdata>?, val clickListener: (Int, String?,String?) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.video_tutorial_list_item, parent, false)
        return VideoTutorialItemVH(view,dataList,clickListener)
    }

    override fun getItemCount(): Int {
        // A null or empty list gives zero rows, so binding never runs for them.
        return dataList?.takeIf { it.size > 0 }?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as VideoTutorialItemVH) {
            val videoTutorialItem = dataList?.get(position)
            val title = videoTutorialItem?.title
            // Rows with a null item or an empty title show no text.
            val titleView = itemView.findViewById<TextView>(R.id.tutorial_name)
            if (videoTutorialItem!=null && !title.isNullOrEmpty() && title.isNotEmpty()){
                titleView?.text = title
            } else {
                titleView?.text = ""
            }
        }
    }

    /**
     * Holds no fields of its own: the list and listener are captured only by the click lambda set
     * up in init.
     */
    private class VideoTutorialItemVH(
        itemView: View,
        dataList: ArrayList<Menu_subdata>?,
        clickListener: (Int, String?,String?) -> Unit
    ) :
        RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder has no settled position, for
                // example after its item is removed and before layout. Such taps are dropped, as
                // are taps on null entries, so an index of minus one never reaches the list.
                if (adapterPosition != RecyclerView.NO_POSITION && dataList?.get(adapterPosition) != null) {
                    val title = dataList?.get(adapterPosition)?.title
                    val rss_url = dataList?.get(adapterPosition)?.rss_url
                    // Title and rss_url are passed as they stand and may still be null.
                    clickListener(adapterPosition, title,rss_url)
                }
            }
        }

    }
}
