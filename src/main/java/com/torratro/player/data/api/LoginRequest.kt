/*
 * Credentials body; Gson uses the property names as JSON keys.
 */
package com.torratro.player.data.api

data class LoginRequest(
    val username: String,
    val password: String
)
