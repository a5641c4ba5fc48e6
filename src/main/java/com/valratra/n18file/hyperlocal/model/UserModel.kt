/*
 * Holds a user's first and last name, state, district and user type.
 */
package com.valratra.n18file.hyperlocal.model

data class UserModel(
    val district: String,
    val first_name: String,
    val last_name: String,
    val state: String,
    val user_type: String
)
