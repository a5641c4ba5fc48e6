/*
 * Defines six callbacks with no state or default bodies. Five of them carry a nullable
 * BulletinMainModel and four take an editing flag. Three also take a position string, an optional
 * string list, a fresh-story flag and a post id, so all behaviour lives in the implementing class.
 */
package com.valratra.n18file.hyperlocal.data

import com.valratra.n18file.hyperlocal.model.BulletinMainModel

interface HyperlocalFragmentsCallBack {
    fun callFileExplorerActivity(pos : String,bulletinModel: BulletinMainModel?, setAs:ArrayList<String>?, isFreshStory : Boolean, postID : Int, isEditing: Boolean)
    fun callAddBulletinFragment(pos: String,bulletinModel: BulletinMainModel?, setAs:ArrayList<String>?, isFreshStory : Boolean, postID:Int, isEditing: Boolean)
    fun callBulletinQueryFragment(bulletinModel: BulletinMainModel?, isEditing: Boolean)
    fun callMataDataPage(pos: String,bulletinModel: BulletinMainModel?,
                         setAs:ArrayList<String>?, isFreshStory: Boolean, postID:Int,isEditing: Boolean)
    fun callBulletinPreviewFragment(bulletinModel: BulletinMainModel?)
    fun callTextStoryDraftPage()
}
