/*
 * Row holder inflated from item_chat_right that the adapter uses for comments whose author is
 * reporter.
 */
package com.valratra.n18file.chatroom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.R

class ReporterViewHolder(view: View):RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): ReporterViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_right, parent, false)
            return ReporterViewHolder(view)
        }
    }

    /**
     * Sets the comment text on txtMsg. A null item leaves the previous text in place.
     */
    fun bind(news: Node?){
        if(news!=null){
            itemView.findViewById<TextView>(R.id.txtMsg).text = news.comment_description;
        }
    }
}
