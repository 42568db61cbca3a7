/*
 * Holds one short_epg listing with every field nullable. Start and stop times, and their
 * timestamps, stay strings as sent. Callers read title() and description(), which decode the raw
 * Base64 fields on each call.
 */
package com.torratro.player.data.api

import android.util.Base64
import com.google.gson.annotations.SerializedName

/** One short_epg listing; the provider sends title and description Base64-encoded. */
data class XtreamEpgEntry(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val rawTitle: String? = null,
    @SerializedName("description") val rawDescription: String? = null,
    @SerializedName("lang") val lang: String? = null,
    @SerializedName("start") val start: String? = null,
    @SerializedName("end") val end: String? = null,
    @SerializedName("start_timestamp") val startTs: String? = null,
    @SerializedName("stop_timestamp") val stopTs: String? = null,
    @SerializedName("now_playing") val nowPlaying: Int? = null,
) {
    fun title(): String = decode(rawTitle)
    fun description(): String = decode(rawDescription)

    /**
     * Null gives an empty string. Text that Base64 decoding rejects is returned as received rather
     * than throwing.
     */
    private fun decode(s: String?): String =
        s?.let { runCatching { String(Base64.decode(it, Base64.DEFAULT)) }.getOrDefault(it) }.orEmpty()
}
