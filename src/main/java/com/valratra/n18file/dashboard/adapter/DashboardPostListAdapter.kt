/*
 * Binds a list of story posts into dashboard rows and sends taps on each row to the matching
 * screen. The adapter's mode is set by the `from` string ("DRAFT", "Under Review", "Rejected",
 * "desk-cms-rejected" or any other value), and the mode decides which icons, status badge and
 * popup menu a row shows. onBindViewHolder fills the text, thumbnail and upload progress from one
 * PreviewDataModel, then attaches click handlers that capture that model and its position.
 * Deletions go to a DatabaseTableUpdate listener given through setListener. Background uploads go
 * through uploadinBackground, which starts BgService with the lists that callBgService has
 * accumulated.
 */
package com.valratra.n18file.dashboard.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valratra.n18file.R
import com.valratra.n18file.backgroundservice.BgService
import com.valratra.n18file.chatroom.ChatRoomActivity
import com.valratra.n18file.databinding.DashboardDraftItemBinding
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.network.Utils
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.view.FullScreenImageActivity
import com.valratra.n18file.preview.view.ReportStoryPreviewActivity
import com.valratra.n18file.reportstory.fragment.ReportStoryActivity
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.DatabaseTableUpdate
import com.valratra.n18file.utils.PreferenceHelper
import com.valratra.n18file.webView.WebActivity

import java.util.ArrayList

/**
 * `from` picks the row layout mode and is compared as a string on every bind, `context` starts
 * every activity and loads every resource and image, and `mPostDataList` may be null, which counts
 * as an empty list.
 */
