/*
 * Lists draft bulletins with each draft's media upload progress and a popup menu limited to
 * viewing upload status and deleting. The host calls addItems to replace the rows and supply the
 * Context, and setListener to register the DashboardBulletinCallback that receives retry,
 * upload-status and delete actions. onBindViewHolder fills each row from its BulletinMainModel and
 * derives a percentage and a failure state from localMedia. BulletinHolder wires the menu once per
 * holder and reads the row again when it is tapped. Titles go through the top-level capitalize
 * function.
 */
package com.valratra.n18file.hyperlocal.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.R
import com.valratra.n18file.databinding.DraftBulletinItemBinding
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.network.Utils

class BulletinDraftListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list. addItems copies entries into it, so later changes to the
     * caller's list do not show until addItems runs again.
     */
    private var bulletinMainModel : ArrayList<BulletinMainModel>? = arrayListOf()
    /**
     * Set only by addItems. Until then the menu click builds no popup, so tapping the menu icon
     * does nothing.
     */
    var context: Context? = null
    private var dashboardViewCallback: DashboardBulletinCallback? = null
    var progress = 0

    /**
     * Clears and refills the list, then redraws every row. An empty input list leaves no rows.
     */
    fun addItems(context: Context, bulletin : ArrayList<BulletinMainModel>) {
        this.context = context
        bulletinMainModel?.clear()
        bulletinMainModel?.addAll(bulletin)
        notifyDataSetChanged()
    }
    fun setListener(listener: DashboardBulletinCallback){
        dashboardViewCallback=listener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: DraftBulletinItemBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.draft_bulletin_item,
                parent,
                false
            )
        return BulletinHolder(binding)
    }

    override fun getItemCount(): Int {
        return bulletinMainModel?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bulletinMainModel?.get(position)?.let {
            (holder as BulletinHolder).itemView.findViewById<TextView>(R.id.bulletin_title).text =
                it.title?.let { title -> capitalize(title) }
            // A row with no user hides the whole user/district block. With a user, a missing first
            // name or an empty location makes that field INVISIBLE, so the layout keeps its space.
            if (it.user == null) {
                holder.itemView.findViewById<LinearLayout>(R.id.user_district_ll).visibility =
                    View.GONE
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.user_district_ll).visibility =
                    View.VISIBLE
                if (it.user != null && it.user?.first_name != null) {
                    holder.itemView.findViewById<TextView>(R.id.user_name)?.visibility =
                        View.VISIBLE
                    // With both names the text is the first and last name joined by one space,
                    // each passed through Utils.capitalizeFirstLetter. Without a last name only
                    // the first name is shown.
                    if (it.user?.last_name != null) {
                        holder.itemView.findViewById<TextView>(R.id.user_name).text =
                            "${ Utils.capitalizeFirstLetter(
                                it.user?.first_name
                            ) } ${Utils.capitalizeFirstLetter(
                                it.user?.last_name
                            )}"
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.user_name).text =
                            Utils.capitalizeFirstLetter(
                                it.user?.first_name
                            )
                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.user_name)?.visibility =
                        View.INVISIBLE
                }
                if (it.location != null && it.location!!.isNotEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.district_name)?.visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.district_name).text =
                        "District : ${
                            Utils.capitalizeFirstLetter(it.location)
                        }"
                } else {
                    holder.itemView.findViewById<TextView>(R.id.district_name)?.visibility =
                        View.INVISIBLE
                }

            }
            // Example: post_status "draft" and bulletin_time "10:30 am" give "Draft - 10:30 AM".
            // With no time only "Draft " is shown, and a null post_status leaves the text
            // unwritten.
            if (it.post_status != null && it.bulletin_time!=null && it.bulletin_time!!.isNotEmpty()) {
                holder.itemView.findViewById<TextView>(R.id.bulletin_status).text =
                    "${it.post_status?.capitalize()} - ${it.bulletin_time?.uppercase()}"
            }else if (it.post_status != null) {
                holder.itemView.findViewById<TextView>(R.id.bulletin_status).text =
                    "${it.post_status?.capitalize()} "
            }
            holder.itemView.findViewById<ImageView>(R.id.menu_icon).visibility = View.VISIBLE
            // Progress, creation time and the refresh icon are written only when the draft has at
            // least one local media item.
            if (it.localMedia != null && it.localMedia?.size!! > 0) {
                var avgProgress = 0
                var isComplete = true
                var isFailed = false
                it.localMedia?.let { it1 ->
                    for (media in it1) {
                        // Any item not marked "Success" clears isComplete, and any "Failed" item
                        // sets isFailed. Other status strings count only as incomplete.
                        if (media.uploadingStatus != "Success") isComplete = false
                        if (media.uploadingStatus == "Failed") isFailed = true
                        if (media.uploadingProgress > 0) {
                            // Each item's share is divided by the item count before summing, so
                            // integer rounding happens per item. For example, three items at 50,
                            // 50 and 100 give 16 + 16 + 33 = 65.
                            avgProgress += (media.uploadingProgress / it.localMedia!!.size)
                        }
                    }
                }
                Log.e("!!!DRAFT PROGRESS", ""+avgProgress)
                holder.itemView.findViewById<ProgressBar>(R.id.upload_progressbar_draft)!!.progress =avgProgress
                holder.itemView.findViewById<TextView>(R.id.tv_progress)!!.text = "$avgProgress % "
                holder.itemView.findViewById<TextView>(R.id.bulletin_status_time).text =
                    it.creation_time
                holder.itemView.findViewById<ProgressBar>(R.id.upload_progressbar_draft)!!.visibility =
                    View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_progress)!!.visibility =
                    View.VISIBLE
                // A failed item shows the refresh icon. The complete branch below runs afterwards
                // and overrides the progress views.
                if (isFailed) {
                    holder.itemView.findViewById<ImageView>(R.id.refresh_imageview)?.visibility =
                        View.VISIBLE
                }else{
                    holder.itemView.findViewById<ImageView>(R.id.refresh_imageview)?.visibility =
                        View.GONE
                }

                // When every item reports "Success", the bar and label are set to 100 and then
                // hidden, and the refresh icon is shown.
                if (isComplete) {
                    holder.itemView.findViewById<ProgressBar>(R.id.upload_progressbar_draft)!!.progress = 100
                    holder.itemView.findViewById<TextView>(R.id.tv_progress)!!.text ="100 % "
                    holder.itemView.findViewById<ProgressBar>(R.id.upload_progressbar_draft)!!.visibility =
                        View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tv_progress)!!.visibility =
                        View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.refresh_imageview)?.visibility =
                        View.VISIBLE
                }
                // The listener captures the model bound on this pass and is set only on rows that
                // have local media.
                holder.itemView.findViewById<ImageView>(R.id.refresh_imageview)?.setOnClickListener { _ ->
                    if (dashboardViewCallback != null) {
                        dashboardViewCallback!!.onRetryClick(it)
                    }
                }
            }
            if (it.updated_at != null && it.updated_at!!.isNotEmpty()) {
                holder.itemView.findViewById<TextView>(R.id.last_updated).visibility =
                    View.VISIBLE
                // An edit by "approver", in any case, appends " * " to the updated_at text.
                if(it.edited_by != null && it.edited_by!!.isNotEmpty() && it.edited_by.equals("approver", true)) {
                    holder.itemView.findViewById<TextView>(R.id.last_updated).text = "${it.updated_at} * "
                }else
                    holder.itemView.findViewById<TextView>(R.id.last_updated).text = it.updated_at
            } else
                holder.itemView.findViewById<TextView>(R.id.last_updated).visibility =
                    View.GONE
        }
    }

    /**
     * Returning the position gives each row its own view type, so a holder is reused only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class BulletinHolder(itemView: DraftBulletinItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        init {
            itemView.menuIcon.setOnClickListener { it ->

                var popup: PopupMenu? = null
                // Without a context no popup is created, and every later popup call is skipped by
                // the safe calls.
                context?.let { it1 -> PopupMenu(it1, it) }?.also { popup = it }
                // The row is taken when the menu opens, as a refresh may leave no adapter position.
                val clicked = bulletinMainModel?.getOrNull(bindingAdapterPosition)

                //inflating menu from xml resource
                popup?.menuInflater?.inflate(R.menu.pop_up_approval_status, popup!!.menu)
                // only the upload status and delete entries apply to drafts
                popup?.menu?.findItem(R.id.approve)?.isVisible = false
                popup?.menu?.findItem(R.id.reject)?.isVisible = false
                popup?.menu?.findItem(R.id.chat)?.isVisible = false
                popup?.menu?.findItem(R.id.continue_editing)?.isVisible = false
                popup?.menu?.findItem(R.id.view)?.isVisible = false
                popup?.menu?.findItem(R.id.youtube)?.isVisible = false
                popup?.menu?.findItem(R.id.audit_log)?.isVisible = false
                popup?.menu?.findItem(R.id.share)?.isVisible = false
                popup?.menu?.findItem(R.id.view_upload_status)?.isVisible = true
                popup?.menu?.findItem(R.id.delete)?.isVisible = true

                //handling menu item click event
                popup?.setOnMenuItemClickListener { item ->
                    when (item?.itemId) {
                        R.id.view_upload_status -> {
                            try {
                                // The position is checked at click time against the current list
                                // size. Any exception is swallowed, and the click still counts as
                                // handled.
                                if (bindingAdapterPosition != androidx.recyclerview.widget.RecyclerView.NO_POSITION && bindingAdapterPosition < bulletinMainModel?.size!!) {
                                    bulletinMainModel?.let {
                                        dashboardViewCallback?.onUploadViewClick(
                                            it[bindingAdapterPosition]
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                            }
                            true
                        }
                        // Needs a non-null post_id.
                        R.id.delete -> {
                            // Unlike the upload-status entry, delete does not look up the position
                            // again at click time.
                            clicked?.let { model ->
                                dashboardViewCallback?.onDeleteClick(model.post_id!!, model)
                            }
                            true
                        }
                        else -> false
                    }
                }
                popup?.show()
            }
        }
    }

    /**
     * Implemented by the host. Each call gets the BulletinMainModel of the tapped row, and
     * onDeleteClick also gets its post_id.
     */
    interface DashboardBulletinCallback {
        fun onRetryClick(data: BulletinMainModel)
        fun onUploadViewClick(data: BulletinMainModel)
        fun onDeleteClick(post_id : Int, data: BulletinMainModel?)
    }
}
