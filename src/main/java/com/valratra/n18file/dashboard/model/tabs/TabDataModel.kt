/*
 * Holds one tab's PreviewDataModel list with its post and page counts, all null until set.
 */
package com.valratra.n18file.dashboard.model.tabs

import com.valratra.n18file.preview.model.PreviewDataModel

class TabDataModel {
    var node : List<PreviewDataModel>? = null
    var post_count : Int? = null
    var page_count : Int? = null
}
