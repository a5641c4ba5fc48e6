/*
 * Binds each ServeyData.Datum to a servey_item_adapter row that shows its title. Tapping a row's
 * card starts ServeyDetailActivity from the hosting ServeyActivity, with the item's url placed in
 * the url extra that the detail screen loads.
 */
package com.valratra.n18file.servey

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ServeyItemAdapterBinding

class ServeyAdapter(
    private var serveyList: List<ServeyData.Datum>,
    private var serveyActivity: ServeyActivity
): RecyclerView.Adapter<ServeyAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ServeyItemAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ServeyItemAdapterBinding>(
            LayoutInflater.from(parent.context),
            R.layout.servey_item_adapter,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val servey=serveyList[position]
        holder.binding.tvLangName.text=servey.title

        // The listener captures the item bound at this position, so each rebind replaces it with
        // the newly bound item's url.
        holder.binding.cardLayout.setOnClickListener {
            var intent=Intent(serveyActivity,ServeyDetailActivity::class.java)
            intent.putExtra("url",servey.url)
            serveyActivity.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return serveyList.size
    }

}
