/*
 * Profile update body holding only the email field.
 */
package com.torratro.player.data.api

data class UpdateProfileRequest(
    val email: String
)
