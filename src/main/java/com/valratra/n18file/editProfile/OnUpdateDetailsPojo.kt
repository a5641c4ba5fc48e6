/*
 * A holder of nine nullable profile fields, set through the constructor and still mutable
 * afterwards.
 */
package com.valratra.n18file.editProfile

class OnUpdateDetailsPojo(
    var first_name: String?,
    var last_name: String?,
    var phone: String?,
    var email: String?,
    var dob: String?,
    var address: String?,
    var gstin: String?,
    var default_language: String?,
    var profile_picture: String?
)
