package com.melvanex.waterbill.models

import java.io.Serializable

/**
 * A demo agent account; only the password can be changed.
 */
data class UserModel(
    val username: String,
    var password: String
):Serializable
