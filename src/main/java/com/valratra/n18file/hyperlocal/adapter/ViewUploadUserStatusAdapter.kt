/*
 * Lists upload error entries in a RecyclerView, one row per BulletinProcessStatusModel, each
 * showing its error time and message as one line of text. addItems replaces the whole list and
 * redraws every row, and onBindViewHolder reads the entry at the row's position.
 */
package com.valratra.n18file.hyperlocal.adapter

import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ViewUploadErrorListBinding
import com.valratra.n18file.hyperlocal.model.BulletinProcessStatusModel

class ViewUploadUserStatusAdapter() :
    RecyclerView.Adapter<ViewUploadUserStatusAdapter.ViewUploadErrorViewHolder?>() {

    /**
     * Rows are drawn from this list, which only addItems changes.
     */
    private val localMedia: ArrayList<BulletinProcessStatusModel> = ArrayList()

    inner class ViewUploadErrorViewHolder(itemView: ViewUploadErrorListBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var itemView: ViewUploadErrorListBinding = itemView
        val tvTimeMsg: TextView = itemView.root.findViewById(R.id.tv_time_msg)
        val tvEndPoint: TextView = itemView.root.findViewById(R.id.tv_end_point)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewUploadErrorViewHolder {
        val viewBinding: ViewUploadErrorListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_upload_error_list,
            parent,
            false
        )
        return ViewUploadErrorViewHolder(viewBinding)
    }


    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: ViewUploadErrorViewHolder, position: Int) {
        // Time and message are joined as "time - message" and the whole string is URL-decoded, so
        // "%20" in either part becomes a space. A null field shows as "null".
        holder.tvTimeMsg.text = Uri.decode(localMedia[position].errorTime+" - "+localMedia[position].errorMsg).toString()
    }

    override fun getItemCount(): Int {
        return localMedia.size
    }

    /**
     * Puts the given entries in place of the old ones and redraws all rows. An empty list empties
     * the view.
     */
    fun addItems(media:List<BulletinProcessStatusModel>){
        localMedia.clear()
        localMedia.addAll(media)
        notifyDataSetChanged()
    }



}
