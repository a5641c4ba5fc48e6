/*
 * A response holder with a nullable status code and message, both null until set.
 */
package com.valratra.n18file.editProfile

class ResetPasswordResponsePojo {
    var status: Int? = null
    var message: String? = null
}
