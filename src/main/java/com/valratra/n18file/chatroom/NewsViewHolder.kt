/*
 * Row holder inflated from item_chat_left that displays a comment's text. The adapter uses it for
 * editor comments and for any unrecognised author.
 */
package com.valratra.n18file.chatroom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.R
import com.valratra.n18file.chatbox.ChatDataInterface

class NewsViewHolder(view : View) :RecyclerView.ViewHolder(view) {

     private var chatInterface:ChatDataInterface?=null;
    companion object {
        fun create(parent: ViewGroup): NewsViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_left, parent, false)
            return NewsViewHolder(view)
        }
    }

    /**
     * A null item leaves the text view unchanged, so a recycled row keeps the text it showed last.
     */
    fun bind(news: Node?){

        if(news!=null){
            itemView.findViewById<AppCompatTextView>(R.id.txt_msg_left).text = news.comment_description;
        }
    }
}
