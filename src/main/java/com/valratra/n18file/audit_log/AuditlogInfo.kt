/*
 * Gson model of an audit log reply. It holds submission, modify and reject counts, a page count,
 * and rows with a person's names, email, status, remarks and update time. @SerializedName maps the
 * snake_case JSON keys, and @Expose keeps the fields when Gson excludes fields without that
 * annotation. Every field is nullable, so keys missing from the JSON stay null.
 */
package com.valratra.n18file.audit_log

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AuditlogInfo {
    @SerializedName("submission_count")
    @Expose
    var submissionCountI: Int? = null
    @SerializedName("modify_count")
    @Expose
    var modifyCountI: Int? = null
    @SerializedName("reject_count")
    @Expose
    var rejectCountI: Int? = null
    @SerializedName("page_count")
    @Expose
    var pageCount: Int? = null
    @SerializedName("data")
    @Expose
    var data: List<Datum>? = null

    class Datum {
        @SerializedName("first_name")
        @Expose
        var firstName: String? = null
        @SerializedName("last_name")
        @Expose
        var lastName: String? = null
        @SerializedName("email")
        @Expose
        var email: String? = null
        @SerializedName("status")
        @Expose
        var status: String? = null
        @SerializedName("remarks")
        @Expose
        var remarks: String? = null
        @SerializedName("updated_at")
        @Expose
        var updatedAt: String? = null
    }
}