class DashboardPostListAdapter(
    var from: String,
    var context: Context,
    var mPostDataList: MutableList<PreviewDataModel>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built again from the adapter's context each time onCreateViewHolder makes a holder.
     */
    private var preferenceHelper: PreferenceHelper? = null
    /**
     * Stays null until setListener is called; the delete actions use `?.`, so before that they do
     * nothing.
     */
    private var listener: DatabaseTableUpdate? = null
    fun setListener(listener: DatabaseTableUpdate) {
        this.listener = listener
    }

    /**
     * Shared by all rows and rewritten on each bind; it holds " | " plus the model's fileto, or ""
     * when fileto is null or empty, and is appended to the tags line.
     */
    private var filetoCheck = ""
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The inflated binding is cast to DashboardDraftItemBinding, so
        // R.layout.dashboard_draft_item must produce that binding type.
        val itemview = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.dashboard_draft_item,
            parent, false
        ) as DashboardDraftItemBinding
        preferenceHelper = PreferenceHelper(context)
        return UnderReviewHolder(itemview)
    }

    /**
     * Every position gets its own view type, so RecyclerView reuses a holder only for a row at the
     * same position and creates one holder per distinct position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * storyList and allMediaList only grow in callBgService, and every service start in
     * uploadinBackground sends them in full.
     */
    private var storyList: ArrayList<BulletinMainModel> = arrayListOf()
    private var allMediaList: ArrayList<UploadMediaModel> = arrayListOf()
    /**
     * A null list and an empty list both give 0. onBindViewHolder dereferences the list with `!!`,
     * which holds because it is only called for positions below this count.
     */
    override fun getItemCount(): Int {
        return if (mPostDataList != null) {
            if (mPostDataList!!.size > 0) {
                mPostDataList!!.size
            } else {
                0
            }
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The model is captured by every click lambda below, so the handlers act on the row's data
        // as it was at this bind.
        val model = mPostDataList!![position]
        (holder as UnderReviewHolder).itemView.findViewById<TextView>(R.id.item_title).text =
            Html.fromHtml(model.title)
        // The description uses excerpt first, then sub_title, then an empty string, and both texts
        // are rendered as HTML like the title.
        if (model.excerpt?.isNotEmpty() == true)
            holder.itemView.findViewById<TextView>(R.id.item_desc).text =
                Html.fromHtml(model.excerpt)
        else if (model.sub_title?.isNotEmpty() == true) holder.itemView.findViewById<TextView>(R.id.item_desc).text =
            Html.fromHtml(model.sub_title)
        else holder.itemView.findViewById<TextView>(R.id.item_desc).text = ""
        // Title and description are disabled so that taps are handled by the row's lay_item_view
        // click handler and not by the text views.
        holder.itemView.findViewById<TextView>(R.id.item_title).isEnabled = false
        holder.itemView.findViewById<TextView>(R.id.item_desc).isEnabled = false
        holder.itemView.findViewById<TextView>(R.id.chat_count_dash).text =
            model.chat_count.toString()

        filetoCheck = if (model.fileto?.isNotEmpty() == true) {
            " | " + model.fileto
        } else {
            ""
        }

        // Example: location "Delhi", news_type "Local", category "Crime", language "Hindi", fileto
        // "Video Story" gives " Delhi | Local | Crime | Hindi | Video Story"; with no fileto the
        // last segment and its separator are dropped.
        holder.itemView.findViewById<TextView>(R.id.item_tv_tags).text =
            (" " + model.location + " | " + model.news_type + " | " + model.category + " | " + model.language + filetoCheck)
        // Draft rows show their first local media file, while other rows use the server-side
        // placeholder list.
        if (from.equals("DRAFT", ignoreCase = true)) {
            if (model.localMedia!=null && model.localMedia!!.size > 0) {
                Glide.with(context)
                    .load(model.localMedia?.get(0)?.mCustomFileUri)
                    .apply(
                        RequestOptions().placeholder(
                            R.drawable.small_placeholder
                        )
                    )
                    .into(holder.itemView.findViewById(R.id.img_post))
            } else {
               // When the row has no local media, the thumbnail is reset to the small placeholder,
               // which also clears any image left over from an earlier bind of the same view.
               if(holder.itemView.findViewById<ImageView>(R.id.img_post)!=null) holder.itemView.findViewById<ImageView>(R.id.img_post).setImageDrawable(context.resources.getDrawable(R.drawable.small_placeholder))
            }
        } else {

            var imgURL=""
            // Picks the first placeholder entry whose path Utils.getFileTypeFromPath classifies as
            // "MEDIA_TYPE_IMAGE"; if none matches, imgURL stays "" and the video-icon placeholder
            // drawable is what shows.
            if(model.placeholder?.isNotEmpty()==true) {
                // first placeholder entry that is an image
                val firstImage = (model.placeholder!!.indices.find {
                    Utils.getFileTypeFromPath(
                        model.placeholder!![it]
                    ).equals("MEDIA_TYPE_IMAGE")
                }
                    ?.let { model.placeholder!![it] })?.toString()
                if (firstImage != null) imgURL = firstImage
              Log.e("!!!1URL",imgURL)
                Glide.with(context).load(imgURL).apply(RequestOptions().placeholder(R.drawable.video_icon_placeholder))
                    .into(holder.itemView.findViewById(R.id.img_post))
            }else
                Glide.with(context).load("").apply(RequestOptions().placeholder(R.drawable.video_icon_placeholder))
                    .into(holder.itemView.findViewById(R.id.img_post))

            // A comment_status of exactly "editor" gives the chat count the red background; any
            // other value, null included, gives the normal one.
            if (!model.comment_status.isNullOrEmpty() && model.comment_status.equals(
                    "editor"
                )
            ) holder.itemView.findViewById<TextView>(R.id.chat_count_dash).background =
                context.resources.getDrawable(R.drawable.chat_count_bg_red)
            else holder.itemView.findViewById<TextView>(R.id.chat_count_dash).background =
                context.resources.getDrawable(R.drawable.chat_count_bg)
        }

        // Overall progress adds up each file's uploadingProgress divided by the file count, using
        // integer division. Example: two files at 50 and 100 give 25 + 50 = 75. The views are
        // rewritten on each loop pass, so after the loop they show the sum up to the last file and
        // that file's progresssize and status.
        if (model.localMedia!=null && model.localMedia!!.size > 0) {
            var progressBarPercentage=0
            for (i in model.localMedia!!) {
                if (i.uploadingProgress > 0)
                    progressBarPercentage += i.uploadingProgress / model.localMedia?.size!!

             Log.e("!!!DRAFT PROGRESS",progressBarPercentage.toString())

                holder.itemView.findViewById<ProgressBar>(R.id.upload_progressbar_draft).progress =
                    progressBarPercentage
                holder.itemView.findViewById<TextView>(R.id.tv_progress).text =
                    progressBarPercentage.toString() + " % "
                holder.itemView.findViewById<TextView>(R.id.tv_progress1).text = i.progresssize
                // At exactly 100 the bar and the percent text are hidden; any lower total shows
                // the bar and both progress texts.
                if (progressBarPercentage == 100) {
                    holder.itemView.findViewById<ProgressBar>(R.id.upload_progressbar_draft).visibility =
                        View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tv_progress).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<ProgressBar>(R.id.upload_progressbar_draft).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_progress).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_progress1).visibility =
                        View.VISIBLE
                }
                // The refresh icon shows only when this file's uploadingStatus equals "Failed"
                // with exact case.
                if(i.uploadingStatus.equals("Failed"))holder.itemView.findViewById<ImageView>(R.id.refresh_img).visibility = View.VISIBLE else holder.itemView.findViewById<ImageView>(R.id.refresh_img).visibility = View.GONE
                if(holder.itemView.findViewById<ImageView>(R.id.refresh_img)!=null){
                  holder.itemView.findViewById<ImageView>(R.id.refresh_img).setOnClickListener {
                  }
                }
            }
        }
        // In draft mode the delete icon is hidden, and the status badge text and colour come from
        // submitStatus.
        if (from.equals("DRAFT", ignoreCase = true)) {
            holder.itemView.findViewById<TextView>(R.id.item_tv_status).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.img_delete).visibility = View.GONE
            var postStatusString = ""
            // null gives an empty label and leaves the colours as they were. "Edited Story" is
            // orange, "Uploading" is green, and any other value is red and labelled "Yet to
            // Submit".
            postStatusString = when (model.submitStatus) {
                null -> ""
                "Edited Story" -> {
                    holder.itemView.findViewById<TextView>(R.id.item_tv_status)?.setTextColor(context.resources.getColor(R.color.orange))
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_status_bg)
                        .setBackgroundColor(context.resources.getColor(R.color.orange))
                    "Edited Story"
                }
                "Uploading" -> {
                    holder.itemView.findViewById<TextView>(R.id.item_tv_status)?.setTextColor(context.resources.getColor(R.color.green))
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_status_bg)
                        .setBackgroundColor(context.resources.getColor(R.color.green))
                    "Uploading"
                }
                else -> {
                    holder.itemView.findViewById<TextView>(R.id.item_tv_status)?.setTextColor(context.resources.getColor(R.color.red))
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_status_bg)
                        .setBackgroundColor(context.resources.getColor(R.color.red))
                    "Yet to Submit"
                }
            }
            holder.itemView.findViewById<TextView>(R.id.item_tv_status).text = postStatusString
            holder.itemView.findViewById<TextView>(R.id.item_tv_status).visibility = View.VISIBLE

            filetoCheck = if (model.fileto?.isNotEmpty() == true) {
                " | " + model.fileto
            } else {
                ""
            }

            // The menu icon shows only for models whose fromPage is "DRAFT", ignoring case. The
            // tags text is set the same way in both branches.
            if (model.fromPage != null && model.fromPage!!.equals("DRAFT", ignoreCase = true)) {
                holder.itemView.findViewById<ImageView>(R.id.img_menu).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.item_tv_tags).text =
                    (" " + model.location + " | " + model.news_type + " | " + model.category + " | " + model.language +filetoCheck)
            }
            else {
                holder.itemView.findViewById<ImageView>(R.id.img_menu).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.item_tv_tags).text =
                    (" " + model.location + " | " + model.news_type + " | " + model.category + " | " + model.language + filetoCheck)
            }
        } else if (from.equals("Under Review", ignoreCase = true)) {
            holder.itemView.findViewById<ImageView>(R.id.img_menu).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.img_delete).visibility = View.VISIBLE
            holder.itemView.findViewById<RelativeLayout>(R.id.lay_chat).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.img_review).visibility = View.VISIBLE
        } else if (from.equals("Rejected", ignoreCase = true)) {

            // Both rejected modes replace the menu icon with the rejinfo drawable; tapping it
            // opens the feedback dialog set up in the click handler below.
            holder.itemView.findViewById<ImageView>(R.id.img_menu).setImageDrawable(context.resources.getDrawable(R.drawable.rejinfo))
            holder.itemView.findViewById<ImageView>(R.id.img_menu).visibility = View.VISIBLE
            holder.itemView.findViewById<RelativeLayout>(R.id.lay_chat).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.img_review).visibility = View.VISIBLE
            holder.itemView.findViewById<RelativeLayout>(R.id.lay_chat).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.img_delete).visibility = View.GONE
        } else if (from.equals("desk-cms-rejected", ignoreCase = true)) {

            holder.itemView.findViewById<ImageView>(R.id.img_menu).setImageDrawable(context.resources.getDrawable(R.drawable.rejinfo))
            holder.itemView.findViewById<ImageView>(R.id.img_menu).visibility = View.VISIBLE
            holder.itemView.findViewById<RelativeLayout>(R.id.lay_chat).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.img_review).visibility = View.VISIBLE
            holder.itemView.findViewById<RelativeLayout>(R.id.lay_chat).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.img_delete).visibility = View.GONE
        } else {
            // For any other mode the menu icon appears only when the post has at least one
            // permalink, and the row shows its updated_at time through Utils.getConvertedDate with
            // the "dashboard" format.
            holder.itemView.findViewById<ImageView>(R.id.img_delete).visibility = View.GONE
            holder.itemView?.findViewById<ImageView>(R.id.img_menu)!!.visibility = View.GONE


            if (model.permalink != null && model.permalink!!.size > 0) {
                holder.itemView?.findViewById<ImageView>(R.id.img_menu)!!.visibility = View.VISIBLE
            }
            holder.itemView.findViewById<RelativeLayout>(R.id.lay_chat).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.img_review).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.item_tv_time).text =
                Utils.getConvertedDate("dashboard", model.updated_at)
        }

        holder.itemView?.findViewById<ImageView>(R.id.img_menu)!!.setOnClickListener {
            // Compared with exact case, unlike the ignoreCase checks used while binding, so only
            // "DRAFT" and "Under Review" as written get the edit, delete and submit menu.
            if (from.equals("DRAFT") || from.equals("Under Review")) {
                val menu = PopupMenu(
                    context,
                    it
                )
                menu.menuInflater.inflate(R.menu.pop_up_draft, menu.menu)


                menu.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.edt -> {
                            val intent = Intent(context, ReportStoryActivity::class.java)
                            intent.putExtra("DRAFT_DB", model)
                            context.startActivity(intent)
                            true
                        }
                        // The position is the one captured at bind time; the listener gets it
                        // together with the model to remove the record.
                        R.id.del -> {
                            listener?.deleteRecord(position, model)
                            true
                        }
                        R.id.sub -> {
                            val intent = Intent(context, ReportStoryPreviewActivity::class.java)
                            intent.putExtra("DASHBOARD_DB", model)
                            context.startActivity(intent)
                            true
                        }
                        else -> false
                    }
                }
                menu.show()
            } else {

                // Each permalink becomes a menu item whose id is its index in the list, and
                // "Share" takes the next id. Example: three links give ids 0, 1 and 2, and Share
                // gets 3.
                if (model!!.permalink != null && model!!.permalink!!.size > 0) {
                    val menu = PopupMenu(
                        context,
                        it
                    )

                    // one entry per CMS link, followed by "Share"
                    var id = 0
                    for (permalinkModel in model!!.permalink!!) {

                        println(permalinkModel.cms_name)

                        menu.menu.add(
                            Menu.NONE,
                            id,
                            1,
                            permalinkModel.cms_name.toString()
                        )
                        id++
                    }
                    menu.menu.add(Menu.NONE, id, 1, "Share")
                    // The id captured here is the Share item's id, since the loop has already
                    // finished counting.
                    menu.setOnMenuItemClickListener { item ->
                        if (item.itemId == id) {

                            // Share always sends the first permalink's URL as plain text; when it
                            // is null or empty a toast is shown instead.
                            val shareLink = model.permalink?.get(0)?.permalink
                            if (shareLink.isNullOrEmpty()) {
                                Toast.makeText(
                                    context,
                                    "News link not available",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                val shareIntent = Intent()
                                shareIntent.action = Intent.ACTION_SEND
                                shareIntent.type = "text/plain"
                                shareIntent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    shareLink
                                )

                                Log.e(
                                    "msg",
                                    "permalink: " + shareLink
                                )


                                context?.let { context ->
                                    context.startActivity(
                                        Intent.createChooser(
                                            shareIntent,
                                            "Share with:"
                                        )
                                    )
                                }

                            }

                        } else {
                            // Any other item id is the index of the chosen permalink, and that URL
                            // opens in WebActivity.
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra(
                                "strURL",
                                model!!.permalink!![item.itemId].permalink.toString()
                            )
                            context.startActivity(intent)
                        }

                        true
                    }
                    menu.show()
                } else if (from.equals("Rejected", ignoreCase = true)
                    || (from.equals("desk-cms-rejected") && !model.feedback.isNullOrEmpty())
                ) {
                    // The dialog is built on the clicked view's root context, not on the adapter's
                    // context.
                    val builder = AlertDialog.Builder(it.rootView.context)
                    builder.setMessage(model.feedback)
                    builder.setTitle("Feedback")
                    builder.setNeutralButton(
                        "OK"
                    ) { _, _ -> }

                    builder.show()

                }



            }


        }



        // Opens the chat room for this post, passing its post_id and title as extras.
        holder.itemView.findViewById<RelativeLayout>(R.id.lay_chat).setOnClickListener { //chat
            val intent = Intent(context, ChatRoomActivity::class.java)
            intent.putExtra("POST ID", model.post_id)

            intent.putExtra("POST TITLE", model.title)
            context.startActivity(intent)
        }

        // The toast is only a notice: the row still opens. ReportStoryActivity opens for models
        // whose fromPage is "DRAFT", and the preview screen opens for all others.
        holder.itemView.findViewById<LinearLayout>(R.id.lay_item_view).setOnClickListener {
            // A null fileto is treated as "1", which gives a count of 1. Example: fileto "Video +
            // Text" with only one media entry shows the uploading toast.
            val videoMediaToUploadCount=checkMediaToUploadCount(model.fileto?:"1")
            if((model.media?.size ?: 0)<videoMediaToUploadCount)
                Toast.makeText(context, "Media files are getting uploaded in DRAFTS.", Toast.LENGTH_LONG).show()


            if (model.fromPage != null && model.fromPage!!.equals("DRAFT", ignoreCase = true)) {
                val intent = Intent(context, ReportStoryActivity::class.java)
                intent.putExtra("DRAFT_DB", model)
                context.startActivity(intent)
            } else {
                val intent = Intent(context, ReportStoryPreviewActivity::class.java)
                intent.putExtra("DASHBOARD_DB", model)
                context.startActivity(intent)
            }
        }

        // Picks the image for the full-screen view. Drafts use the first local file URI. Other
        // rows use img_url if it is set, otherwise the first media path, which is replaced by an
        // android.resource URI for the video placeholder drawable when that path is not an image.
        holder.itemView.findViewById<ImageView>(R.id.img_post).setOnClickListener {
            val mediaImage =
                if (from.equals("DRAFT", ignoreCase = true)) {
                    if(model.localMedia!=null && model.localMedia!!.size>0) model.localMedia?.get(0)?.mCustomFileUri else ""

                } else if(model.img_url?.isNotEmpty() == true) {
                    model.img_url
                }
                else {
                if(model.media!=null && model.media!!.size>0 && model.media?.get(0)!=null && model.media?.get(0)?.isNotEmpty() == true) {
                    if (Utils.getFileTypeFromPath(
                            model.media?.get(
                                0
                            )
                        ).equals("MEDIA_TYPE_IMAGE", true)
                    ) {
                        model.media?.get(0)
                    } else {
                        // default placeholder for non-image media
                        Uri.parse("android.resource://" + R::class.java.getPackage()!!.name + "/" + R.drawable.video_icon_placeholder).toString()
                    }
            } else {
                    ""
            } }

            // A null or empty choice shows the prompt_invalid_Data toast instead of opening the
            // viewer.
            if (context != null && mediaImage != null && mediaImage.isNotEmpty()) {
                val intent = Intent(context, FullScreenImageActivity::class.java)
                intent.putExtra("full_image_data", mediaImage)
                context?.let { context -> context.startActivity(intent) }
            } else
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.prompt_invalid_Data),
                    Toast.LENGTH_SHORT
                ).show()
        }

        // The delete icon sends only the post_id to the listener, unlike the popup delete, which
        // also sends the position.
        holder.itemView.findViewById<ImageView>(R.id.img_delete).setOnClickListener {
            Log.e("img_delete", "setOnClickListener: ")
            listener?.onDeleteClick(model.post_id)
        }
    }

    /**
     * Starts BgService with the single media object, a service-type code, the fixed story type
     * "HYPERLOCAL" and the post id, plus everything gathered so far in allMediaList and storyList.
     * The target class is read from a freshly constructed BgService.
     */
    fun uploadinBackground(dataObj: UploadMediaModel, code: Int, postID:String) {
        Log.e("!!!!!!SERVICE","START")
        val serviceIntent = Intent(context, BgService(context).javaClass)
        serviceIntent.putParcelableArrayListExtra("UPLOADLIST",allMediaList)
        serviceIntent.putExtra("VIDEOOBJ", dataObj)
        serviceIntent.putParcelableArrayListExtra("BULLETINLIST",storyList)
        serviceIntent.putExtra("SERVICETYPE", code)
        serviceIntent.putExtra("story_type", "HYPERLOCAL")
        serviceIntent.putExtra("BULLETIN_POSTID", postID)
        context.startService(serviceIntent)
    }

    /**
     * Adds every local media item and the story to the shared lists, then starts the service once
     * for each media item. Photos always use code 1002, and videos use 1002 when video_quality
     * equals "Default" (case-sensitive) and 1001 otherwise. localMedia must be non-null, or `!!`
     * throws.
     */
    private fun callBgService(data:BulletinMainModel){
        for(i in data.localMedia!!){
            allMediaList.add(i)
        }
        storyList.add(data)
        for(media in data.localMedia!!) {
            if(media.mediaType.equals("Photo",false))
                uploadinBackground(media, 1002, data.post_id.toString())
            else {
                if (data.video_quality.equals("Default", false)) {
                    uploadinBackground(media, 1002, data.post_id.toString())
                }
                else{
                    uploadinBackground(media, 1001, data.post_id.toString())
                }
            }
        }

    }

    /**
     * Gives the number of media files a post type needs. Only a fileto containing "Video + Text"
     * gives 2, and every other value, unmatched ones included, gives 1.
     */
    private fun checkMediaToUploadCount(fileToString: String): Int{
        return if (fileToString.contains("Video + Text"))
            2
        else if (fileToString.contains("Video Story"))
            1
        else if (fileToString.contains("Text Story"))
            1
        else
            1
    }
    /**
     * Holds only the binding's root view, so bind code finds each child through
     * itemView.findViewById.
     */
    inner class UnderReviewHolder(itemview: DashboardDraftItemBinding) :
        RecyclerView.ViewHolder(itemview.root)
}
