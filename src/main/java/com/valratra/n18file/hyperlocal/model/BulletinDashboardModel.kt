/*
 * Holds one dashboard payload: chat count, alert, app info, user and node, plus the lists that
 * drive bulletin types, filters, statuses and image sources.
 */
package com.valratra.n18file.hyperlocal.model

import com.valratra.n18file.dashboard.model.filter.PostFilterModel

/**
 * Only categories, concern and approval_status default to null, so callers may omit them;
 * post_statuses is a mutable ArrayList in a var.
 */
data class BulletinDashboardModel(
    val active_chats: Int,
    val alert: AlertModel,
    val appInfo: AppInfoModel,
    val bulletin_type: List<String>,
    val bulletin_types: List<String>,
    val create_bulletin: List<CreateBulletinModel>,
    val message: String,
    val node: BulletinNodeModel,
    val post_filters: List<PostFilterModel>,
    var post_statuses: ArrayList<PostStatusesModel>,
    val set_as: List<String>,
    val img_source: List<String>,
    val status: Int,
    val user: UserModel,
    val categories: ArrayList<BulletinCategoryModel>? = null,
    var concern: List<DashboardConcernModel>? = null,
    var approval_status: List<String>? = null
)
