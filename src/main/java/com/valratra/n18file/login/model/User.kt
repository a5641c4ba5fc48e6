/*
 * Carries login credentials and an employee value, with checks on whether the email and password
 * are present and well formed.
 */
package com.valratra.n18file.login.model

import android.text.TextUtils
import android.util.Patterns
import java.io.Serializable

class User : Serializable {

    var email: String? = null
    var password: String? = null
    var employee: Int? = 0

    fun isValidEmail(): Boolean {
        // Null or empty email fails first; otherwise the whole string must match the pattern.
        return email != null && !TextUtils.isEmpty(email) &&
                Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isValidPassword(): Boolean {
        return password != null && !password.isNullOrEmpty()
    }

    fun isValidCredential(): Boolean {
        return true
    }

}
