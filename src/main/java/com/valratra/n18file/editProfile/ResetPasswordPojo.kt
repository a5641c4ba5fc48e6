/*
 * Request body holding the current, new and confirmed passwords.
 */
package com.valratra.n18file.editProfile

class ResetPasswordPojo{

    var password: String? = null

    var new_password: String? = null

    var cnf_new_password: String? = null
}
