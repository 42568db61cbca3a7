package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

// ── VOD ────────────────────────────────────────────────────────────────────
data class XtreamVodStream(
    @SerializedName("num")                val num: Int? = null,
    @SerializedName("name")               val name: String? = null,
    @SerializedName("stream_type")        val streamType: String? = null,
    @SerializedName("stream_id")          val streamId: Int? = null,
    @SerializedName("stream_icon")        val streamIcon: String? = null,
    @SerializedName("rating")             val rating: String? = null,
    @SerializedName("rating_5based")      val rating5: Double? = null,
    @SerializedName("added")              val added: String? = null,
    @SerializedName("is_adult")           val isAdult: String? = null,
    @SerializedName("category_id")        val categoryId: String? = null,
    @SerializedName("container_extension") val container: String? = null,
    @SerializedName("custom_sid")         val customSid: String? = null,
    @SerializedName("direct_source")      val directSource: String? = null
)
