/*
 * Holds chosen filter values; each field defaults to an empty string, never null.
 */
package com.valratra.n18file.dashboard.model.filter

class ApplyFilterModel {
    var location: String = ""
    var language: String = ""
    var category: String = ""
    var news_type: String = ""
}
