/*
 * Declares callbacks for applying a URL filter, deleting a preview or bulletin record at a list
 * position, and handling a delete click by post ID.
 */
package com.valratra.n18file.utils

import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.preview.model.PreviewDataModel

interface DatabaseTableUpdate {
    fun applyFilter(pos:Int,url:String)
    fun deleteRecord(pos:Int,post: PreviewDataModel?)
    fun deleteBulletinRecord(pos:Int,post: BulletinMainModel?)
    fun onDeleteClick(post_id: String?)
}
