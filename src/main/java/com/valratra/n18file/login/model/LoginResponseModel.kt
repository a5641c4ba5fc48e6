package com.valratra.n18file.login.model

/**
 * The answer to user/login; status 1 means signed in, keys is base64 of "key-secret-bucket".
 */
class LoginResponseModel(
    var status: Int?,
    var access_token: String?,
    var user_id: String?,
    var token_type: String?,
    var ht_user: String?,
    var ht_pass: String?,
    var default_language: String?,
    var username: String?,
    var role: String?,
    var state: String?,
    var district: String?,
    var keys: String?,
    var message: String?
)
