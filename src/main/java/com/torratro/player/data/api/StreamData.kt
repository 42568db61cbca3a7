/*
 * Gson-mapped description of one stream, with snake_case JSON keys bound to fields through
 * SerializedName on the backing fields.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

data class StreamData(
    val id: Int,
    val url: String,
    @field:SerializedName("stream_format") val streamFormat: String,
    val priority: Int,
    @field:SerializedName("is_active") val isActive: Boolean,
    @field:SerializedName("user_agent") val userAgent: String?,
    val headers: String?
)
