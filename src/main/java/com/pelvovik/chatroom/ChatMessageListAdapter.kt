/*
 * Shows chat messages in a RecyclerView, placing each Node on the left or right by its author and
 * the reader's saved role. getItemViewType turns the author into one of two view types,
 * onCreateViewHolder reads the role and inflates the left or right bubble for that type, and
 * onBindViewHolder sets the text and decides whether a date label shows. The role field links the
 * last two steps: it is set only during inflation and reused while binding.
 */
package com.pelvovik.chatroom

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvovik.R
import com.pelvovik.network.Constant
import com.pelvovik.utils.PreferenceHelper

/**
 * mPostDataList is kept by reference and may be null; null and an empty list are both treated as
 * having no rows.
 */
class ChatMessageListAdapter(context: Context, mPostDataList: List<Node>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mContext : Context
    private var dataSet: List<Node>? = mPostDataList
    /**
     * 0 is also the fallback of getItemViewType, so any author other than an exact "reporter" is
     * laid out like an editor.
     */
    private var DATA_EDITOR_TYPE = 0
    private val DATA_REPORTER_TYPE = 1
    /**
     * Stays empty until onCreateViewHolder reads the saved role, and onBindViewHolder depends on
     * that value.
     */
    private var role: String = ""

    init {
      mContext = context
    }

    override fun getItemViewType(position: Int): Int {


        if (dataSet != null) {
            if (dataSet!!.size > 0) {
                if (dataSet!![position].author.equals("editor")) {
                    return DATA_EDITOR_TYPE
                }
            }
        }

        if (dataSet != null) {
            if (dataSet!!.size > 0) {
                if (dataSet!![position].author.equals("reporter")) {
                    return DATA_REPORTER_TYPE
                }
            }
        }

        return 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        role =
            PreferenceHelper.get(parent.context).getString(Constant.ROLE).toString()

        // Matches "approver" ignoring case; then editor rows go on the right in UnderReviewHolder
        // and reporter rows on the left, while any other role swaps the sides.
        if(role.equals("approver",true)){
            return if (viewType == DATA_EDITOR_TYPE) {
                var view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_right, parent, false)
                UnderReviewHolder(view);
            } else {
                var view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_left, parent, false)
                AddConsultViewHolder(view);
            }
        }else{
            return if (viewType == DATA_EDITOR_TYPE) {
                var view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_left, parent, false)
                AddConsultViewHolder(view)
            } else {
                var view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_right, parent, false)
                UnderReviewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        if (dataSet != null) {
            if (dataSet!!.size > 0) {
                return dataSet!!.size
            }
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

      // Any exception, including a ClassCastException when the holder does not match the expected
      // side, is only logged, so the row may be left partly bound.
      try {
          // view type shown on the left side for the current role
          var  leftViewType
          = if(role.equals("approver",true)){
              DATA_REPORTER_TYPE
          }else{
              DATA_EDITOR_TYPE
          }


          // Mirrors the side mapping in onCreateViewHolder, so the casts below hold only while
          // role matches the value used when the holder was inflated.
          if (getItemViewType(position) == leftViewType) {


              if (dataSet != null) {
                  if (dataSet!!.size > 0) {
                      var item = dataSet!![position]
                      (holder as AddConsultViewHolder).itemView.findViewById<AppCompatTextView>(R.id.txt_msg_left).setText(item.comment_description)

                      // A date label closes each run of messages sharing updated_date: it shows
                      // when the next message's date differs. Example: dates A, A, B give no
                      // label, then A, then B.
                      if(position +1 < dataSet?.size!!){
                         val item = dataSet!![position+1]
                          // Here item is the next message, shadowing the current one; the label
                          // text still comes from position.
                          if(!item.updated_date.equals(dataSet!![position].updated_date,false)){
                              holder.itemView.findViewById<TextView>(R.id.txtLdate)
                                  .setText(dataSet!![position].updated_date)
                              holder.itemView.findViewById<LinearLayout>(R.id.layoutLDate)
                                  .setVisibility(
                                      View.VISIBLE)
                          } else {
                              // Hiding explicitly clears a label left visible by an earlier
                              // binding of this recycled holder.
                              holder.itemView.findViewById<LinearLayout>(R.id.layoutLDate)
                                  .setVisibility(
                                      View.GONE)
                          }
                      }


                       // The last row has no next message, so the check above is skipped and this
                       // always shows its own date.
                       if (position == dataSet?.size!! -1) {
                          holder.itemView.findViewById<TextView>(R.id.txtLdate)
                              .setText(item.updated_date)
                          holder.itemView.findViewById<LinearLayout>(R.id.layoutLDate).setVisibility(
                              View.VISIBLE)
                      }


                  }
              }
          } else {
              // Right-side rows apply the same date rules through txtRdate and layoutRDate.
              if (dataSet != null) {
                  if (dataSet!!.size > 0) {
                      var item = dataSet!![position]
                      (holder as UnderReviewHolder).itemView.findViewById<TextView>(R.id.txtMsg)
                          .setText(item.comment_description)

                      if(position +1 < dataSet?.size!!){
                          val item = dataSet!![position+1]
                          if(!item.updated_date.equals(dataSet!![position].updated_date,false)){
                              holder.itemView.findViewById<TextView>(R.id.txtRdate)
                                  .setText(dataSet!![position].updated_date)
                              holder.itemView.findViewById<LinearLayout>(R.id.layoutRDate)
                                  .setVisibility(
                                      View.VISIBLE)
                          } else {
                              holder.itemView.findViewById<LinearLayout>(R.id.layoutRDate)
                                  .setVisibility(
                                      View.GONE)
                          }
                      }


                      if (position == dataSet?.size!! -1) {
                          holder.itemView.findViewById<TextView>(R.id.txtRdate)
                              .setText(item.updated_date)
                          holder.itemView.findViewById<LinearLayout>(R.id.layoutRDate).setVisibility(
                              View.VISIBLE)
                      }

                  }
              }
          }
      }catch (e:Exception){
          Log.d("Adapter","onBindViewHolder: ${e.message}")
      }

    }

    /**
     * Both holders are empty and only mark which layout was inflated, so onBindViewHolder can cast
     * and find views by id.
     */
    inner class AddConsultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    inner class UnderReviewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
