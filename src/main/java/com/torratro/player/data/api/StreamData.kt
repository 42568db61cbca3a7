package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName as Json

/**
 * userAgent and headers are nullable; every other field is a non-null type.
 */
data class StreamData(
    val id: Int,
    val url: String,
    @field:Json("stream_format") val streamFormat: String,
    val priority: Int,
    @field:Json("is_active") val isActive: Boolean,
    @field:Json("user_agent") val userAgent: String?,
    val headers: String?
)
