/*
 * Shows each Menu_item's title as one RecyclerView row, inflating the data-bound menu_item layout
 * for every row and setting the title into its tv_name text view.
 */
package com.valratra.n18file.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valratra.n18file.R
import com.valratra.n18file.databinding.MenuItemBinding
import com.valratra.n18file.main.model.Menu_item

class MenuAdapter(var mMenuList: List<Menu_item>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val alertTypeItemBinding =
            DataBindingUtil.inflate<MenuItemBinding>(layoutInflater, R.layout.menu_item, parent, false)
        return MenuHolder(alertTypeItemBinding)
    }

    /**
     * Returning the position makes every row its own view type, and RecyclerView only reuses
     * holders of the same type, so holders are not shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position;
    }

    override fun getItemCount(): Int {
        // A null or empty list gives zero rows.
        return mMenuList?.takeIf { it.size > 0 }?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding only runs for positions below getItemCount, which is zero for a null list.
        val menuList = mMenuList?.get(position) as Menu_item
        holder as MenuAdapter.MenuHolder
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = menuList.title
    }

    inner class MenuHolder(itemview: MenuItemBinding) :
        RecyclerView.ViewHolder(itemview.root)

}
