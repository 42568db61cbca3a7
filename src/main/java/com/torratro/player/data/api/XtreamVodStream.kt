package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName as b_2

// ── VOD ────────────────────────────────────────────────────────────────────
data class XtreamVodStream(
    @b_2("num")                val num: Int? = null,
    @b_2("name")               val name: String? = null,
    @b_2("stream_type")        val streamType: String? = null,
    @b_2("stream_id")          val streamId: Int? = null,
    @b_2("stream_icon")        val streamIcon: String? = null,
    @b_2("rating")             val rating: String? = null,
    @b_2("rating_5based")      val rating5: Double? = null,
    @b_2("added")              val added: String? = null,
    @b_2("is_adult")           val isAdult: String? = null,
    @b_2("category_id")        val categoryId: String? = null,
    @b_2("container_extension") val container: String? = null,
    @b_2("custom_sid")         val customSid: String? = null,
    @b_2("direct_source")      val directSource: String? = null
)
