/*
 * Gson model for the FAQ list response: a wrapper holding a message, a numeric status and a list
 * of Datum entries, each with a title, description and text status. Both levels also carry an
 * expand flag, defaulting to false, that has no @SerializedName mapping.
 */
package com.valratra.n18file.FAQ

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DataFAQ {
    var expand = false
    @SerializedName("message")
    @Expose
    var message: String? = null
    @SerializedName("data")
    @Expose
    var data: List<Datum>? = null
    @SerializedName("status")
    @Expose
    var status: Int? = null

    inner class Datum {
        @SerializedName("title")
        @Expose
        val title: String? = null
        @SerializedName("id")
        @Expose
        private val id: Int? = null
        @SerializedName("created_at")
        @Expose
        private val createdAt: String? = null
        @SerializedName("updated_at")
        @Expose
        private val updatedAt: String? = null
        @SerializedName("status")
        @Expose
        val status: String? = null
        @SerializedName("description")
        @Expose
        val description: String? = null
        /**
         * Starts false after parsing unless the JSON holds a key named expand, since plain Gson
         * matches unannotated fields by name.
         */
        var expand = false
    }
}
