/*
 * Footer row that shows a progress bar while loading and a tappable error text that calls retry.
 */
package com.valratra.n18file.chatroom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.R
import com.valratra.n18file.chatbox.State

class ListFooterViewHolder(view: View): RecyclerView.ViewHolder(view) {

    /**
     * LOADING shows only the progress bar, and ERROR shows only the error text. Any other state,
     * or null, hides both. INVISIBLE keeps the row's height.
     */
    fun bind(status: State?) {
        itemView.findViewById<ProgressBar>(R.id.progress_bar).visibility =
            if (status == State.LOADING) View.VISIBLE else View.INVISIBLE
        itemView.findViewById<TextView>(R.id.txt_error).visibility =
            if (status == State.ERROR) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        fun create(retry: () -> Unit, parent: ViewGroup): ListFooterViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_footer, parent, false)
            // The retry listener is attached once, when the view is inflated, not on each bind.
            view.findViewById<TextView>(R.id.txt_error).setOnClickListener { retry() }
            return ListFooterViewHolder(
                view
            )
        }
    }
}
