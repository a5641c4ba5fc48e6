/*
 * Lists state names as plain text rows and reports a tapped row to the caller through the
 * callback, passing its position.
 */
package com.valratra.n18file.hyperlocal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.R

class SelectStateAdapter(val context: Context, var callback: (pos: Int) -> Unit) : RecyclerView.Adapter<SelectStateAdapter.MyViewHolder>() {

    var stateList: List<String> = ArrayList()

     /**
      * Swaps in the caller's list without notifying the adapter, so the rows change only after the
      * caller triggers a refresh.
      */
     fun addStateList(stateList: List<String>) {
        this.stateList = stateList
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = stateList[position]
        holder.itemTvState.text = data
        // The position passed is the one captured at bind time, and it indexes stateList.
        holder.itemTvState.setOnClickListener {
            callback.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val inflaterInstance = LayoutInflater.from(parent.context).inflate(R.layout.item_spinner_layout, parent, false)
        return MyViewHolder(inflaterInstance)
    }

    override fun getItemCount(): Int {
        return stateList.size
    }

    inner class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var itemTvState: TextView

        /**
         * The text view is looked up once per holder rather than on every bind.
         */
        init {
            itemTvState = itemView.findViewById(R.id.item_tv_state)
        }
    }
}
