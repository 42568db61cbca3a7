/*
 * Holds fetched channels and VODs as id-keyed maps and turns Xtream API models into the app's
 * ChannelData, VodData and CategoryData. Writers swap in a whole new map instead of changing one
 * in place, and the @Volatile fields make each new map visible to reader threads. The adapters
 * build playback URLs from XtreamCreds through XtreamUrls and return null for entries without a
 * stream id.
 */
package com.torratro.player.data

import com.torratro.player.data.api.CategoryData
import com.torratro.player.data.api.ChannelData
import com.torratro.player.data.api.TorratroPrefs
import com.torratro.player.data.api.StreamData
import com.torratro.player.data.api.VodData
import com.torratro.player.data.api.XtreamCategory
import com.torratro.player.data.api.XtreamLiveStream
import com.torratro.player.data.api.XtreamUrls
import com.torratro.player.data.api.XtreamVodStream

/**
 * In-memory cache of the fetched Xtream channels and VODs plus the current
 * preferences.
 */
class XtreamCache {

    @Volatile var preferences: TorratroPrefs = TorratroPrefs()

    @Volatile private var channelMap: Map<Int, ChannelData> = emptyMap()
    @Volatile private var vodMap: Map<Int, VodData> = emptyMap()

    /**
     * associateBy keeps the last item per id, so [A(id 5), B(id 5)] stores only B.
     */
    fun putChannels(items: List<ChannelData>) { channelMap = items.associateBy { it.id } }
    fun putVods(items: List<VodData>) { vodMap = items.associateBy { it.id } }
    /**
     * Entries with an id already cached are overwritten, and new ids are added.
     */
    fun mergeVods(items: List<VodData>) {
        // An empty list returns early, so vodMap is not reassigned.
        if (items.isEmpty()) return
        vodMap = vodMap + items.associateBy { it.id }
    }

    fun channel(id: Int): ChannelData? = channelMap[id]
    fun vod(id: Int): VodData? = vodMap[id]
    /**
     * toList copies the values, so callers keep their list even after a later put replaces the
     * map.
     */
    fun allChannels(): List<ChannelData> = channelMap.values.toList()
    fun allVods(): List<VodData> = vodMap.values.toList()

    /** Case-insensitive name search over the cached entries, at most 30 results. */
    fun searchChannels(q: String): List<ChannelData> =
        if (q.isBlank()) emptyList() else channelMap.values.filter { it.name.contains(q, ignoreCase = true) }.take(30)

    /**
     * Uses the same rules as searchChannels but matches on title.
     */
    fun searchVods(q: String): List<VodData> =
        if (q.isBlank()) emptyList() else vodMap.values.filter { it.title.contains(q, ignoreCase = true) }.take(30)

    // ── Adapters: Xtream Codes API models → the app-internal UI models.

    fun adaptLive(creds: XtreamCreds, x: XtreamLiveStream): ChannelData? {
        val sid = x.streamId ?: return null
        // The same stream id gets two URLs: an m3u8 one listed first with 100 and a ts one with
        // 50.
        val playUrl = XtreamUrls.live(creds.server, creds.user, creds.pass, sid, "m3u8")
        val tsUrl = XtreamUrls.live(creds.server, creds.user, creds.pass, sid, "ts")
        return ChannelData(
            id = sid,
            name = x.name ?: "Channel $sid",
            slug = "stream-$sid",
            logoUrl = x.streamIcon ?: "",
            categoryId = x.categoryId?.toIntOrNull(),
            epgChannelId = x.epgChannelId ?: "",
            channelNumber = x.num,
            isActive = true,
            streams = listOf(
                StreamData(sid, playUrl, "hls", 100, true, null, null),
                StreamData(sid, tsUrl, "ts", 50, true, null, null),
            ),
            null,
            hasTimeshift = 2,
            tvArchive = x.tvArchive ?: 0,
            tvArchiveDuration = x.tvArchiveDuration ?: 0,
        )
    }

    fun adaptVod(creds: XtreamCreds, x: XtreamVodStream): VodData? {
        val sid = x.streamId ?: return null
        // A null or blank container falls back to "mp4".
        val ext = x.container?.takeIf { it.isNotBlank() } ?: "mp4"
        val playUrl = XtreamUrls.vod(creds.server, creds.user, creds.pass, sid, ext)
        // playUrl fills both videoUrl and directPlayPath. Year and duration are 0 because the list
        // model supplies neither.
        return VodData(
            id = sid,
            title = x.name ?: "Movie $sid",
            posterUrl = x.streamIcon ?: "",
            videoUrl = playUrl,
            year = 0,
            duration = 0,
            rating = x.rating5?.toDouble() ?: 0.0,
            transcodeStatus = "ready",
            directPlayPath = playUrl,
        )
    }

    /**
     * A missing or non-numeric category id becomes 0, but the slug uses the raw string, so a null
     * id gives "cat-null".
     */
    fun adaptCategory(x: XtreamCategory, type: String): CategoryData =
        CategoryData(
            id = x.categoryId?.toIntOrNull() ?: 0,
            name = x.categoryName ?: "Unnamed",
            slug = "cat-${x.categoryId}",
            type = type,
        )
}
