/*
 * Feeds a list-style widget from a list of strings: the count and the items come from dataList,
 * and each item id is simply its position.
 */
package com.valratra.n18file.hyperlocal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.valratra.n18file.R

class DialogListAdapter(private val context: Context,
                    private val dataList: ArrayList<String>) : BaseAdapter() {

    private val inflater: LayoutInflater
            = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): Any {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each call inflates a new dialog_pop_up_item row with parent as its layout parent without
     * attaching it, and convertView is not reused.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return inflater.inflate(R.layout.dialog_pop_up_item, parent, false)
    }
}
