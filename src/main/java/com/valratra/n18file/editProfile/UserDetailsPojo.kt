/*
 * Holds profile fields plus the response status and message. All are nullable Strings except the
 * Int status, and each starts as null.
 */
package com.valratra.n18file.editProfile

class UserDetailsPojo {
    var status: Int? = null
    var message: String? = null
    var first_name: String? = null
    var last_name: String? = null
    var dob: String? = null
    var phone: String? = null
    var email: String? = null
    var address: String? = null
    var gstin: String? = null
    var default_language: String? = null
    var profile_picture: String? = null
    var user_type: String? = null
}
