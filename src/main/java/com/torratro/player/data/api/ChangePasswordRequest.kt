/*
 * Gson body for a password change, sent with snake_case field names.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("current_password") val currentPassword: String,
    @SerializedName("new_password") val newPassword: String
)
