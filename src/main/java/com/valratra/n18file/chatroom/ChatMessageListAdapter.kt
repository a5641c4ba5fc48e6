/*
 * Displays a list of chat comments in a RecyclerView, placing each on the left or right according
 * to its author and the viewer's stored role. getItemViewType maps the author to a type.
 * onCreateViewHolder reads the role from preferences and picks a layout and holder for that type.
 * onBindViewHolder repeats the same role test to decide which holder to cast to and fill. Each row
 * also shows or hides a date header by comparing its date with the next comment's date.
 */
package com.valratra.n18file.chatroom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.pelvovik.utils.DateTimeUtils
import com.valratra.n18file.R
import com.valratra.n18file.utils.PreferenceHelper

/**
 * dataSet may be null, and every accessor checks for null and for an empty list, treating both as
 * having no rows.
 */
class ChatMessageListAdapter(context: Context, mPostDataList: List<Node>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mContext: Context? = context
    private var dataSet= mPostDataList
    /**
     * Type 0 is also the fallback from getItemViewType, so any author other than reporter is laid
     * out like an editor.
     */
    private var DATA_EDITOR_TYPE = 0
    private val DATA_REPORTER_TYPE = 1
    /**
     * This value is set only in onCreateViewHolder and read again in onBindViewHolder, so binding
     * relies on a holder having been created first. Both methods compare it case-insensitively
     * against approver.
     */
    private var role = ""
    /**
     * Returns 1 only when the author equals reporter. Editor and any other author fall through to
     * 0. The size check guards the index before the list is read.
     */
    override fun getItemViewType(position: Int): Int {
        if (dataSet != null) {
            if (dataSet!!.size > 0) {
                val item = dataSet!![position]
                val author = item.author
                if (author.equals("editor")) {
                    return  DATA_EDITOR_TYPE
                }
            }
        }
        if (dataSet != null) {
            if (dataSet!!.size > 0) {
                val item = dataSet!![position]
                val author = item.author
                if (author.equals("reporter")) {
                    return DATA_REPORTER_TYPE
                }
            }
        }
        return 0
    }
    /**
     * Example: with role Approver, a type 0 row gets item_chat_right in an UnderReviewHolder and a
     * type 1 row gets item_chat_left in an AddConsultViewHolder. For any other role the two
     * mappings swap.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // The role is read again on every holder creation, so a changed preference only affects
        // rows whose holders are created afterwards.
        role = PreferenceHelper.get(context).getString("role").toString()
        // Approvers see editor messages on the right, everyone else on the left
        if(role.equals("approver",true)){
            if (viewType == DATA_EDITOR_TYPE) {
                return UnderReviewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_right, parent, false)
                )
            } else {
                return AddConsultViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_left, parent, false)
                )
            }
        }else{
            if (viewType == DATA_EDITOR_TYPE) {
                return AddConsultViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_left, parent, false)
                )
            } else {
                return UnderReviewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_right, parent, false)
                )
            }
        }

    }
    /**
     * Null and empty lists both give zero rows.
     */
    override fun getItemCount(): Int {
        if (dataSet != null) {
            if (dataSet!!.size > 0) {
                return dataSet!!.size
            }
        }
        return 0
    }
    /**
     * Both holders are bare markers. Binding tells them apart by class and looks up their views by
     * id on each bind.
     */
    inner class AddConsultViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {}
    inner class UnderReviewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {}


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // This is the view type that onCreateViewHolder gave an AddConsultViewHolder: 0 for
            // non-approvers and 1 for approvers. It must stay in step with onCreateViewHolder, or
            // the holder casts below will not match.
            var leftLayoutType = DATA_EDITOR_TYPE
            if(role.equals("approver",true)){
                leftLayoutType = DATA_REPORTER_TYPE
            }


            if (getItemViewType(position) == leftLayoutType) {
                if (dataSet != null) {
                    if (dataSet!!.size > 0) {
                        val item = dataSet!![position]
                        val localPostHolder = holder as AddConsultViewHolder
                        val txtTitle =
                            localPostHolder.itemView.findViewById<AppCompatTextView>(R.id.txt_msg_left)
                        txtTitle.text = item.comment_description
                        val update_date =
                            localPostHolder.itemView.findViewById<AppCompatTextView>(R.id.update_date_left)
                        update_date.text = DateTimeUtils.convertDateFormat(item.updated_time)
                        // The header is shown or hidden on every bind because a recycled holder
                        // keeps the visibility from its previous row. Example: dates A, A, B give
                        // hidden at 0, shown at 1 because the next date differs, and shown at 2 as
                        // the last row.
                        if(position+1<dataSet!!.size){
                            var nextItem = dataSet!![position+1]
                            if(!nextItem.updated_date.equals(item.updated_date)){
                                var txtLdate =
                                    localPostHolder.itemView.findViewById<TextView>(R.id.txtLdate)
                                txtLdate.text = item.updated_date
                                var layoutLDate =
                                    localPostHolder.itemView.findViewById<LinearLayout>(R.id.layoutLDate)
                                layoutLDate.visibility = View.VISIBLE
                            }else{
                                var layoutLDate =
                                    localPostHolder.itemView.findViewById<LinearLayout>(R.id.layoutLDate)
                                layoutLDate.visibility = View.GONE
                            }
                        }

                        // The last row has no next item to compare with, so its date header is
                        // always shown.
                        if(position == dataSet?.size!!-1){
                            var txtLdate =
                                localPostHolder.itemView.findViewById<TextView>(R.id.txtLdate)
                            txtLdate.text = item.updated_date
                            var layoutLDate =
                                localPostHolder.itemView.findViewById<LinearLayout>(R.id.layoutLDate)
                            layoutLDate.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                // Mirrors the left-side branch for the right-side holder, using the txtMsg,
                // date_time, txtRdate and layoutRDate ids.
                if (dataSet != null) {
                    if (dataSet!!.size > 0) {
                        val item = dataSet!![position]
                        val localPostHolder = holder as UnderReviewHolder
                        val txt_desc =
                            localPostHolder.itemView.findViewById<TextView>(R.id.txtMsg)
                        txt_desc.text = item.comment_description
                        val update_date =
                            localPostHolder.itemView.findViewById<TextView>(R.id.date_time)
                        update_date.text = DateTimeUtils.convertDateFormat(item.updated_time)

                        // Same date-header rule as the left side: show when the next comment's
                        // date differs, otherwise hide.
                        if(position+1<dataSet!!.size){
                            var nextItem = dataSet!![position+1]
                            if(!nextItem.updated_date.equals(item.updated_date)){
                                var txtRdate =
                                    localPostHolder.itemView.findViewById<TextView>(R.id.txtRdate)
                                txtRdate.text = item.updated_date
                                var layoutRDate =
                                    holder.itemView.findViewById<LinearLayout>(R.id.layoutRDate)
                                layoutRDate.visibility = View.VISIBLE
                            }else{
                                var layoutRDate =
                                    holder.itemView.findViewById<LinearLayout>(R.id.layoutRDate)
                                layoutRDate.visibility = View.GONE
                            }
                        }

                        if(position == dataSet?.size!!-1){
                            var txtRdate =
                                localPostHolder.itemView.findViewById<TextView>(R.id.txtRdate)
                            txtRdate.text = item.updated_date
                            var layoutRDate =
                                holder.itemView.findViewById<LinearLayout>(R.id.layoutRDate)
                            layoutRDate.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } catch (e: Exception) {
            val msg = e.message
        }

    }
}
