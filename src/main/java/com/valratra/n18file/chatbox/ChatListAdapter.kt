/*
 * Shows a paged list of chat posts in a RecyclerView, with one extra footer row that reports
 * loading or error status. The paging library feeds items in through PagedListAdapter and
 * NewsDiffCallback. getItemCount and getItemViewType add the footer after the last loaded item,
 * and setState refreshes that row. NewsViewHolder fills each row from a ChatListNodeDataPojo. Taps
 * on a row build a PreviewDataModel and hand it to the fragment registered through setContext, so
 * taps do nothing until setContext has been called.
 */
package com.valratra.n18file.chatbox

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valratra.n18file.R
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.utils.PreferenceHelper

/**
 * retry is handed to every footer holder and runs when that footer's error text is tapped.
 */
class ChatListAdapter(private val retry: () -> Unit) :
    PagedListAdapter<ChatListNodeDataPojo, RecyclerView.ViewHolder>(NewsDiffCallback) {

    private val DATA_VIEW_TYPE = 1
    private val FOOTER_VIEW_TYPE = 2
    private var chatInterface: ChatDataInterface? = null
    private var context: Context? = null
    /**
     * Starts as LOADING, so once any items exist a footer row is shown until setState moves to
     * another state.
     */
    private var state = State.LOADING
    private var preferenceHelper: PreferenceHelper? = null


    companion object {
        /**
         * Rows with equal titles count as the same item, so a diff rebinds or moves them instead
         * of removing and inserting them. areContentsTheSame then uses the pojo's equals to decide
         * whether the row needs rebinding.
         */
        val NewsDiffCallback = object : DiffUtil.ItemCallback<ChatListNodeDataPojo>() {
            override fun areItemsTheSame(
                oldItem: ChatListNodeDataPojo,
                newItem: ChatListNodeDataPojo
            ): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(
                oldItem: ChatListNodeDataPojo,
                newItem: ChatListNodeDataPojo
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        preferenceHelper = PreferenceHelper(parent.context)
        return when (viewType) {
            // Any view type other than DATA_VIEW_TYPE gets a footer holder.
            DATA_VIEW_TYPE -> return NewsViewHolder.create(parent)
            else -> ListFooterViewHolder.create(retry, parent)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == (DATA_VIEW_TYPE)) {
            (holder as NewsViewHolder).bind(
                getItem(
                    position
                )
            )
            // getItem can return null for a position that is not loaded yet. In that case the
            // model fields below become null, and post_id.toString() yields the string "null".
            val node = getItem(position)
            holder.itemView.findViewById<LinearLayout>(R.id.chatlist_parent_layout)
                .setOnClickListener {

                    // Both listeners build the same model from this row's node and differ only in
                    // the callback they call.
                    val model = PreviewDataModel(
                        999,
                        node?.title,
                        "",
                        node?.excerpt,
                        "",
                        node?.location,
                        node?.news_type,
                        node?.category,
                        node?.language,
                        "",
                        "",
                        "",
                        "",
                        "",
                        null,
                        node?.media,
                        null,
                        null,
                        null,
                        node?.updated_at,
                        node?.post_id.toString(),
                        "PREVIEW",
                        node?.excerpt,
                        node?.description,
                        null,
                        "",
                        node?.img_url,
                        "",
                        "",
                        "",
                        "",
                        0,
                        0,
                        null,
                        "", ""
                    )
                    // chatInterface stays null until setContext runs, so before that this call is
                    // skipped.
                    chatInterface?.uploadNewFragment(model)
                }

            // A tap on the message area sends the same model to openChatlist instead of
            // uploadNewFragment.
            holder.itemView.findViewById<RelativeLayout>(R.id.message_layout)
                .setOnClickListener {
                    val model = PreviewDataModel(
                        999,
                        node?.title,
                        "",
                        node?.excerpt,
                        "",
                        node?.location,
                        node?.news_type,
                        node?.category,
                        node?.language,
                        "",
                        "",
                        "",
                        "",
                        "",
                        null,
                        node?.media,
                        null,
                        null,
                        null,
                        node?.updated_at,
                        node?.post_id.toString(),
                        "PREVIEW",
                        node?.excerpt,
                        node?.description,
                        null,
                        "",
                        node?.img_url,
                        "",
                        "",
                        "",
                        "",
                        0,
                        0,
                        null,
                        "", ""
                    )
                    chatInterface?.openChatlist(model)
                }
        } else (holder as ListFooterViewHolder).bind(
            state
        )

    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the paged items belong to the footer: with 10 items, positions 0 to 9 are
        // data and position 10 is the footer.
        return if (position < super.getItemCount()) DATA_VIEW_TYPE else FOOTER_VIEW_TYPE
    }

    override fun getItemCount(): Int {
        // super.getItemCount is the paged item count, and one is added when a footer is shown.
        return super.getItemCount() + if (hasFooter()) 1 else 0
    }

    private fun hasFooter(): Boolean {
        // There is no footer on an empty list or in the DONE state. For example, 20 items in ERROR
        // give a count of 21, while 20 items in DONE give 20.
        return super.getItemCount() != 0 && (state == State.LOADING || state == State.ERROR)
    }


    class NewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(node: ChatListNodeDataPojo?) {
            if (node != null) {
                with(itemView) {
                    // Title and excerpt are parsed as HTML, so markup inside them is rendered as
                    // formatting.
                    findViewById<TextView>(R.id.item_title).text = Html.fromHtml(node.title)
                    findViewById<TextView>(R.id.item_desc).text = Html.fromHtml(node.excerpt)
                    // With location "A", news_type "B", category "C" and language "D", this line
                    // reads " A | B | C | D".
                    findViewById<TextView>(R.id.item_tv_tags).text =
                        " " + node.location + " | " + node.news_type + " | " + node.category + " | " + node.language
                    findViewById<TextView>(R.id.chat_count).text = node.chat_count
                    // Shows the placeholder first, then a half-size thumbnail, then the full
                    // image. Both the original and the transformed images are cached on disk.
                    Glide.with(this)
                        .load(node.img_url)
                        .thumbnail(0.5f)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.place_holder)
                        .into(findViewById<ImageView>(R.id.img_post))

                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): NewsViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chatlist, parent, false)
                return NewsViewHolder(view)
            }
        }
    }

    class ListFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(status: State) {
            // LOADING shows only the progress bar and ERROR shows only the error text. Any other
            // state hides both, and INVISIBLE keeps their space.
            itemView.findViewById<ProgressBar>(R.id.progress_bar).visibility =
                if (status == State.LOADING) View.VISIBLE else View.INVISIBLE
            itemView.findViewById<TextView>(R.id.txt_error).visibility =
                if (status == State.ERROR) View.VISIBLE else View.INVISIBLE
        }

        companion object {
            fun create(retry: () -> Unit, parent: ViewGroup): ListFooterViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_footer, parent, false)
                // The error text acts as the retry button.
                view.findViewById<TextView>(R.id.txt_error).setOnClickListener { retry() }
                return ListFooterViewHolder(
                    view
                )
            }
        }
    }


    fun setState(state: State) {
        this.state = state
        // Refreshes the position just after the last paged item, which is where the footer sits.
        notifyItemChanged(super.getItemCount())
    }


    fun setContext(mContext: Context?, chatListFragment: ChatListFragment) {
        context = mContext
        // Row taps are sent to this fragment through ChatDataInterface.
        chatInterface = chatListFragment
    }

}
