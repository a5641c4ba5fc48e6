/*
 * Renders FAQ entries as collapsible cards in a RecyclerView, each with a title, an arrow icon and
 * an HTML description in a WebView. The expanded state is stored in the mutable expand flag of
 * each DataFAQ.Datum, so it survives scrolling and view recycling. Tapping a title flips that flag
 * and asks the adapter to rebind the row, and the rebind shows or hides the description.
 */
package com.valratra.n18file.FAQ

import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valratra.n18file.R
import com.valratra.n18file.databinding.FaqItemAdapterBinding

class FAQAdapter(private var faqList: List<DataFAQ.Datum>, private var faqActivity: FAQActivity) :
    RecyclerView.Adapter<FAQAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.faq_item_adapter, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = faqList[position]

        // Only status "1" shows the card. Any other value hides the card, but the row still exists
        // and still counts in getItemCount.
        if (data.status == "1") {
            holder.binding.cardLayout.visibility = View.VISIBLE
        } else {
            holder.binding.cardLayout.visibility = View.GONE
        }

        // The icon is set on every bind so that a recycled holder never keeps the arrow from a
        // previous row.
        if (data.expand) {
            holder.binding.imageArrow.setImageDrawable(faqActivity.resources.getDrawable(R.drawable.arrow_fill_up))
        } else {
            holder.binding.imageArrow.setImageDrawable(faqActivity.resources.getDrawable(R.drawable.down_fill_arrow))
        }
        holder.binding.tvLangName.text = data.title
        // The settings are reapplied on each bind because a holder may carry a WebView from any
        // earlier row.
        holder.binding.wbDescription.settings.allowFileAccess = true
        holder.binding. wbDescription.settings.javaScriptEnabled = true
        holder.binding. wbDescription.settings.builtInZoomControls = false
        holder.binding. wbDescription.settings.loadWithOverviewMode = true
        holder.binding. wbDescription.settings.loadsImagesAutomatically = true
        holder.binding. wbDescription.setVerticalScrollBarEnabled(false)
        holder.binding. wbDescription.setHorizontalScrollBarEnabled(false)
        holder.binding.wbDescription.setScrollContainer(false)
        holder.binding.wbDescription.setBackgroundColor(faqActivity.resources.getColor(R.color.webview_background))
        // A null description is shown as an empty page.
        holder.binding.wbDescription.loadData(
            Base64.encodeToString((data.description ?: "").toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
            "text/html; charset=utf-8", "base64"
        )
        // For example, a collapsed item has expand false, so the description section is GONE until
        // the title is tapped.
        holder.binding.expandedView.visibility = if (data.expand) View.VISIBLE else View.GONE

        // Toggle the expanded state of this item and redraw it
        holder.binding.llTitle.setOnClickListener {
            // The flip is written to the shared Datum, not the view, so the next bind reads the
            // new state.
            data.expand = !data.expand
            if (data.expand) {
                holder.binding.imageArrow.setImageDrawable(
                    faqActivity.resources.getDrawable(
                        R.drawable.arrow_fill_up
                    )
                )
            } else {
                holder.binding.imageArrow.setImageDrawable(
                    faqActivity.resources.getDrawable(
                        R.drawable.down_fill_arrow
                    )
                )
            }
            // The rebind re-runs onBindViewHolder, which applies the new visibility and reloads
            // the description.
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return faqList.size
    }

    inner class ViewHolder(val binding: FaqItemAdapterBinding) : RecyclerView.ViewHolder(binding.root)
}
