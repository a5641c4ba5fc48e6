package com.valratra.n18file.hyperlocal.view

/**
 * Bundle keys; the writer and reader of a value must use the same constant.
 */
const val ARG_MODEL = "bulletinModel"
const val ARG_DRAFT = "draft_id"
const val ARG_POST_ID = "postID"
const val ARG_EXPORT_PATH = "export_path"
const val ARG_IS_EDIT = "isEditing"
const val ARG_FRESH_STORY = "isFreshStory"
const val SELECTED_ASPECT_RATIO = "aspect_ratio"
const val DB_ID = "db_id"
const val LOCAL_PATH = "local_path"
