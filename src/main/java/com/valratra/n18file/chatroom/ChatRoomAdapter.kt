/*
 * Shows paged chat comments in a RecyclerView, choosing a row layout from each comment's author,
 * and adds a trailing footer row that reflects the load state. Paging supplies the items through
 * getItem and currentList. The adapter adds one position past the paged count whenever hasFooter
 * is true. setState stores the state the footer binds to and then refreshes that last position.
 */
package com.valratra.n18file.chatroom

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.chatbox.State

class ChatRoomAdapter(private val retry: () -> Unit): PagedListAdapter<Node, RecyclerView.ViewHolder>(NewsDiffCallback){

    private var DATA_EDITOR_TYPE=0
    private  val DATA_REPORTER_TYPE=1
    private  val FOOTER_VIEW_TYPE=2
    private var state: State = State.LOADING;


    companion object {
        /**
         * Two items count as the same when their comment_description text matches. Their contents
         * are then compared with Node's equals.
         */
        val NewsDiffCallback = object :DiffUtil.ItemCallback<Node>(){
            override fun areItemsTheSame(oldItem: Node, newItem: Node): Boolean {
                return oldItem.comment_description == newItem.comment_description
            }

            override fun areContentsTheSame(oldItem: Node, newItem: Node): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if(viewType==DATA_EDITOR_TYPE) {
            NewsViewHolder.create(parent)
        }else if(viewType==DATA_REPORTER_TYPE){
            ReporterViewHolder.create(parent);
        }
        else
            ListFooterViewHolder.create(retry,parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (getItemViewType(position)==DATA_EDITOR_TYPE){
            (holder as NewsViewHolder).bind(getItem(position))
        }
        else if(getItemViewType(position)==DATA_REPORTER_TYPE){
            (holder as ReporterViewHolder).bind(getItem(position));
        }
        else {
            (holder as ListFooterViewHolder).bind(state);
        }

    }

    /**
     * Example: with 20 loaded items and state LOADING, position 20 finds no item, so it matches
     * neither author, and since it is at or past 20 it returns FOOTER_VIEW_TYPE. Any author other
     * than the two names falls back to the editor layout.
     */
    override fun getItemViewType(position: Int): Int {

        if(currentList?.getOrNull(position)?.author=="editor"){
            return DATA_EDITOR_TYPE;
        }else if(currentList?.getOrNull(position)?.author=="reporter"){
            return DATA_REPORTER_TYPE;
        }
        else if(position>=super.getItemCount())
            return FOOTER_VIEW_TYPE
        return DATA_EDITOR_TYPE;
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasFooter()) 1 else 0
    }

    private fun hasFooter(): Boolean {
        // There is no footer while the list is empty, so the first load shows no footer row.
        return super.getItemCount() != 0 && (state == State.LOADING || state == State.ERROR)
    }

    fun setState(state: State) {
        this.state = state;
        // super.getItemCount() is the footer's index, one past the last paged item.
        notifyItemChanged(super.getItemCount())
    }
}
