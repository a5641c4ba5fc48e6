/*
 * Drives an expandable list whose rows are plain string maps. Groups come from parentItems and are
 * labeled by "category_name"; children come from childItems, indexed by group position, and are
 * labeled by "sub_category_name". Each row's CheckBox mirrors the map's "is_checked", so the
 * caller's lists double as the selection state. isEditable both enables the checkboxes and makes
 * children selectable.
 */
package com.valratra.n18file.hyperlocal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import com.valratra.n18file.R

/**
 * Categories as groups and sub-categories as children. A check is written back into the row's
 * map as "is_checked" = "true"/"false", the key the screens read when they build the selection.
 */
class CategoriesExpandableListAdapter(
    private val context: Context,
    private val parentItems: ArrayList<HashMap<String, String>>?,
    private val childItems: ArrayList<ArrayList<HashMap<String, String>>>?,
    private val isEditable: Boolean
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int = parentItems?.size ?: 0

    /**
     * A group with no matching child list shows no children instead of throwing.
     */
    override fun getChildrenCount(groupPosition: Int): Int = childItems?.getOrNull(groupPosition)?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = parentItems!![groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any = childItems!![groupPosition][childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Child ids are only unique within a group; for example, child 0 of every group gets id 0.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = isEditable

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.category_parent, parent, false)
        val item = parentItems!![groupPosition]
        val checkBox = view.findViewById<CheckBox>(R.id.cbMainCategory)
        // Detaching the old listener first stops a recycled view from writing this row's state
        // into the map of the row it showed before.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.text = item["category_name"]
        checkBox.isChecked = item["is_checked"] == "true"
        checkBox.isEnabled = isEditable
        checkBox.setOnCheckedChangeListener { _, isChecked -> item["is_checked"] = isChecked.toString() }
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.category_child, parent, false)
        val item = childItems!![groupPosition][childPosition]
        val checkBox = view.findViewById<CheckBox>(R.id.cbSubCategory)
        checkBox.setOnCheckedChangeListener(null)
        // The literal string "NULL" hides the child checkbox while keeping the row.
        checkBox.visibility = if (item["sub_category_name"] == "NULL") View.GONE else View.VISIBLE
        checkBox.text = item["sub_category_name"]
        // Any value but "true", a missing key included, shows the box unchecked.
        checkBox.isChecked = item["is_checked"] == "true"
        checkBox.isEnabled = isEditable
        checkBox.setOnCheckedChangeListener { _, isChecked -> item["is_checked"] = isChecked.toString() }
        return view
    }
}
