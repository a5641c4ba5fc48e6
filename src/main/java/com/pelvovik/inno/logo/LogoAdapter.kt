/*
 * Shows a list of path strings as thumbnail rows in a RecyclerView and loads each one through
 * Glide. addItems replaces the list and stores the Context used to inflate and load rows, so it
 * must be called before any row is created. addItems does not notify the adapter, so callers call
 * notifyDataSetChanged afterwards; clearItems notifies on its own.
 */
package com.pelvovik.inno.logo

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvovik.R
import java.io.File

class LogoAdapter : RecyclerView.Adapter<LogoAdapter.MyViewHolder>() {
    private val logoList = ArrayList<String>()
    /**
     * Set only by addItems; onBindViewHolder dereferences it with !!, so binding before addItems
     * throws.
     */
    private var context: Context? = null

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var thumbnail: ImageView

        init {
            thumbnail = view.findViewById(R.id.image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View =
            LayoutInflater.from(context).inflate(R.layout.row_logo, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (logoList[position].contains(".mp4")) {
            Glide.with(context!!).asBitmap().load(Uri.fromFile(File(logoList[position]))).into(holder.thumbnail)
        } else {
            Glide.with(context!!).load(logoList[position]).into(holder.thumbnail)
        }
    }

    override fun getItemCount(): Int {
        return logoList.size
    }

    fun addItems(list: ArrayList<String>, context: Context) {
        logoList.clear()
        logoList.addAll(list)
        this.context = context
    }

    fun clearItems() {
        logoList.clear()
        notifyDataSetChanged()
    }
}
