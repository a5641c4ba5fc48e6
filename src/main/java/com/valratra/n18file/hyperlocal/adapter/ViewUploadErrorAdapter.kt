/*
 * Lists upload errors from a list the caller replaces through addItems. Each row shows the error
 * time and message on one line and the endpoint on another.
 */
package com.valratra.n18file.hyperlocal.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ViewUploadErrorListBinding
import com.valratra.n18file.hyperlocal.model.BulletinErrorRespModel

class ViewUploadErrorAdapter() :
    RecyclerView.Adapter<ViewUploadErrorAdapter.ViewUploadErrorViewHolder>() {
    private val localMedia = ArrayList<BulletinErrorRespModel>()

    inner class ViewUploadErrorViewHolder(var itemView: ViewUploadErrorListBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        // Both text views are looked up once when the holder is built and reused on every bind.
        val tvTimeMsg = itemView.root.findViewById<TextView>(R.id.tv_time_msg)
        val tvEndPoint = itemView.root.findViewById<TextView>(R.id.tv_end_point)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewUploadErrorViewHolder {
        val itemBinding: ViewUploadErrorListBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_upload_error_list, parent, false)
        return ViewUploadErrorViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewUploadErrorViewHolder, position: Int) {
        // The joined text is percent-decoded, so an entry with time 10:02 and message
        // Upload%20failed shows as 10:02 - Upload failed.
        holder.tvTimeMsg.text = Uri.decode(localMedia[position].errorTime+ " - "+localMedia[position].errorMsg).toString()
        holder.tvEndPoint.text = localMedia[position].errorEndPoint.toString()
    }


    override fun getItemCount(): Int {
        return localMedia.size
    }

    /**
     * Clears and refills the list, then redraws all rows, so an empty list leaves the view blank.
     */
    fun addItems(media: List<BulletinErrorRespModel>) {
        this.localMedia.clear()
        localMedia.addAll(media)
        notifyDataSetChanged()
    }


}
