/*
 * Wraps the epg_listings array; a missing key leaves listings null, not empty.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

data class XtreamShortEpgResponse(
    @SerializedName("epg_listings") val listings: List<XtreamEpgEntry>? = null,
)
