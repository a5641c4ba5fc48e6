/*
 * Holds the dashboard's data: a message, a status, post status and filter lists, node stats, user
 * and app info. Every field is mutable, nullable and starts as null, so each read needs a null
 * check.
 */
package com.valratra.n18file.dashboard.model

import com.valratra.n18file.dashboard.model.filter.PostFilterModel
import com.valratra.n18file.dashboard.model.tabs.PostStatusModel

class DashboardModel {
    var message: String? = null
    var status: Int? = null
    var post_statuses: List<PostStatusModel>? = null
    var post_filters: List<PostFilterModel>? = null
    var node: NodeModel? = null
    var user: UserDataModel? = null
    var appInfo: AppInfo? = null
}
