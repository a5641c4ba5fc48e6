/*
 * Holds edit-lock details: user id, user model, lock timestamp and post type.
 */
package com.valratra.n18file.hyperlocal.model

class GetEditLockResponseModel {
    var editlock_user_id:Int?=null
    var user: BulletinUserModel?=null
    var editlock_datetime:String = ""
    var post_type:String? = ""
}
