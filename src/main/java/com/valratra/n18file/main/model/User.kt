/*
 * Holds a first name and a profile picture value, both nullable.
 */
package com.valratra.n18file.main.model

class User {
    var first_name: String? = null
    var profile_picture: String? = null
}
