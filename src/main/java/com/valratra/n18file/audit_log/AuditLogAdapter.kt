/*
 * Shows audit-log entries in a RecyclerView, one data-bound row per entry. The adapter keeps the
 * list passed to its constructor and changes it in place through addAll and addAllNotify,
 * notifying RecyclerView after each change. Binding a row sets its model, a striped background, a
 * name and email line, a status colour and a two-line time. Tapping the status of a rejected row
 * opens a dialog that shows the entry's remarks.
 */
package com.valratra.n18file.audit_log

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelvovik.adapter.BaseRVAdapter
import com.valratra.n18file.R
import com.valratra.n18file.databinding.AuditlogItemBinding

class AuditLogAdapter(mAuditLogInfos: ArrayList<AuditlogInfo.Datum>, contexts: Context) : BaseRVAdapter<AuditLogAdapter.SortHolder>() {
    private var mAuditlogInfo: ArrayList<AuditlogInfo.Datum> = mAuditLogInfos
    private var listener: onBucketClickListener? = null
    var context = contexts
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortHolder {
        val convertView = LayoutInflater.from(parent.context).inflate(R.layout.auditlog_item, parent, false)
        return SortHolder(convertView)
    }

    override fun onBindViewHolder(holder: SortHolder, position: Int) {
        holder.binding?.setModel(mAuditlogInfo[position])

        // Rows alternate in colour: even positions (0, 2, …) are white and odd positions use
        // trans_background.
        if (position % 2 == 0) {
            holder.binding?.sl?.setBackgroundColor(context.resources.getColor(R.color.white));
        } else {
            holder.binding?.sl?.setBackgroundColor(context.resources.getColor(R.color.trans_background));
        }
        // Holders are recycled, so the reject icon is hidden and the status click cleared first,
        // and both are set again only for rejected rows.
        holder.binding?.ivReject?.visibility = View.GONE
        holder.binding?.tvStatus?.setOnClickListener(null)

        val firstName: String?
        val lastName: String?
        val email: String?
        if (mAuditlogInfo!![position].firstName.isNullOrEmpty()) {
            holder.binding?.tvAction?.text = ""
        } else {
            firstName = mAuditlogInfo!![position].firstName
            lastName = if (mAuditlogInfo!![position].lastName.isNullOrEmpty()) {
                ""
            } else {
                mAuditlogInfo!![position].lastName
            }
            email = if (mAuditlogInfo!![position].email.isNullOrEmpty()) {
                ""
            } else {
                mAuditlogInfo!![position].email
            }

            holder.binding?.tvAction?.text = firstName + " " + lastName + "\n" + email
        }

        // Draft colour is the default, so a status that matches neither check below stays in draft
        // colour.
        holder.binding?.tvStatus?.setTextColor(context.resources.getColor(R.color.draft_color))
        // The match is a substring test and is case-sensitive only to "rejected" or "Rejected". A
        // status containing either word gets a red colour, the reject icon and a tap action.
        if (mAuditlogInfo[position].status!!.contains("rejected") || mAuditlogInfo[position].status!!.contains("Rejected") || mAuditlogInfo[position].status!!.contains("desk-cms-rejected")) {
            holder.binding?.tvStatus?.setTextColor(context.resources.getColor(R.color.red))
            holder.binding?.ivReject?.visibility = View.VISIBLE
            holder.binding?.tvStatus?.setOnClickListener {
                launchDismissDlg(mAuditlogInfo[position].remarks ?: "No any reason found")
            }
        }
        // This runs after the rejected check, so a status that contains both words ends up green
        // but keeps the reject icon.
        if (mAuditlogInfo[position].status!!.contains("Approved") || mAuditlogInfo[position].status!!.contains("approved")) {
            holder.binding?.tvStatus?.setTextColor(context.resources.getColor(R.color.green))
        }

        // The text before the first space goes on the first line of the time view, and the next
        // space-separated part goes on the second line.
        val strArray: List<String>? = mAuditlogInfo[position].updatedAt?.split(" ")
        holder.binding?.tvTime?.text = strArray?.get(0) + "\n" + strArray?.get(1)
    }

    override fun getItemCount(): Int {
        return mAuditlogInfo.size
    }

    /**
     * Appends a single entry and notifies an insertion at the new last index, which is 0 when the
     * list was empty.
     */
    fun addAll(info:AuditlogInfo.Datum){
        if(mAuditlogInfo.size > 0){
            mAuditlogInfo.add(info)
            notifyItemInserted(mAuditlogInfo.size - 1)
        }else{
            mAuditlogInfo.add(info)
            notifyItemInserted(0)
        }

    }

    /**
     * Replaces the whole contents of the same list object instead of swapping in the argument,
     * then redraws every row.
     */
    fun addAllNotify(auditlogInfoList: ArrayList<AuditlogInfo.Datum>?) {
        this.mAuditlogInfo.clear()
        mAuditlogInfo.addAll(auditlogInfoList!!)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): String? {
        return mAuditlogInfo!![position].status;
    }

    /**
     * The binding is created once per holder from its item view and reused each time the holder is
     * bound.
     */
    class SortHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var binding: AuditlogItemBinding? = DataBindingUtil.bind(itemView);

    }

    fun setCallBack(callBack: onBucketClickListener?) {
        listener = callBack
    }

    interface onBucketClickListener {
        fun onBucketSelected(info: AuditlogInfo.Datum)
    }

    /**
     * Builds a full-width, untitled dialog on a transparent background that shows the reason and
     * closes from its close icon.
     */
    private fun launchDismissDlg(reason: String) {
        val dialog = Dialog(context, android.R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dlg_reject)
        dialog.setCanceledOnTouchOutside(true)
        val btnDismiss = dialog.findViewById<ImageView>(R.id.ivClose)
        val tvStatus = dialog.findViewById<TextView>(R.id.tvRejectStatus)
        tvStatus.text = reason
        btnDismiss.setOnClickListener { dialog.dismiss() }
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // This later call overrides the earlier setCanceledOnTouchOutside(true), so a touch
        // outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false) // Disable dismiss on touch outside
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        ) // Set dialog size to match parent width
        dialog.show()
    }


}
