/*
 * Binds bulletin rows for several dashboard screens, whose mode arrives as the from string. Each
 * row is styled by its post_status, local upload progress, violation count and edit info. Button
 * and popup-menu choices go to a DashboardBulletinCallback set through setListener.
 * onCreateViewHolder loads preferences and derives userType, onBindViewHolder applies a chain of
 * view writes in which later blocks overwrite earlier ones, and the holder's init wires btnView,
 * btnEdit and the menu. A refresh tap passes the row to callBgService, which queues its media and
 * starts BgService once per item. The top-level capitalize function title-cases titles for both
 * adapters.
 */
package com.valratra.n18file.hyperlocal.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valratra.n18file.R
import com.valratra.n18file.backgroundservice.BgService
import com.valratra.n18file.chatroom.ChatRoomActivity
import com.valratra.n18file.databinding.AllBulletinItemBinding
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.network.Utils
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.PreferenceHelper

import java.util.Locale

/**
 * Covers the deprecated calls used below, such as Resources.getColor(int), String.capitalize and
 * adapterPosition.
 */
@Suppress("DEPRECATION")
class BulletinListAdapter(
    from: String,
    context: Context?,
    bulletinMainModel: ArrayList<BulletinMainModel>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Screen mode, compared case-insensitively below with values such as "due", "failed", "draft",
     * "PUBLISH", "REJECTED", "desk-cms-rejected" and "Under Review". It decides which buttons,
     * which thumbnail and which menu entries a row shows.
     */
    var from = ""

    /**
     * Used for Glide, colors, toasts, the popup menu and starting the upload service. Several
     * color lookups apply !! to it, so rows are expected to be bound with a non-null context.
     */
    var context: Context? = null

    /**
     * Held by reference from the constructor and never replaced in this class. Changes the caller
     * makes to that list appear here once the caller notifies the adapter.
     */
    private var bulletinMainModel: ArrayList<BulletinMainModel>? = null

    private var dashboardViewCallback: DashboardBulletinCallback? = null

    /**
     * Assigned in onCreateViewHolder, so it is null until the first holder exists. The menu reads
     * the "role" string and the "DASHBOARD_APPROVAL_STAUS" list from it.
     */
    private var preferenceHelper: PreferenceHelper? = null


    /**
     * Derived from the stored EMP_TYPE when holders are created, and sent to the upload service as
     * USERTYPE.
     */
    private var userType = ""
    /**
     * Each refresh appends the row here and its media to allMediaList. Nothing in this class
     * clears them, so every later service start carries all items added so far.
     */
    private var storyList = arrayListOf<BulletinMainModel>()
    private var allMediaList = arrayListOf<UploadMediaModel>()
    private val TAG = "BulletinListAdapter"


    /**
     * Copies the constructor arguments into the mutable fields above. The list is kept by
     * reference, not copied.
     */
    init {
        this.from = from;
        this.context = context
        this.bulletinMainModel = bulletinMainModel
    }


    /**
     * Replaces any earlier listener. Until it is called, the buttons and menu entries check for
     * null and send nothing.
     */
    fun setListener(listener: DashboardBulletinCallback) {
        this.dashboardViewCallback = listener
    }


    /**
     * Returning the position makes every row a distinct view type, so RecyclerView reuses a holder
     * only for the same position and builds a new holder for each new position.
     */
    override fun getItemViewType(position: Int): Int {
        return position

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: AllBulletinItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.all_bulletin_item,
            parent,
            false
        )

        // Preferences are re-read each time a holder is created, so role and EMP_TYPE changes
        // reach rows created afterwards.
        preferenceHelper = PreferenceHelper(context)
        val empType = PreferenceHelper(context).getInteger("EMP_TYPE")

        Log.i("EMPTYPE", empType.toString())

        // Example: EMP_TYPE 0 gives "CON", 1 gives "EMP", and any other value, including a missing
        // one that getInteger reports as something else, gives "HYP".
        userType = if (empType == 0) "CON" else if (empType == 1) "EMP" else "HYP"

        return BulletinHolder(binding)
    }

    /**
     * Null and empty lists both give zero rows.
     */
    override fun getItemCount(): Int {
        return if (bulletinMainModel != null) {
            if (bulletinMainModel!!.size > 0) {
                bulletinMainModel!!.size
            } else {
                0
            }
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read without a null check. getItemCount returns zero for a null list, so binding happens
        // only when the list exists.
        val model = bulletinMainModel!![position]
        (holder as BulletinHolder).apply {

            var useText = ""

            // Title words are trimmed and capitalized by the top-level capitalize. A null title
            // leaves the text null.
            itemView.findViewById<TextView>(R.id.bulletin_title).text =
                model.title?.let { capitalize(it) }



            // "due" mode shows only the edit button and hides the thumbnail. Every other mode
            // shows the thumbnail and loads feature_img with both Glide caches skipped, so each
            // bind fetches the image again.
            if (!from.isNullOrEmpty() && from.equals("due",true)) {
                itemView.findViewById<Button>(R.id.btn_edit).visibility = View.VISIBLE
                itemView.findViewById<Button>(R.id.btn_view).visibility = View.GONE
                itemView.findViewById<CardView>(R.id.thumb_cardview).visibility = View.GONE

            } else {
                itemView.findViewById<Button>(R.id.btn_edit).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_view).visibility = View.GONE
                itemView.findViewById<CardView>(R.id.thumb_cardview).visibility = View.VISIBLE
                if (context != null && model.feature_img != null) {
                    Glide.with(context!!)
                        .load(model.feature_img)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .into(itemView.findViewById<ImageView>(R.id.img_thumb))
                }
            }


            // No user hides the user/district block. With a user, a missing first name or an empty
            // location makes that field INVISIBLE, keeping its space.
            if (model.user == null) {
                itemView.findViewById<LinearLayout>(R.id.user_district_ll).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.user_district_ll).visibility = View.VISIBLE


                if (model.user != null && model.user?.first_name != null) {
                    itemView.findViewById<TextView>(R.id.user_name)?.visibility = View.VISIBLE
                    if (model.user?.last_name != null) {
                        // Each name goes through Utils.capitalizeFirstLetter, and the two are
                        // joined by one space. Without a last name only the first name shows.
                        useText =
                            "${Utils.capitalizeFirstLetter(model.user?.first_name)} ${Utils.capitalizeFirstLetter(model.user?.last_name)}"
                        itemView.findViewById<TextView>(R.id.user_name).text = useText
                    } else {
                        itemView.findViewById<TextView>(R.id.user_name).text =
                            Utils.capitalizeFirstLetter(model.user?.first_name)
                    }

                } else {
                    itemView.findViewById<TextView>(R.id.user_name)?.visibility = View.INVISIBLE
                }

                if (model.location != null && model.location!!.isNotEmpty()) {
                    itemView.findViewById<TextView>(R.id.district_name)?.visibility = View.VISIBLE
                    // Example: location "pune" becomes "District : " followed by the capitalized
                    // name.
                    itemView.findViewById<TextView>(R.id.district_name).text =
                        "District : " + Utils.capitalizeFirstLetter(model.location)
                } else {
                    itemView.findViewById<TextView>(R.id.district_name)?.visibility = View.INVISIBLE
                }

            }

            // The error symbol needs both a non-empty status and "failed" mode.
            if (model.post_status != null && model.post_status!!.isNotEmpty()
                && from.equals("failed", true)
            ) {
                itemView.findViewById<ImageView>(R.id.error_symbol).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.error_symbol).visibility = View.GONE
            }
            // Draft, due, rejected and cancelled statuses hide the menu icon here. The REJECTED
            // branch, the desk-cms-rejected block and draft mode below can show it again, since
            // later writes win.
            if (model.post_status != null && model.post_status!!.isNotEmpty()
                && (model.post_status!!.equals("draft", true) || (model.post_status!!.equals(
                    "due",
                    true
                ) || model.post_status!!.equals("rejected", true) || model.post_status!!.equals(
                    "cancelled",
                    true
                )))
            ) {
                itemView.findViewById<ImageView>(R.id.menu_icon).visibility = View.GONE
            } else {
                itemView.findViewById<ImageView>(R.id.menu_icon).visibility = View.VISIBLE
            }

            // Example: status "submitted" with time "9:05 pm" gives "Submitted - 9:05 PM". A null
            // status is printed as "null".
            if (model.bulletin_time != null && model.bulletin_time!!.isNotEmpty()) {
                itemView.findViewById<TextView>(R.id.bulletin_status).text =
                    "${model.post_status?.capitalize()} - ${model.bulletin_time!!.uppercase(Locale.getDefault())}"
            } else {
                itemView.findViewById<TextView>(R.id.bulletin_status).text =
                    "${model.post_status?.capitalize()} "
            }

            // Cleared first so that a rebound row does not keep the reject icon. Only the rejected
            // branches show it again.
            itemView.findViewById<ImageView>(R.id.img_bulletin_reject).visibility = View.GONE

            // A null post_status falls through to the else branch. The key is upper-cased with
            // Locale.ROOT so the device language does not change the match.
            when (model.post_status?.uppercase(Locale.ROOT)) {
                "NOT_SUBMITTED" -> {
                    // NOT_SUBMITTED and PENDING_CHANGES color the status red, SUBMITTED colors it
                    // green, and PUBLISH and unmatched statuses color it black. Each of these
                    // hides the error and reject icons.
                    itemView.findViewById<TextView>(R.id.bulletin_status)
                        .setTextColor(context?.resources?.getColor(R.color.red)!!)
                    itemView.findViewById<ImageView>(R.id.bulletin_error_icon).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.img_bulletin_reject).visibility = View.GONE

                }
                "PENDING_CHANGES" -> {
                    itemView.findViewById<TextView>(R.id.bulletin_status)
                        .setTextColor(context?.resources?.getColor(R.color.red)!!)
                    itemView.findViewById<ImageView>(R.id.bulletin_error_icon).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.img_bulletin_reject).visibility = View.GONE
                }
                "SUBMITTED" -> {
                    itemView.findViewById<TextView>(R.id.bulletin_status)
                        .setTextColor(context?.resources?.getColor(R.color.green)!!)
                    itemView.findViewById<ImageView>(R.id.bulletin_error_icon).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.img_bulletin_reject).visibility = View.GONE
                }
                "REJECTED" -> {
                    // Without bulletin_time the time field is left empty. The time is written to
                    // its own field, next to the status text.
                    itemView.findViewById<TextView>(R.id.bulletin_status).text =
                        model.post_status!!.capitalize()
                    itemView.findViewById<TextView>(R.id.bulletin_status_time).text =
                        model.bulletin_time?.let { " - ${it.uppercase(Locale.getDefault())}" } ?: ""
                    itemView.findViewById<TextView>(R.id.bulletin_status)
                        .setTextColor(context?.resources?.getColor(R.color.red)!!)
                    // A rejected row hides the violation block and shows the menu and reject
                    // icons, overriding the earlier status-based hiding of the menu. The violation
                    // check below can still show the violation block again.
                    itemView.findViewById<LinearLayout>(R.id.violation_ll).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.menu_icon).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.bulletin_error_icon).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.img_bulletin_reject).visibility = View.VISIBLE
                    // Tapping the status area sends the feedback text to onRejectErrorIconClick.
                    // With empty or null feedback the tap does nothing.
                    itemView.findViewById<LinearLayout>(R.id.post_status_ll).setOnClickListener {

                        if (model.feedback != null && model.feedback!!.isNotEmpty()) {
                            if (dashboardViewCallback != null) {
                                dashboardViewCallback!!.onRejectErrorIconClick(model.feedback)
                            }
                        }
                    }
                }

                "desk-cms-rejected" -> {
                    itemView.findViewById<TextView>(R.id.bulletin_status).text =
                        model.post_status!!.capitalize()
                    // Unlike the REJECTED branch, this branch reads bulletin_time with !!, so it
                    // must be non-null here.
                    itemView.findViewById<TextView>(R.id.bulletin_status_time).text =
                        " - ${model.bulletin_time!!.uppercase(Locale.getDefault())}"
                    itemView.findViewById<TextView>(R.id.bulletin_status)
                        .setTextColor(context?.resources?.getColor(R.color.red)!!)
                    itemView.findViewById<LinearLayout>(R.id.violation_ll).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.menu_icon).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.bulletin_error_icon).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.img_bulletin_reject).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.post_status_ll).setOnClickListener {

                        if (model.feedback != null && model.feedback!!.isNotEmpty()) {
                            if (dashboardViewCallback != null) {
                                dashboardViewCallback!!.onRejectErrorIconClick(model.feedback)
                            }
                        }
                    }
                }

                "DUE" -> {
                    // A due row keeps the thumbnail's space but hides it. The title is rebuilt
                    // with only its first character upper-cased, so a null title becomes "Null".
                    itemView.findViewById<CardView>(R.id.thumb_cardview).visibility = View.INVISIBLE
                    itemView.findViewById<TextView>(R.id.bulletin_title).text =
                        (model.title).toString().replaceFirstChar { it.uppercaseChar() }
                    itemView.findViewById<ImageView>(R.id.bulletin_error_icon).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.img_bulletin_reject).visibility = View.GONE
                }

                "PUBLISH" -> {
                    // A published row's status is black, the same as unmatched statuses.
                    itemView.findViewById<TextView>(R.id.bulletin_status)
                        .setTextColor(context?.resources?.getColor(R.color.black)!!)
                    itemView.findViewById<ImageView>(R.id.bulletin_error_icon).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.img_bulletin_reject).visibility = View.GONE
                }

                else -> {
                    itemView.findViewById<TextView>(R.id.bulletin_status)
                        .setTextColor(context?.resources?.getColor(R.color.black)!!)
                    itemView.findViewById<ImageView>(R.id.bulletin_error_icon).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.img_bulletin_reject).visibility = View.GONE
                }
            }

            // Any positive violation_count replaces the status row with the violation row, shown
            // with a red count and the violation icon. A null or zero count hides the violation
            // row.
            if (model.violation_count != null && model.violation_count!! > 0) {
                itemView.findViewById<LinearLayout>(R.id.post_status_ll).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.violation_ll).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.violationcount)
                    .setTextColor(context?.getColor(R.color.red)!!)
                itemView.findViewById<ImageView>(R.id.bulletin_error_icon).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.bulletin_error_icon)
                    .setImageDrawable(context?.getDrawable(R.drawable.ic_violation))
                // Example: 1 gives "1 Violation" and 3 gives "3 Violations". Both cases read
                // bulletin_time with !!, so it must be set whenever violations exist.
                if (model.violation_count == 1) {
                    itemView.findViewById<TextView>(R.id.violationcount).text =
                        "${model.violation_count} Violation"
                    itemView.findViewById<TextView>(R.id.violation_time).text =
                        " - ${model.bulletin_time!!.uppercase(Locale.getDefault())}"
                } else {
                    itemView.findViewById<TextView>(R.id.violationcount).text =
                        "${model.violation_count} Violations"
                    itemView.findViewById<TextView>(R.id.violation_time).text =
                        " - ${model.bulletin_time!!.uppercase(Locale.getDefault())}"
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.violation_ll).visibility = View.GONE
            }


            // Compared case-sensitively on the raw status. It runs after the violation block, so
            // it hides violation_ll again and leaves post_status_ll as that block set it.
            if (model.post_status == "desk-cms-rejected") {
                itemView.findViewById<TextView>(R.id.bulletin_status).text =
                    model.post_status!!.capitalize()
                itemView.findViewById<TextView>(R.id.bulletin_status_time).text =
                    model.bulletin_time?.let { " - ${it.uppercase(Locale.getDefault())}" } ?: ""
                itemView.findViewById<TextView>(R.id.bulletin_status)
                    .setTextColor(context?.resources?.getColor(R.color.red)!!)
                itemView.findViewById<LinearLayout>(R.id.violation_ll).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.menu_icon).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.bulletin_error_icon).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.img_bulletin_reject).visibility = View.VISIBLE
                // Gives the status area the same feedback tap as the rejected branches, so it
                // replaces any listener set earlier in this bind.
                itemView.findViewById<LinearLayout>(R.id.post_status_ll).setOnClickListener {

                    if (model.feedback != null && model.feedback!!.isNotEmpty()) {
                        if (dashboardViewCallback != null) {
                            dashboardViewCallback!!.onRejectErrorIconClick(model.feedback)
                        }
                    }
                }
            }

            // Draft mode always shows the menu icon and hides the thumbnail, overriding the
            // earlier mode and status choices.
            if (!from.isNullOrEmpty() && from.equals("draft", true)) {
                itemView.findViewById<ImageView>(R.id.menu_icon).visibility = View.VISIBLE
                itemView.findViewById<CardView>(R.id.thumb_cardview).visibility = View.GONE
            }

            // Running sum of per-item shares, rebuilt from zero on every bind.
            var percent: Int = 0

            if (model.localMedia != null && model.localMedia?.size!! > 0) {
                // The views are rewritten on every pass, so once the loop ends they show the
                // running total; the refresh icon shows while any media item has failed.
                for (i in model.localMedia?.iterator()!!) {
                    i.uploadingProgress
                    if (i.uploadingProgress > 0) {
                        // Example: two items at 100 and 40 give 50 + 20 = 70, so the bar shows 70.
                        // Shares are divided before summing, so rounding happens per item.
                        percent += i.uploadingProgress / model.localMedia?.size!!
                    }
                    Log.e("!!!DRAFT PROGRESS", percent.toString())
                    itemView.findViewById<ProgressBar>(R.id.upload_progressbar_draft).progress = percent
                    itemView.findViewById<TextView>(R.id.tv_progress).text = "$percent % "
                    // Once upload views are in play, the time field shows creation_time instead of
                    // any status time written above.
                    itemView.findViewById<TextView>(R.id.bulletin_status_time).text =
                        model.creation_time

                    // The bar and label show only strictly between 0 and 100, so both an upload
                    // with no progress and a finished upload hide them.
                    if (percent != 0 && percent != 100) {
                        itemView.findViewById<ProgressBar>(R.id.upload_progressbar_draft).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_progress).visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<ProgressBar>(R.id.upload_progressbar_draft).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tv_progress).visibility = View.GONE

                    }
                    // The check covers all items, not just those seen so far, so every pass gives
                    // the same answer.
                    if (model.localMedia!!.any { it.uploadingStatus.equals("Failed") }) {
                        itemView.findViewById<ImageView>(R.id.refresh_imageview)?.visibility = View.VISIBLE

                    } else {
                        itemView.findViewById<ImageView>(R.id.refresh_imageview)?.visibility = View.GONE
                    }
                    // Refresh restarts the upload for every media item of this row through
                    // callBgService, not only for the failed ones.
                    itemView.findViewById<ImageView>(R.id.refresh_imageview)?.setOnClickListener {
                        callBgService(model)
                    }

                }


            }

            // An edit by "approver", in any case, appends " * " to updated_at. An empty or null
            // updated_at hides the line.
            if (model.updated_at != null && model.updated_at!!.isNotEmpty()) {
                itemView.findViewById<TextView>(R.id.last_updated).visibility = View.VISIBLE
                if (model.edited_by != null && model.edited_by!!.isNotEmpty() && model.edited_by.equals(
                        "approver",
                        true
                    )
                ) {
                    itemView.findViewById<TextView>(R.id.last_updated).text = model.updated_at + " * "
                } else {
                    itemView.findViewById<TextView>(R.id.last_updated).text = model.updated_at
                }

            } else {
                itemView.findViewById<TextView>(R.id.last_updated).visibility = View.GONE
            }
        }
    }


    /**
     * Wires the row buttons and the menu once per holder. Each click reads the row again by its
     * current position, so actions follow the list contents at click time.
     */
    inner class BulletinHolder(itemView: AllBulletinItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        init {
            // A non-null, non-zero post_id is passed as is, and the return skips the fallback
            // below. A null or 0 post_id sends 0 together with the model.
            itemView.btnView.setOnClickListener {
                if (dashboardViewCallback != null && bulletinMainModel != null) {
                    if (bulletinMainModel!!.size > 0 && bulletinMainModel?.get(adapterPosition) != null) {
                        if (bulletinMainModel?.get(adapterPosition)?.post_id != null) {
                            if (bulletinMainModel?.get(adapterPosition)?.post_id != 0) {
                                if (dashboardViewCallback != null) {
                                    dashboardViewCallback!!.onViewClick(
                                        bulletinMainModel?.get(adapterPosition)?.post_id!!,
                                        bulletinMainModel?.get(adapterPosition)
                                    )
                                }
                                return@setOnClickListener
                            }
                        }

                        if (dashboardViewCallback != null) {
                            dashboardViewCallback!!.onViewClick(
                                0,
                                bulletinMainModel?.get(adapterPosition)
                            )
                        }
                    }
                }
            }

            // Same post_id rule as the view button, reported through onEditDueClick. Binding shows
            // this button only in "due" mode.
            itemView.btnEdit.setOnClickListener {
                if (dashboardViewCallback != null && bulletinMainModel != null) {
                    if (bulletinMainModel!!.size > 0 && bulletinMainModel?.get(adapterPosition) != null) {
                        if (bulletinMainModel?.get(adapterPosition)?.post_id != null) {
                            if (bulletinMainModel?.get(adapterPosition)?.post_id != 0) {
                                if (dashboardViewCallback != null) {
                                    dashboardViewCallback!!.onEditDueClick(
                                        bulletinMainModel?.get(adapterPosition)?.post_id!!,
                                        bulletinMainModel?.get(adapterPosition)
                                    )
                                }
                                return@setOnClickListener
                            }
                        }

                        if (dashboardViewCallback != null) {
                            dashboardViewCallback!!.onEditDueClick(
                                0,
                                bulletinMainModel?.get(adapterPosition)
                            )
                        }
                    }
                }
            }


            // Entry visibility is settled in three layers: the user's role, then the screen mode,
            // then the row's own post_status. Each later write overrides the earlier ones.
            itemView.menuIcon.setOnClickListener { v ->
                val menu: PopupMenu? = context?.let { PopupMenu(it, v) }

                menu?.menuInflater?.inflate(
                    R.menu.pop_up_approval_status,
                    menu.menu
                )

                // The role is compared case-insensitively. Approvers get chat, continue editing
                // and view, while approve, reject, upload status, delete, YouTube and share are
                // hidden.
                if (preferenceHelper?.getString("role").equals("approver", true)) {
                    Log.e(TAG, ": if", )
                    menu?.menu?.findItem(R.id.approve)?.setVisible(false)
                    menu?.menu?.findItem(R.id.reject)?.setVisible(false)
                    menu?.menu?.findItem(R.id.chat)?.isVisible = true
                    menu?.menu?.findItem(R.id.continue_editing)?.setVisible(true)
                    menu?.menu?.findItem(R.id.view)?.isVisible =
                        true
                    menu?.menu?.findItem(R.id.view_upload_status)?.isVisible =
                        false
                    menu?.menu?.findItem(R.id.delete)?.isVisible =
                        false
                    menu?.menu?.findItem(R.id.youtube)?.isVisible =
                        false
                    menu?.menu?.findItem(R.id.share)?.isVisible = false
                    // In "failed" mode approvers also lose continue editing and gain the YouTube
                    // resend entry.
                    if (preferenceHelper?.getString("role").equals("approver", true) && !from.isNullOrEmpty() && from.equals("failed", true)) {
                        menu?.menu?.findItem(R.id.approve)?.setVisible(false)
                        menu?.menu?.findItem(R.id.reject)?.setVisible(false)
                        menu?.menu?.findItem(R.id.continue_editing)?.setVisible(false)
                        menu?.menu?.findItem(R.id.youtube)?.isVisible = true
                        menu?.menu?.findItem(R.id.view)?.isVisible =
                            true
                        menu?.menu?.findItem(R.id.view_upload_status)?.isVisible =
                            false
                        menu?.menu?.findItem(R.id.chat)?.isVisible = true
                        menu?.menu?.findItem(R.id.share)?.isVisible = false
                    }
                } else {
                    Log.e(TAG, ": else", )
                    Log.e(TAG, "from: ${from}", )
                    // For other roles, "PUBLISH" mode offers chat, view and share only. Approve,
                    // reject, continue editing and upload status are hidden, and so is delete.
                    if (from.equals("PUBLISH", true)) {
                        menu?.menu?.findItem(R.id.approve)?.setVisible(false)
                        menu?.menu?.findItem(R.id.reject)?.setVisible(false)
                        menu?.menu?.findItem(R.id.chat)?.isVisible = true
                        menu?.menu?.findItem(R.id.continue_editing)?.setVisible(false)
                        menu?.menu?.findItem(R.id.view)?.isVisible =
                            true
                        menu?.menu?.findItem(R.id.view_upload_status)?.isVisible =
                            false
                        menu?.menu?.findItem(R.id.delete)?.isVisible =
                            false
                        menu?.menu?.findItem(R.id.share)?.isVisible = true

                    } else {
                        // Every other mode starts from chat and view only. The mode checks below
                        // then add continue editing, delete or the draft set.
                        menu?.menu?.findItem(R.id.approve)?.setVisible(false)
                        menu?.menu?.findItem(R.id.reject)?.setVisible(false)
                        menu?.menu?.findItem(R.id.chat)?.isVisible = true
                        menu?.menu?.findItem(R.id.continue_editing)?.setVisible(false)
                        menu?.menu?.findItem(R.id.view)?.isVisible =
                            true
                        menu?.menu?.findItem(R.id.view_upload_status)?.isVisible =
                            false
                        menu?.menu?.findItem(R.id.share)?.isVisible = false

                        // Continue editing is offered in "REJECTED" mode and hidden in
                        // "desk-cms-rejected" mode. Delete shows only in "Under Review" mode,
                        // apart from draft mode below.
                        if (from.equals("REJECTED", true)) {
                            menu?.menu?.findItem(R.id.continue_editing)?.isVisible = true
                        }
                        if (from.equals("desk-cms-rejected", true)) {
                            menu?.menu?.findItem(R.id.continue_editing)?.isVisible = false
                        }
                        if (from.equals("Under Review", true)) {
                            menu?.menu?.findItem(R.id.delete)?.isVisible = true
                        } else {
                            menu?.menu?.findItem(R.id.delete)?.isVisible = false
                        }
                        // Draft mode ends with view, upload status and delete only, overriding the
                        // settings above.
                        if (from.equals("draft", true)) {
                            menu?.menu?.findItem(R.id.view)?.isVisible =
                                true
                            menu?.menu?.findItem(R.id.view_upload_status)?.isVisible =
                                true
                            menu?.menu?.findItem(R.id.delete)?.isVisible =
                                true
                            menu?.menu?.findItem(R.id.approve)?.setVisible(false)
                            menu?.menu?.findItem(R.id.reject)?.setVisible(false)
                            menu?.menu?.findItem(R.id.chat)?.isVisible = false
                            menu?.menu?.findItem(R.id.continue_editing)?.setVisible(false)
                            menu?.menu?.findItem(R.id.share)?.isVisible = false
                        }

                    }

                }

                // These row-status checks run after the role and mode logic, so they have the
                // final say on continue editing and share. The desk-cms and moderation statuses
                // compare case-sensitively, while PUBLISH, REJECTED and APPROVED ignore case.
                val postStatus = bulletinMainModel?.get(adapterPosition)?.post_status
                if (postStatus.equals("desk-cms-rejected") && menu != null) {
                    menu?.menu?.findItem(R.id.continue_editing)?.isVisible = false
                }

                // A row awaiting or under moderation never offers continue editing, whatever its
                // mode or role.
                if (bulletinMainModel?.get(adapterPosition)?.post_status.equals("Awaiting-Moderation-Pick") || bulletinMainModel?.get(
                        adapterPosition
                    )?.post_status.equals("under-moderation")
                ) {
                    menu?.menu?.findItem(R.id.continue_editing)?.isVisible = false
                }
                // A published row offers share and hides continue editing in every role and mode.
                if (bulletinMainModel?.get(adapterPosition)?.post_status.equals(
                        "PUBLISH",
                        true
                    )
                ) {
                    menu?.menu?.findItem(R.id.continue_editing)?.isVisible = false
                    menu?.menu?.findItem(R.id.share)?.isVisible = true
                }
                // The role match here is case-sensitive. A contributor may continue editing a
                // rejected row even in modes that hid the entry.
                if (bulletinMainModel?.get(adapterPosition)?.post_status.equals(
                        "REJECTED",
                        true
                    ) && preferenceHelper?.getString("role").equals("contributor") && menu != null
                ) {
                    menu?.menu?.findItem(R.id.continue_editing)?.isVisible = true
                }
                // An approver, matched case-sensitively, cannot continue editing an approved row.
                if (bulletinMainModel?.get(adapterPosition)?.post_status.equals(
                        "APPROVED",
                        true
                    ) && preferenceHelper?.getString("role").equals("approver") && menu != null
                ) {
                    menu?.menu?.findItem(R.id.continue_editing)?.isVisible = false
                }

                // The click listener and the show call sit inside this check, so with no stored
                // approval-status list the menu icon opens nothing.
                if (preferenceHelper != null && preferenceHelper?.getStringArrayList("DASHBOARD_APPROVAL_STAUS") != null && preferenceHelper?.getStringArrayList(
                        "DASHBOARD_APPROVAL_STAUS"
                    )?.isNotEmpty() == true
                ) {
                    menu?.setOnMenuItemClickListener { item ->
                        when (item.itemId) {
                            // Approve and reject fire only when post_id is non-null, and they pass
                            // the adapter position along with the model.
                            R.id.approve -> {
                                if (dashboardViewCallback != null && bulletinMainModel != null) {
                                    if (bulletinMainModel!!.size > 0 && bulletinMainModel?.get(
                                            adapterPosition
                                        ) != null
                                    ) {
                                        bulletinMainModel?.get(adapterPosition)?.post_id?.let {
                                            if (dashboardViewCallback != null) {
                                                dashboardViewCallback!!.onApproveClick(
                                                    it,
                                                    bulletinMainModel?.get(adapterPosition),
                                                    adapterPosition
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            R.id.reject -> {
                                if (dashboardViewCallback != null && bulletinMainModel != null) {
                                    if (bulletinMainModel!!.size > 0 && bulletinMainModel?.get(
                                            adapterPosition
                                        ) != null
                                    ) {
                                        bulletinMainModel?.get(adapterPosition)?.post_id?.let {
                                            if (dashboardViewCallback != null) {
                                                dashboardViewCallback!!.onRejectClick(
                                                    it,
                                                    bulletinMainModel?.get(adapterPosition),
                                                    adapterPosition
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // Uses bindingAdapterPosition where the other entries use
                            // adapterPosition. A post_id of 0 or null is reported as 0.
                            R.id.audit_log -> {
                                if (dashboardViewCallback != null && bulletinMainModel != null) {
                                    if (bulletinMainModel!!.size > 0 && bulletinMainModel?.get(
                                            bindingAdapterPosition
                                        ) != null
                                    ) {
                                        if (bulletinMainModel?.get(bindingAdapterPosition)?.post_id != null) {
                                            if (bulletinMainModel?.get(bindingAdapterPosition)?.post_id != 0) {
                                                if (dashboardViewCallback != null) {
                                                    dashboardViewCallback!!.onAuditLogClick(
                                                        bulletinMainModel?.get(bindingAdapterPosition)?.post_id!!,
                                                        bulletinMainModel?.get(bindingAdapterPosition)
                                                    )
                                                }
                                                return@setOnMenuItemClickListener true
                                            }
                                        }

                                        if (dashboardViewCallback != null) {
                                            dashboardViewCallback!!.onAuditLogClick(
                                                0,
                                                bulletinMainModel?.get(bindingAdapterPosition)
                                            )
                                        }
                                    }
                                }
                            }
                            // Chat needs a post_id above 0. Otherwise a no-data toast shows and
                            // the click still counts as handled.
                            R.id.chat -> {
                                if (dashboardViewCallback != null && bulletinMainModel != null) {
                                    if (bulletinMainModel!!.size > 0 && bulletinMainModel?.get(
                                            adapterPosition
                                        ) != null
                                    ) {
                                        if (bulletinMainModel?.get(adapterPosition)?.post_id != null && bulletinMainModel?.get(
                                                adapterPosition
                                            )?.post_id!! > 0
                                        ) {
                                            if (dashboardViewCallback != null) {
                                                dashboardViewCallback!!.onChatClick(
                                                    bulletinMainModel?.get(adapterPosition)?.post_id!!,
                                                    bulletinMainModel?.get(adapterPosition),
                                                    adapterPosition
                                                )
                                            }
                                            return@setOnMenuItemClickListener true
                                        }
                                        Toast.makeText(
                                            context,
                                            context?.resources?.getString(R.string.no_data_available),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }

                                }
                            }
                            // Continue editing sends the post_id, or 0, to onEditClick using the
                            // same rule as the view button.
                            R.id.continue_editing -> {

                                if (dashboardViewCallback != null && bulletinMainModel != null) {
                                    if (bulletinMainModel!!.size > 0 && bulletinMainModel?.get(
                                            adapterPosition
                                        ) != null
                                    ) {
                                        if (bulletinMainModel?.get(adapterPosition)?.post_id != null) {
                                            if (bulletinMainModel?.get(adapterPosition)?.post_id != 0) {
                                                if (dashboardViewCallback != null) {
                                                    dashboardViewCallback!!.onEditClick(
                                                        bulletinMainModel?.get(adapterPosition)?.post_id!!,
                                                        bulletinMainModel?.get(adapterPosition)
                                                    )
                                                }
                                                return@setOnMenuItemClickListener true
                                            }
                                        }

                                        if (dashboardViewCallback != null) {
                                            dashboardViewCallback!!.onEditClick(
                                                0,
                                                bulletinMainModel?.get(adapterPosition)
                                            )
                                        }
                                    }
                                }
                            }
                            // Draft mode calls the two-argument onDeleteClick and needs a non-null
                            // post_id. Other modes call the single-argument overload with the
                            // row's post_id.
                            R.id.delete -> {
                                if (from.equals("draft", true)) {
                                    if (dashboardViewCallback != null) {
                                        dashboardViewCallback!!.onDeleteClick(
                                            bulletinMainModel?.get(adapterPosition)?.post_id!!,
                                            bulletinMainModel?.get(adapterPosition)
                                        )
                                    }
                                    return@setOnMenuItemClickListener true
                                }

                                if (bulletinMainModel?.get(adapterPosition) != null) {
                                    bulletinMainModel?.get(adapterPosition)!!.post_id.let {
                                        if (dashboardViewCallback != null) {
                                            dashboardViewCallback!!.onDeleteClick(
                                                it
                                            )
                                        }
                                    }
                                }
                            }
                            // Menu view uses the same non-zero post_id rule as btnView and reports
                            // through the same onViewClick.
                            R.id.view -> {
                                if (dashboardViewCallback != null && bulletinMainModel != null) {
                                    if (bulletinMainModel!!.size > 0 && bulletinMainModel?.get(
                                            adapterPosition
                                        ) != null
                                    ) {
                                        if (bulletinMainModel?.get(adapterPosition)?.post_id != null) {
                                            if (bulletinMainModel?.get(adapterPosition)?.post_id != 0) {
                                                if (dashboardViewCallback != null) {
                                                    dashboardViewCallback!!.onViewClick(
                                                        bulletinMainModel?.get(adapterPosition)?.post_id!!,
                                                        bulletinMainModel?.get(adapterPosition)
                                                    )
                                                }
                                                return@setOnMenuItemClickListener true
                                            }
                                        }

                                        if (dashboardViewCallback != null) {
                                            dashboardViewCallback!!.onViewClick(
                                                0,
                                                bulletinMainModel?.get(adapterPosition)
                                            )
                                        }
                                    }
                                }
                            }
                            // Resend passes the post_id and the position. A null post_id sends
                            // nothing.
                            R.id.youtube -> {
                                if (dashboardViewCallback != null && bulletinMainModel != null) {
                                    if (bulletinMainModel!!.size > 0 && bulletinMainModel?.get(adapterPosition) != null
                                    ) {
                                        bulletinMainModel?.get(adapterPosition)?.post_id?.let {
                                            if (dashboardViewCallback != null) {
                                                dashboardViewCallback!!.onResendToYtClick(
                                                    it,
                                                    adapterPosition
                                                )
                                            }

                                        }
                                    }
                                }
                            }
                            // Shares the first permalink entry. A missing list, an empty list or
                            // an empty link shows a toast instead.
                            R.id.share -> {
                                val permalink = bulletinMainModel?.get(adapterPosition)
                                    ?.permalink?.firstOrNull()?.permalink

                                if (permalink.isNullOrEmpty()) {
                                    Toast.makeText(
                                        context,
                                        "News link not available",
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                    return@setOnMenuItemClickListener true
                                }

                                // A plain-text ACTION_SEND intent that carries only the link,
                                // shown through a chooser titled "Share with:" and started from
                                // the adapter's context.
                                val shareIntent = Intent().apply {
                                    action = Intent.ACTION_SEND
                                    type = "text/plain"
                                    putExtra(Intent.EXTRA_TEXT, permalink)

                                }
                                Log.e("msg", "permalink: ${permalink}")


                                context?.startActivity(
                                    Intent.createChooser(
                                        shareIntent,
                                        "Share with:"
                                    )
                                )
                            }
                            else -> return@setOnMenuItemClickListener false

                        }
                        // Every matched entry reaches this line and returns true, including
                        // approve or reject when nothing was sent. Only unmatched ids return
                        // false.
                        return@setOnMenuItemClickListener true
                    }
                    menu?.show()
                }
            }

        }

    }

    /**
     * Host-side actions for the list. onDeleteClick is overloaded: the version with the model is
     * used in draft mode, and the id-only version elsewhere.
     */
    interface DashboardBulletinCallback {
        fun onViewClick(post_id: Int, data: BulletinMainModel?)
        fun onEditClick(post_id: Int, data: BulletinMainModel?)
        fun onEditDueClick(post_id: Int, data: BulletinMainModel?)
        fun onDeleteClick(post_id: Int, data: BulletinMainModel?)
        fun onAuditLogClick(post_id: Int, data: BulletinMainModel?)
        fun onDeleteClick(post_id: Int)
        fun onChatClick(post_id: Int, data: BulletinMainModel?, position: Int)
        fun onApproveClick(post_id: Int, data: BulletinMainModel?, position: Int)
        fun onRejectClick(post_id: Int, data: BulletinMainModel?, position: Int)
        fun onRejectErrorIconClick(msg: String?)
        fun onResendToYtClick(post_id: Int, position: Int)
    }


    /**
     * Adds the row's media and the row to the shared queues, then starts one upload per media
     * item. localMedia must be non-null, which holds because the refresh listener is set only when
     * media exist.
     */
    private fun callBgService(data: BulletinMainModel) {
        for (model in data.localMedia!!) {
            allMediaList.add(model)
        }
        storyList.add(data)
        // Photos, and videos whose video_quality is "Default", use service code 1002; other videos
        // use 1001. The code is passed as SERVICETYPE.
        for (model in data.localMedia!!) {
            // start the background upload for each media item
            if (model.mediaType.equals("Photo")) {
                uploadinBackground(model, 1002, data.post_id.toString())
            } else {
                if (data.video_quality.equals("Default")) {
                    uploadinBackground(model, 1002, data.post_id.toString())
                } else {
                    uploadinBackground(model, 1001, data.post_id.toString())
                }
            }

        }
    }


    /**
     * Builds an explicit intent for BgService and starts the service. The intent carries the
     * accumulated media and bulletin lists, the current item, the service code, the post id, the
     * story type and userType.
     */
    fun uploadinBackground(dataObj: UploadMediaModel, code: Int, postID: String) {
        Log.e("!!!!!!SERVICE", "START")
        // The BgService instance serves only to supply its class for the intent. With no context,
        // none is built.
        val service: BgService? = if (context != null) {
            BgService(context!!)
        } else {
            null
        }
        val serviceIntent = Intent(context, service?.javaClass)

        // The whole accumulated list is sent on each start, so each call carries every item queued
        // before it.
        serviceIntent.putParcelableArrayListExtra("UPLOADLIST", allMediaList)
        serviceIntent.putExtra("VIDEOOBJ", dataObj as Parcelable)
        serviceIntent.putParcelableArrayListExtra(
            "BULLETINLIST",
            storyList
        )

        serviceIntent.putExtra("SERVICETYPE", code)
        serviceIntent.putExtra("story_type", "HYPERLOCAL")
        serviceIntent.putExtra("BULLETIN_POSTID", postID)
        serviceIntent.putExtra("USERTYPE", userType)
        context?.startService(serviceIntent)
    }

    /**
     * Shows a non-cancelable dialog with the given title. The cancel icon and the OK button
     * dismiss it.
     */
    @SuppressLint("SetTextI18n")
    private fun showChatClashDialog(title: String) {
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_layout)

        val textView: TextView = dialog.findViewById(R.id.title_textview) as TextView
        textView.text = title
        val imageView: ImageView = dialog.findViewById(R.id.image_cancel) as ImageView
        val ok: Button = dialog.findViewById(R.id.btn_ok) as Button
        val chat: LinearLayout = dialog.findViewById(R.id.btn_chat) as LinearLayout
        imageView.setOnClickListener {
            dialog.dismiss()
        }
        ok.setOnClickListener {
            dialog.dismiss()
        }
        // Opens ChatRoomActivity without dismissing the dialog.
        chat.setOnClickListener {
            val intent = Intent(context, ChatRoomActivity::class.java)
            context?.startActivity(intent)
        }
        dialog.show()

    }
}

/**
 * Trims the string, splits it on runs of whitespace, capitalizes each word and joins them with
 * single spaces. For example, "  local   news " becomes "Local News", and an empty string stays
 * empty.
 */
fun capitalize(str: String): String =
    str.trim().split("\\s+".toRegex())
        .joinToString(" ") { it.capitalize()  }
