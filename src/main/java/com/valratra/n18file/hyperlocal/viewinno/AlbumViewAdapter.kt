/*
 * Shows a list of AlbumStory rows in a RecyclerView, each labelled with a padded serial number and
 * filled with the story's text fields and, when a media URL is present, its image loaded by Glide.
 * addItems replaces the whole list and always leaves at least one row, adding a blank story if the
 * new list is empty.
 */
package com.valratra.n18file.hyperlocal.viewinno

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ListAlbumStoriesViewBinding
import com.valratra.n18file.hyperlocal.model.AlbumStory

class AlbumViewAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val albumList = ArrayList<AlbumStory>();
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder = DataBindingUtil.inflate<ListAlbumStoriesViewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_album_stories_view, parent, false
        )
        return AlbumHolder(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Since position is below size, position + 1 never reaches size + 1 and the modulo never
        // wraps; position 4 of 10 gives 5.
        val num = (position + 1) % (albumList.size + 1);
        // Pads to three digits, so 5 becomes "005"; from 1000 on, four digits show.
        val number = String.format("%03d", num)
        holder.itemView.findViewById<TextView>(R.id.serialno).text = "Image $number"
        // Rows with an empty URL, such as the blank placeholder, skip loading and keep whatever
        // the ImageView already shows.
        if (albumList[position].media_url.length > 0) {
            Glide.with(context).load(albumList[holder.bindingAdapterPosition].media_url)
                .into(holder.itemView.findViewById<ImageView>(R.id.album_icon))
        }
        holder.itemView.findViewById<TextView>(R.id.tv_description).text =
            albumList[holder.bindingAdapterPosition].description
        holder.itemView.findViewById<TextView>(R.id.tv_alttext).text =
            albumList[holder.bindingAdapterPosition].alt
        holder.itemView.findViewById<TextView>(R.id.tv_caption).text =
            albumList[holder.bindingAdapterPosition].caption
        holder.itemView.findViewById<TextView>(R.id.tv_attribution).text =
            albumList[holder.bindingAdapterPosition].attribution
        holder.itemView.findViewById<TextView>(R.id.tv_title).text =
            albumList[holder.bindingAdapterPosition].title


    }


    override fun getItemCount(): Int = albumList.size

    inner class AlbumHolder(var itemview: ListAlbumStoriesViewBinding) :
        RecyclerView.ViewHolder(itemview.root) {
    }

    fun addItems(list: ArrayList<AlbumStory>) {
        albumList.clear()
        albumList.addAll(list)
        // An empty input still yields one blank row, so the list is never empty after this call.
        if (albumList.isEmpty())
            add()
        notifyDataSetChanged()
    }

    fun add() {
        // Blank story, all nine fields empty, so its row loads no image.
        albumList.add(AlbumStory("", "", "", "", "", "", "", "", ""))
        notifyDataSetChanged()
    }


    override fun getItemId(position: Int): Long {
        return position.toLong();
    }

    override fun getItemViewType(position: Int): Int {
        // Gives each position its own view type, so a holder is only reused for the same position;
        // onCreateViewHolder ignores viewType and inflates the same layout for all.
        return position;
    }
}
