/*
 * Shows categories as a single-choice list of checkboxes, where checkedPosition, shared by every
 * row holder, holds the one checked row or -1. A row is checked on bind when its position equals
 * checkedPosition or its name equals the preselected selectedCat. Ticking a row re-binds the
 * previously checked row so that it clears. Toggling any box empties selectedCat, so the
 * preselection holds only until the first user change, and getSelected reads the result from
 * checkedPosition.
 */
package com.valratra.n18file.hyperlocal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.R
import com.valratra.n18file.hyperlocal.model.BulletinCategoryModel

class CategorySelectionAdapter(
    private val context: Context,
    categoriess: ArrayList<BulletinCategoryModel>?,
    var isnewBulletin :kotlin.Boolean,
    var selectedCat :String?
) :
    RecyclerView.Adapter<CategorySelectionAdapter.SingleViewHolder>() {

    private var categoriessList : ArrayList<BulletinCategoryModel> = ArrayList()
    /**
     * A value of -1 means no row is checked, and getSelected returns null in that case.
     */
    private var checkedPosition = -1
    init {
        if(categoriess != null)
        categoriessList = categoriess
    }


    /**
     * This only asks RecyclerView to re-bind rows whose name equals category; the checked state
     * itself comes from checkedPosition and selectedCat during that bind.
     */
    fun setSelected(category: String) {
        for(i in 0 until categoriessList.size) {
            if(categoriessList[i].name.equals(category)) {
                notifyItemChanged(i)
            }
        }
    }

    inner class SingleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val cbMainCategory : CheckBox = itemView.findViewById(R.id.cbMainCategory)

        fun bind(category: BulletinCategoryModel) {
            // When isnewBulletin is false, every box is shown but cannot be toggled by the user.
            cbMainCategory.isEnabled = isnewBulletin
            if(checkedPosition == -1) {
                cbMainCategory.isChecked = false
            } else {
                cbMainCategory.isChecked = checkedPosition == adapterPosition
            }

            cbMainCategory.text = category.name

            // This runs after the checkedPosition test, so a matching preselected name wins and
            // also moves checkedPosition to this row.
            if(selectedCat != null && !selectedCat.equals("") && selectedCat.equals(category.name)){
                cbMainCategory.isChecked = true
                checkedPosition = getAdapterPosition()
            }
            cbMainCategory.setOnCheckedChangeListener { buttonView, isChecked ->
                selectedCat = ""
                if (isChecked) {
                    // Example: row 2 is checked and the user ticks row 5; row 2 is re-bound and
                    // shows unchecked, and checkedPosition becomes 5.
                    if (checkedPosition != getAdapterPosition()) {
                        notifyItemChanged(checkedPosition)
                        checkedPosition = getAdapterPosition()
                    }
                } else if (checkedPosition == getAdapterPosition()) {
                    checkedPosition = -1
                }
            }

        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SingleViewHolder {
        return SingleViewHolder(
            LayoutInflater.from(context).inflate(R.layout.category_parent, viewGroup, false)
        )
    }

    override fun onBindViewHolder(singleViewHolder: SingleViewHolder, position: Int) {
        singleViewHolder.bind(categoriessList[position])
    }

    override fun getItemCount(): Int {
        return categoriessList.size
    }

    fun getSelected(): BulletinCategoryModel? {
        return if (checkedPosition != -1) {
            categoriessList[checkedPosition]
        } else null
    }
}
