/*
 * Binds a list of UploadMediaModel items to rows showing a title, compressed path, status text,
 * progress bar, thumbnail and retry button. onCreateViewHolder inflates the row and
 * onBindViewHolder first lets the holder look up its views. It then sets visibility and text from
 * the item's status strings, choosing by compression status for videos and by upload status
 * otherwise. Retry clicks go to RetryButtonClickListener. removeItem and restoreItem change the
 * same list the adapter reads and notify the RecyclerView.
 */
package com.valratra.n18file.uploadstatus

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valratra.n18file.R
import com.valratra.n18file.reportstory.model.UploadMediaModel

class UploadStatusAdapter(
    private val context: Context,
    private val uploadDataList: ArrayList<UploadMediaModel>,
    var btnClickListener: RetryButtonClickListener
) : RecyclerView.Adapter<UploadStatusAdapter.ViewHolder>() {

    /**
     * Returning the position makes each row its own view type, so RecyclerView only reuses a
     * holder for the position it was made for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The id is the position itself, so after removeItem the rows behind it answer with ids one
     * lower.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Gets the number of upload items in the list
    override fun getItemCount(): Int {
        return uploadDataList.size
    }

    // Inflates the cell layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadStatusAdapter.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.upload_list_layout, parent, false
        )
        return ViewHolder(view)
    }

    // Binds each upload item to a row in the RecyclerView
    override fun onBindViewHolder(holder: UploadStatusAdapter.ViewHolder, position: Int) {

        // Must run before the lines below: bindItems assigns retryBtn, mProgressBarView,
        // videoThumbnail and fileStatus, and it also hides the retry button until the next step.
        holder.bindItems(uploadDataList[position])
        var element: UploadMediaModel
        element = uploadDataList[position]

        holder.retryBtn?.tag = position
        // A View's findViewWithTag checks the view itself, so this returns retryBtn when the tag
        // just set matches.
        val button: ImageButton? = holder.retryBtn?.findViewWithTag(position)
        // The comparison is exact and case-sensitive, so only "Failed" shows the button.
        if(element.uploadingStatus == "Failed") {
            holder.retryBtn?.visibility = View.VISIBLE
        }
        else{
            holder.retryBtn?.visibility = View.GONE
        }

        // Throws if compressFail is null. A failed compression or upload hides the progress bar but
        // enables the button.
        if(element.compressFail!! || element.uploadingStatus == "Failed"){
            holder.mProgressBarView?.visibility = View.INVISIBLE
            button?.isEnabled = true
        }
        else{
            button?.isEnabled = false
            holder.mProgressBarView?.visibility = View.VISIBLE

        }

        // Branches are tried in order and the first match wins. For example, compressingstatus
        // "Completed" with uploadingStatus "WAITING" shows "WAITING" rather than upload progress.
        // If no branch matches, fileStatus keeps whatever text it already had.
        if(element.mediaType.equals("Video")){
            if(element.compressingstatus == "Completed" && element.uploadingStatus =="Completed"){
                holder.mProgressBarView?.visibility = View.VISIBLE
                holder.mProgressBarView?.progress = 100
                holder.fileStatus?.text = "Completed.."
            }else{
                if(element.compressingstatus == "IN_PROGRESS"){
                    holder.mProgressBarView?.visibility = View.GONE
                    holder.fileStatus?.text = "Compressing.."

                }else if(element.uploadingStatus == "WAITING"){
                    holder.mProgressBarView?.visibility = View.VISIBLE
                    holder.fileStatus?.text = "WAITING"

                }
                else if(element.uploadingStatus == "Failed"){
                    holder.mProgressBarView?.visibility = View.INVISIBLE
                    holder.fileStatus?.text = "Failed"
                }
                else if(element.compressingstatus == "Completed"){
                    holder.mProgressBarView?.visibility = View.VISIBLE
                    // With progresssize "2 MB" and uploadingProgress 40, the text reads
                    // "Uploading..2 MB | 40 %".
                    holder.fileStatus?.text = "Uploading.." + element.progresssize + " | " + element.uploadingProgress + " %"
                    // Throws if uploadingProgress is null while compression is "Completed" and
                    // upload is not "Completed", "WAITING" or "Failed".
                    holder.mProgressBarView?.progress = element.uploadingProgress!!
                }
                else if(element.compressingstatus == "Not Started"){
                    holder.mProgressBarView?.visibility = View.GONE
                    holder.fileStatus?.text = "Not Started"
                }
            }
        }else{
            // For non-video items, any status other than "IN_PROGRESS", "Completed" or "WAITING",
            // including "Failed", hides the bar and shows "Waiting for upload...".
            if(element.uploadingStatus == "IN_PROGRESS"){
                holder.mProgressBarView?.visibility = View.VISIBLE
                holder.fileStatus?.text = "Uploading.." + element.progresssize + " | " + element.uploadingProgress + " %"
                holder.mProgressBarView?.progress = element.uploadingProgress!!

            }else if(element.uploadingStatus == "Completed"){
                holder.fileStatus?.text = "Completed.."
                holder.mProgressBarView?.visibility = View.VISIBLE
                holder.mProgressBarView?.progress = 100
            }
            else if(element.uploadingStatus == "WAITING"){
                holder.mProgressBarView?.visibility = View.VISIBLE
                holder.fileStatus?.text = "WAITING"

            }
            else{
                holder.mProgressBarView?.visibility = View.GONE
                holder.fileStatus?.text = "Waiting for upload..."
            }
        }




        // Throws if isFromOnlineMedia is null. Online items load onlinePath with a placeholder
        // while loading, and local items load fileUri parsed as a Uri. A null or empty path sets
        // the placeholder as the view background instead of loading an image.
        if (element.isFromOnlineMedia!!) {
            if (element.onlinePath != null && element.onlinePath!!.isNotEmpty()) {
                Glide.with(context)
                    .load(element.onlinePath)
                    .apply(RequestOptions().placeholder(R.drawable.place_holder))
                    .into(holder.videoThumbnail!!)
            } else {
                holder.videoThumbnail?.background = context.resources.getDrawable(R.drawable.place_holder)
            }

        } else {
            if (element.fileUri != null && element.fileUri!!.isNotEmpty()) {

                Glide.with(context)
                    .load(Uri.parse(element.fileUri))
                    .into(holder.videoThumbnail!!)
            } else {
                holder.videoThumbnail?.background = context.resources.getDrawable(R.drawable.place_holder)
            }
        }



        holder.retryBtn?.setOnClickListener {

            // Uses the position and element captured when this row was bound, and throws if
            // mediaid is null.
            btnClickListener.onRetryClick(position,element.mediaid!!,element)

        }

    }

    fun removeItem(position: Int) {
        // Throws IndexOutOfBoundsException for a position outside the list; the notify call lets
        // the RecyclerView animate only that row.
        uploadDataList.removeAt(position)
        notifyItemRemoved(position)
    }

    fun restoreItem(item: UploadMediaModel?, position: Int) {
        // Throws for a null item; position may equal the list size to append at the end.
        uploadDataList.add(position, item!!)
        notifyItemInserted(position)
    }

    fun getData(): ArrayList<UploadMediaModel> {
        // Returns the adapter's own list, so changes made through it need a notify call before the
        // RecyclerView shows them.
        return uploadDataList
    }

    interface RetryButtonClickListener {
        fun onRetryClick(position: Int, mediaId: Int, data: UploadMediaModel)
    }

    /**
     * The view fields stay null until bindItems runs, and they are looked up again on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var videoThumbnail: ImageView? = null
        var retryBtn: ImageButton? = null
        var mProgressBarView: ProgressBar? = null
        var fileStatus: TextView?=null

        fun bindItems(uploadDataModel: UploadMediaModel) {
            // Each cast throws if the row layout lacks the id or holds a different view type
            // there.
            val filePath = itemView.findViewById<View>(R.id.filepath_name) as TextView
            val storyTitle = itemView.findViewById<View>(R.id.story_title) as TextView
            retryBtn = itemView.findViewById<View>(R.id.retry_btn) as ImageButton
            retryBtn!!.visibility = View.GONE
            mProgressBarView = itemView.findViewById<View>(R.id.upload_progressbar) as ProgressBar
            videoThumbnail = itemView.findViewById<View>(R.id.video_thumbnail) as ImageView
            fileStatus = itemView.findViewById<View>(R.id.status_txt) as TextView

            // The row shows the compressed video path as its path line, whatever the media type.
            filePath.text = uploadDataModel.compressedVideoPath
            storyTitle.text = uploadDataModel.fileName
        }
    }
}
