/*
 * Login payload; Gson reads the JSON key access_token into accessToken.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

data class AuthData(
    @SerializedName("access_token")
    val accessToken: String,
    val user: UserData,
)
