/*
 * Shows upload records in a RecyclerView, one row per UploadMediaModel, with a title, file
 * details, a key name and a coloured status line. addItems replaces the whole list and redraws
 * every row. onBindViewHolder then reads the record at the row's position and picks the status
 * text, colour and retry-button visibility from uploadingStatus and uploadingProgress. Retry taps
 * go to the DraftCallBack registered through setCallBack, and until that call taps do nothing. For
 * video records, binding also reads the file's metadata to show its duration.
 */
package com.valratra.n18file.hyperlocal.adapter

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ViewUploadStatusListBinding
import com.valratra.n18file.hyperlocal.viewinno.ViewUploadStatusActivity
import com.valratra.n18file.reportstory.model.UploadMediaModel
import java.util.concurrent.TimeUnit

/**
 * Takes the Context used both for colour lookups and for opening media files in getTime.
 */
class ViewUploadStatusAdapter(val context: Context) :
    RecyclerView.Adapter<ViewUploadStatusAdapter.ViewUploadStatusViewHolder?>() {

    /**
     * Rows are drawn from this list, which only addItems changes.
     */
    private val localMedia: ArrayList<UploadMediaModel> = ArrayList()
    /**
     * Stays null until setCallBack runs, so retry taps before then are dropped by the safe call.
     */
    private var listener: DraftCallBack? = null

    /**
     * Looks up each row's views once, when the row is inflated, so binding does not search the
     * view tree again.
     */
    inner class ViewUploadStatusViewHolder(itemView: ViewUploadStatusListBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var itemView: ViewUploadStatusListBinding = itemView
        val tvTitle: TextView = itemView.root.findViewById(R.id.tv_Title)
        val duration: TextView = itemView.root.findViewById(R.id.tv_duration)
        val about: TextView = itemView.root.findViewById(R.id.tv_about)
        val status: TextView = itemView.root.findViewById(R.id.tv_progress_status)
        val retryBtn: ImageView = itemView.root.findViewById(R.id.retry_upload)
        val filePath: TextView = itemView.root.findViewById(R.id.tv_file_path)
        val awsKey: TextView = itemView.root.findViewById(R.id.tv_aws_key)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewUploadStatusViewHolder {
        val viewBinding: ViewUploadStatusListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_upload_status_list,
            parent,
            false
        )
        return ViewUploadStatusViewHolder(viewBinding)
    }


    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: ViewUploadStatusViewHolder, position: Int) {
        // The title is the decoded last path segment of mCustomFileUri, so ".../My%20Clip.mp4"
        // shows as "My Clip.mp4".
        holder.tvTitle.text = Uri.decode(localMedia[position].mCustomFileUri?.substringAfterLast("/")).toString()
           // Only a mediaType of exactly "Video" shows the duration row. Both branches take the
           // part of progresssize after its last "/".
           if (localMedia[position].mediaType == "Video") {
               holder.duration.visibility = View.VISIBLE
               // getTime reads file metadata on the calling thread for every bind. A null URI is
               // passed as an empty string.
               holder.duration.text = Html.fromHtml("<b>Duration : </b>"+getTime(localMedia[position].mCustomFileUri ?: ""))
               holder.about.text = Html.fromHtml("<b>About : </b>"+localMedia[position].progresssize?.substringAfterLast("/"))
           }
           else
           {
               // This must be set explicitly because a recycled row may still show a previous
               // video's duration. GONE also removes the row's space.
               holder.duration.visibility = View.GONE

               holder.about.text = Html.fromHtml("<b>File size : </b>"+localMedia[position].progresssize?.substringAfterLast("/"))
           }

        // Unlike the title, the location shows the whole decoded URI.
        holder.filePath.text = Html.fromHtml("<b>File location : </b>"+Uri.decode(localMedia[position].mCustomFileUri))
        // keyname is concatenated as-is, so a null key shows as "null".
        holder.awsKey.text = Html.fromHtml("<b>AWS Key : </b>"+localMedia[position].keyname)

        // Branch order matters. At 100%, only "Success" counts as uploaded, while "Completed" is
        // still shown as in progress with retry. A status matching no branch is shown as-is in
        // grey, without retry.
        if (localMedia[position].uploadingProgress == 100 && localMedia[position].uploadingStatus == "Success") {
              holder.status.text = "Uploaded "+ localMedia[position].uploadingProgress+"%"
                    holder.status.setTextColor(context.resources.getColor(R.color.green))
                    holder.retryBtn.visibility =  View.INVISIBLE
                }
         else if (localMedia[position].uploadingProgress == 100 && localMedia[position].uploadingStatus == "Completed") {
            holder.status.text = "In progress "+localMedia[position].uploadingProgress+"%"
            holder.status.setTextColor(context.resources.getColor(R.color.yellow))
            holder.retryBtn.visibility =  View.VISIBLE
        }
        else if (localMedia[position].uploadingStatus == "IN_PROGRESS") {
            holder.status.text = "In progress "+localMedia[position].uploadingProgress+"%"
            holder.status.setTextColor(context.resources.getColor(R.color.yellow))
            holder.retryBtn.visibility =  View.VISIBLE
        }
        else if (localMedia[position].uploadingStatus == "WAITING") {
            holder.status.text = "Waiting for network at "+localMedia[position].uploadingProgress+"%"
            holder.status.setTextColor(context.resources.getColor(R.color.blue))
            holder.retryBtn.visibility =  View.VISIBLE
        }
        else if (localMedia[position].uploadingStatus == "Failed") {
            holder.status.text = "Failed at "+localMedia[position].uploadingProgress+"%"
            holder.status.setTextColor(context.resources.getColor(R.color.red))
            holder.retryBtn.visibility =  View.VISIBLE
        }
        else  if (localMedia[position].uploadingStatus == "Not Started") {
            holder.status.text = "Not started "+localMedia[position].uploadingProgress+"%"
            holder.status.setTextColor(context.resources.getColor(R.color.quantum_grey500))
            holder.retryBtn.visibility =  View.VISIBLE
        }
        else {
            // Any other status is printed raw, so "PAUSED" at 40 shows as "PAUSED 40%", and a null
            // status shows as "null 40%".
            holder.status.text = ""+localMedia[position].uploadingStatus+" "+localMedia[position].uploadingProgress+"%"
            holder.status.setTextColor(context.resources.getColor(R.color.quantum_grey500))
            holder.retryBtn.visibility =  View.INVISIBLE
        }


        // Passes the position from this bind. Because addItems rebinds every row, that position
        // indexes the list from the latest addItems call.
        holder.retryBtn.setOnClickListener {
            listener?.onRetryClicked(position)
        }
    }

    override fun getItemCount(): Int {
        return localMedia.size
    }

    /**
     * Swaps in the given elements and redraws all rows, since no finer change is reported. An
     * empty list clears the screen.
     */
    fun addItems(media:List<UploadMediaModel>){
        localMedia.clear()
        localMedia.addAll(media)
        notifyDataSetChanged()
    }

    /**
     * The activity is cast to DraftCallBack, and the cast throws ClassCastException if the
     * activity does not implement it.
     */
    fun setCallBack(context: ViewUploadStatusActivity) {
        listener = context as DraftCallBack
    }




    // Formats the media duration as HH:MM:SS.
    fun getTime(file: String): String {
        // release in finally frees the retriever whether reading succeeds or throws.
        val retriever = MediaMetadataRetriever()
        val time = try {
            retriever.setDataSource(context, Uri.parse(file))
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } catch (e: Exception) {
            // A file that cannot be opened or read yields null, which sets the minute and second
            // fields to 00.
            null
        } finally {
            retriever.release()
        }
        // Each field subtracts the larger units already counted. For example, 3725000 ms gives 1
        // hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, so "01:02:05".
        return String.format(
            "%02d:%02d:%02d",
            time?.let { TimeUnit.MILLISECONDS.toHours(it.toLong()) },
            if (time != null) TimeUnit.MILLISECONDS.toMinutes(time.toLong()) -
                    TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(
                            time.toLong()
                        )
                    ) else 0L,
            if (time != null) TimeUnit.MILLISECONDS.toSeconds(time.toLong()) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            time.toLong()
                        )
                    ) else 0L)
    }



    /**
     * Implemented by the host activity to act on retry taps. It receives the adapter position of
     * the tapped row.
     */
    interface DraftCallBack {
        fun onRetryClicked(position: Int)
    }

}
