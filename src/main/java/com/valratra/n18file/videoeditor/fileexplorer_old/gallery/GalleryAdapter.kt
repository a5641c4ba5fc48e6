/*
 * Backs a RecyclerView with a list of GalleryModel entries and inflates gallery_item for each row.
 * addItems replaces the list and stores the Context, so it must run before the RecyclerView asks
 * for views; otherwise onCreateViewHolder reads an uninitialised lateinit context and throws.
 */
package com.valratra.n18file.videoeditor.fileexplorer_old.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valratra.n18file.R
import com.valratra.n18file.videoeditor.fileexplorer_old.GalleryModel

class GalleryAdapter : RecyclerView.Adapter<GalleryAdapter.MyViewHolder>() {

    private lateinit var context: Context
    private val galleryList = ArrayList<GalleryModel>()


    inner class MyViewHolder( view: View ) : RecyclerView.ViewHolder( view ) {

    }

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int ): MyViewHolder {
        val viewItem = LayoutInflater.from( context )
                .inflate( R.layout.gallery_item, parent, false )
        return MyViewHolder( viewItem )
    }

    override fun onBindViewHolder( holder: MyViewHolder, position: Int ) {

    }

    override fun getItemCount(): Int {
        return galleryList.size
    }


    fun addItems( list: List<GalleryModel>, context: Context ) {
        // Clearing first makes each call a full replacement, so repeated calls never duplicate
        // entries.
        galleryList.clear()
        galleryList.addAll( list )
        this.context = context
    }


    /**
     * Clears every selected flag and refreshes those rows, then marks only position, so at most
     * one item ends up selected; an out-of-range position throws after the clearing has already
     * run.
     */
    private fun onItemSelected( position: Int ) {
        for ( ( i, item ) in galleryList.withIndex() ) {
            if ( item.isSelected ) {
                item.isSelected = false
                notifyItemChanged( i )
            }
        }
        galleryList[position].isSelected = true
        notifyItemChanged( position )
    }
}
