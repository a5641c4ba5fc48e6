/*
 * Mutable holder for a user's first name, last name and profile picture value, each null until
 * set.
 */
package com.valratra.n18file.dashboard.model

class UserDataModel {
    var first_name: String? = null
    var last_name: String? = null
    var profile_picture: String? = null
}
