package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

// ============ User Data ============

data class UserData(
    val id: String,
    val username: String,
    val email: String,
    val role: String,
    @field:SerializedName("is_active") val isActive: Boolean
)
