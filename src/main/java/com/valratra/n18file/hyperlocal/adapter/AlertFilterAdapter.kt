/*
 * A RecyclerView adapter shows a checkbox for each FilterModel, using its text and isCheck.
 * addAlertFilter stores a copy of the given list but does not notify the adapter, so the caller
 * must refresh it. A tap reports the position and the new checked state through callback. The
 * adapter does not write isCheck back, so a rebind shows the model's stored value unless the
 * caller updates it.
 */
package com.valratra.n18file.hyperlocal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.R
import com.valratra.n18file.hyperlocal.model.FilterModel

class AlertFilterAdapter constructor(
    val context: Context,
    var callback: (position: Int, isSelected: Boolean) -> Unit
) :
    RecyclerView.Adapter<AlertFilterAdapter.MyViewHolder>() {

    var filerList: List<FilterModel> = mutableListOf<FilterModel>()

    fun addAlertFilter(filers: List<FilterModel>) {
        filerList = filers.toMutableList()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val filers = filerList[position]
        holder.cbFilter.text = filers.text
        holder.cbFilter.isChecked = filers.isCheck
        holder.cbFilter.setOnClickListener {
            // The state is read in the click listener, after the checkbox has toggled, so it is
            // the new value.
            callback.invoke(position, holder.cbFilter.isChecked())
        }

    }

    inner class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
         var cbFilter: CheckBox = itemView.findViewById(R.id.cb_filter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_spinner_filter, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filerList.size
    }

}
