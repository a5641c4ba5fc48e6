@file:JvmName("AddVideoBulletinActivityKt")

package com.valratra.n18file.hyperlocal.viewinno

/**
 * Extra keys shared by senders and readers. Changing a value breaks that pairing.
 */
const val DB_ID = "db_id"
const val ARG_POST_ID = "postID"
const val ARG_CREATE_TIME = "time"
const val ARG_FILE = "file_path"
const val ARG_MODEL = "bulletinModel"
const val ARG_IS_EDIT = "isEditing"
const val ARG_FRESH_STORY = "isFreshStory"
