package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Annotated keys use snake_case while properties are camelCase; keep the strings when renaming
 * properties.
 */
data class ChangePasswordRequest(
    @b_2("current_password") val currentPassword: String,
    @b_2("new_password") val newPassword: String
)
