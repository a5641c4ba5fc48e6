/*
 * Feeds a RecyclerView of dashboard filter rows, one per PostFilterModel in mPostDataList.
 * getItemViewType picks the dropdown layout when a model has a non-empty options list and the
 * place layout otherwise, and onCreateViewHolder inflates the matching binding. Only dropdown rows
 * are bound: the title becomes the hint, the options fill an ArrayAdapter, and choosing an entry
 * reports the row position and chosen text to the DatabaseTableUpdate given through setListener.
 * Place rows are inflated but left unbound.
 */
package com.valratra.n18file.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.valratra.n18file.R
import com.valratra.n18file.dashboard.model.filter.PostFilterModel
import com.valratra.n18file.databinding.DashboardFilterItemBinding
import com.valratra.n18file.databinding.DashboardPlaceItemBinding
import com.valratra.n18file.utils.DatabaseTableUpdate

class DashboardFilterListAdapter(
    context: Context,
    mPostDataList: List<PostFilterModel>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Receives applyFilter calls; it stays null until setListener runs, and while it is null a
     * dropdown choice has no effect.
     */
    private var listener: DatabaseTableUpdate? = null


    var context: Context = context
    /**
     * Read by every count, type and bind call; assigning a new list does not redraw rows until the
     * RecyclerView is told its data changed.
     */
    var mPostDataList: List<PostFilterModel>? = mPostDataList

    fun setListener(listener: DatabaseTableUpdate) {
        this.listener = listener
    }

    companion object {
        /**
         * View type codes returned by getItemViewType and matched in onCreateViewHolder and
         * onBindViewHolder.
         */
        private const val DROP_DOWNLIST = 0
        private const val PLACE_LIST = 1
        val AUTOCOMPLETE_REQUEST_CODE = 1
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // An unknown view type falls back to the dropdown layout, so a holder is always returned.
        when (viewType) {
            DROP_DOWNLIST -> {
                val binding: DashboardFilterItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.dashboard_filter_item,
                    parent,
                    false
                )
                return UnderReviewHolder(binding)
            }
            PLACE_LIST -> {
                val binding: DashboardPlaceItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.dashboard_place_item,
                    parent,
                    false
                )
                return PlaceHolder(binding)
            }
            else -> {
                val binding: DashboardFilterItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.dashboard_filter_item,
                    parent,
                    false
                )
                return UnderReviewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list and an empty list both give zero rows, so onBindViewHolder is never reached
        // with a null list.
        if (mPostDataList != null && (mPostDataList as List<PostFilterModel>).size > 0) {
            return (mPostDataList as List<PostFilterModel>).size
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filterModel: PostFilterModel = mPostDataList?.get(position) as PostFilterModel

        when (holder.itemViewType) {


            DROP_DOWNLIST -> {
                val underReviewHolder: UnderReviewHolder = holder as UnderReviewHolder
                underReviewHolder.itemView.findViewById<TextInputLayout>(R.id.spinner_item)
                    .setHint(filterModel.title)
                // options!! holds here because this branch is only reached for rows whose options
                // were non-null and non-empty in getItemViewType.
                val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                    context,
                    R.layout.dropdown_menu_popup_item, filterModel.options!!
                )
                underReviewHolder.itemView.findViewById<AutoCompleteTextView>(R.id.item_dropdown)
                    .setAdapter(adapter)
                // Tapping the outlined field opens the popup list, not only tapping the text
                // inside it.
                underReviewHolder.itemView.findViewById<TextInputLayout>(R.id.spinner_item)
                    .setOnClickListener {
                        underReviewHolder.itemView.findViewById<AutoCompleteTextView>(R.id.item_dropdown)
                            .showDropDown()
                    }
                // The clicked popup view is cast to MaterialTextView, which requires the root of
                // dropdown_menu_popup_item to be one. The position sent to the listener is the row
                // index captured when this row was bound.
                underReviewHolder.itemView.findViewById<AutoCompleteTextView>(R.id.item_dropdown)
                    .setOnItemClickListener { adapterView, view, i, _ ->
                       var data = view as MaterialTextView
                        // "All" clears the filter for this position
                        if (data.text.toString().equals("All", true))
                        {
                            // The match ignores case, so "ALL" or "all" also send an empty value.
                            listener?.applyFilter(position, "")
                        }
                        else
                        listener?.applyFilter(position, data.text.toString())
                    }

            }
            else -> {
            }
        }


    }

    override fun getItemViewType(position: Int): Int {
        // Example: options null or an empty list give PLACE_LIST (1); options ["A", "B"] give
        // DROP_DOWNLIST (0).
        return if (mPostDataList?.get(position)?.options != null && mPostDataList?.get(position)?.options?.size!! > 0) {
            DROP_DOWNLIST
        } else
            PLACE_LIST
    }

    inner class UnderReviewHolder(itemview: DashboardFilterItemBinding) :
        RecyclerView.ViewHolder(itemview.root) {

    }

    inner class PlaceHolder(itemview: DashboardPlaceItemBinding) :
        RecyclerView.ViewHolder(itemview.root) {
    }
}
