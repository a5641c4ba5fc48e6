/*
 * Shows a list of color strings as tinted round buttons and reports the tapped color to a listener
 * as a packed int. The list and the Context used to inflate rows both arrive through addItems, so
 * it must run before the RecyclerView asks for views. It does not notify the adapter, so callers
 * must do that. Only the listener set through setColorListener receives clicks.
 */
package com.pelvovik.inno.slug.color

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.pelvovik.R

class ColorAdapter(): RecyclerView.Adapter<ColorAdapter.MyViewHolder>() {
    /**
     * Each entry must be a string Color.parseColor accepts, such as "#FF0000". An entry it cannot
     * parse throws when its row is bound or clicked.
     */
    private val colorList = ArrayList<String>()
    private var context: Context? = null
    private var listener: ColorListener? = null
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var card: FloatingActionButton = view.findViewById(R.id.card_color)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // context is null until addItems has run.
        val itemView = LayoutInflater.from(context).inflate(R.layout.row_color, parent, false)

        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.card.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorList[position]))
        holder.card.setOnClickListener {
            // The string is parsed again on click, so "#FF0000" arrives as the int 0xFFFF0000.
            listener?.onColorSelect(Color.parseColor(colorList[position]))
        }
    }

    override fun getItemCount(): Int {
        return colorList.size
    }


    /**
     * Replaces the whole list rather than appending to it.
     */
    fun addItems(list: ArrayList<String>, context: Context) {
        colorList.clear()
        colorList.addAll(list)
        this.context = context
    }

    interface ColorListener {
        fun onColorSelect(color: Int)
    }

    /**
     * The fragment is stored in a ColorListener field, so SlugTextEditFragment must implement
     * ColorListener.
     */
    fun setColorListener(fragment: SlugTextEditFragment) {
        listener = fragment
    }
}
