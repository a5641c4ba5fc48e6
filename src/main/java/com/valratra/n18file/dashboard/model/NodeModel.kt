/*
 * Nullable stats holder; only post_count is an Int, the others are strings.
 */
package com.valratra.n18file.dashboard.model

class NodeModel {
    var post_count: Int? = null
    var views: String? = null
    var rating: String? = null
    var under_review_count: String? = null
}
