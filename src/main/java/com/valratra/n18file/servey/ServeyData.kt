/*
 * Gson model of a reply holding a message, an integer status and a list of items, each with a
 * title and a url; fields absent from the JSON stay null.
 */
package com.valratra.n18file.servey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServeyData {
    @SerializedName("message")
    @Expose
    var message: String? = null
    @SerializedName("data")
    @Expose
    var data: List<Datum>? = null
    @SerializedName("status")
    @Expose
    var status: Int? = null

    class Datum {
        @SerializedName("title")
        @Expose
        var title: String? = null
        @SerializedName("url")
        @Expose
        var url: String? = null
    }
}
