/*
 * Works out what the player should play for one content ID and writes the result, or an error,
 * into the view model's state. load reads the server URL and token first, then follows one of two
 * paths by content type. For a channel it tries the local cache, then falls back to the API, picks
 * a stream and looks up the program airing now. For a video it reads the saved resume point, tries
 * the cache, then the API. Each path collects a debug text along the way and ends by copying the
 * current state with either a playable URL or an error message.
 */
package app.player.ui

import android.util.Log
import com.torratro.player.data.CatchupHolder
import com.torratro.player.data.api.EpgEntry
import com.torratro.player.ui.player.PlayerViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.first

internal class PlayerContentLoader(
    private val viewModel: PlayerViewModel,
    private val contentType: String,
    private val contentId: Int
) {

    /**
     * Suspends while reading the token store and calling the API. It returns after the first state
     * write on each path, so no later branch can overwrite an earlier result.
     */
    suspend fun load() {
        try {
            // The trailing slash is trimmed so that relative paths such as "/live/1.m3u8" join
            // without a double slash. A missing server URL becomes an empty string, which leaves
            // relative paths unprefixed.
            val serverUrl = viewModel.tokenManager.serverUrl.first()?.trimEnd('/') ?: ""
            // A missing token becomes an empty string, which the debug text reports as
            // hasToken=false.
            val token = viewModel.tokenManager.token.first() ?: ""
            val debugInfo = StringBuilder()
            debugInfo.appendLine("serverUrl=$serverUrl")
            debugInfo.appendLine("type=$contentType id=$contentId")
            debugInfo.appendLine("hasToken=${token.isNotEmpty()}")

            if (contentType == "channel") {
                // The catchup target is fetched before the cache lookup but is only applied on the
                // cached-channel path below.
                val catchupTarget = CatchupHolder.consume(contentId)
                val cachedChannel = viewModel.xtreamCache.channel(contentId)
                if (cachedChannel != null) {
                    // A non-null catchup URL overrides the cached channel's first stream. Neither
                    // URL is filtered for active streams or prefixed with the server URL.
                    val url = catchupTarget ?: cachedChannel.streams?.firstOrNull()?.url
                    if (url != null) {
                        debugInfo.appendLine("source=XtreamCache")
                        debugInfo.appendLine("url=$url")
                        // On the cache path the program fields stay empty and no EPG lookup is
                        // made.
                        viewModel._state.value = viewModel._state.value.copy(
                            streamUrl = url,
                            streamToken = token,
                            debugInfo = debugInfo.toString(),
                            error = null,
                            channelName = cachedChannel.name,
                            programName = "",
                            isLive = true
                        )
                        return
                    }
                }
                // This API fallback is reached when the channel is not cached or the cache gives
                // no URL.
                val response = viewModel.api.getChannel(contentId)
                val channel = response.data
                debugInfo.appendLine("channel=${channel?.name}")
                debugInfo.appendLine("totalStreams=${channel?.streams?.size ?: 0}")
                channel?.streams?.forEachIndexed { i, s ->
                    debugInfo.appendLine("  stream[$i] url=${s.url} format=${s.streamFormat} active=${s.isActive} priority=${s.priority}")
                }

                if (channel == null) {
                    // Uses append instead of appendLine because this is the last line of the debug
                    // text.
                    debugInfo.append("ERROR: channel not found, success=${response.success} msg=${response.message}")
                    viewModel._state.value = viewModel._state.value.copy(
                        error = "Channel not found",
                        debugInfo = debugInfo.toString(),
                        errorDetail = null
                    )
                    return
                }

                // Only active streams count, highest priority first, and any HLS stream
                // beats every non-HLS one. For example, active [mp4 priority 1, hls priority 3]
                // selects the hls stream. A null list, or one with nothing active, gives null.
                val bestStream = channel.streams
                    ?.filter { it.isActive }
                    ?.sortedWith(StreamPriorityComparator())
                    ?.let { streams ->
                        streams.firstOrNull { it.streamFormat == "hls" } ?: streams.firstOrNull()
                    }

                debugInfo.appendLine("selectedStream=${bestStream?.url} format=${bestStream?.streamFormat}")

                if (bestStream == null) {
                    debugInfo.append("ERROR: no active streams found")
                    viewModel._state.value = viewModel._state.value.copy(
                        error = "No active streams\n\nTodos los streams:\n${channel.streams?.joinToString("\n") { " ${it.url} fmt=${it.streamFormat} active=${it.isActive}" }}",
                        debugInfo = debugInfo.toString(),
                        errorDetail = null
                    )
                    return
                }

                val streamUrl = if (bestStream.url.startsWith("http")) {
                    bestStream.url
                } else {
                    "$serverUrl${bestStream.url}"
                }
                debugInfo.append("finalUrl=$streamUrl")

                // These defaults stay in place when the EPG is missing, fails or has no current
                // entry, giving a blank program and zero progress.
                var programName = ""
                var programStart = ""
                var programEnd = ""
                var progress = 0f

                // EPG errors are caught here so a failed guide lookup still lets the stream play.
                try {
                    val epgResponse = viewModel.api.getEpg(contentId)
                    val entries: List<EpgEntry> = epgResponse.data ?: emptyList()
                    val now = System.currentTimeMillis()
                    // The entry airing right now; unparsable entries never match
                    val current = entries.find { entry ->
                        try {
                            // The pattern has no zone, so times are read in the device's default
                            // time zone.
                            val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                            val start = fmt.parse(entry.startAt)?.time ?: return@find false
                            val end = fmt.parse(entry.endAt)?.time ?: return@find false
                            // Both ends are inclusive. If entries overlap, the first one in list
                            // order wins.
                            now in start..end
                        } catch (_: Exception) { false }
                    }
                    if (current != null) {
                        programName = current.title
                        programStart = current.startAt
                        programEnd = current.endAt
                        try {
                            // The matched entry's times are parsed again to compute how far into
                            // the program playback is.
                            val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                            val start = fmt.parse(programStart)?.time ?: 0L
                            val end = fmt.parse(programEnd)?.time ?: 0L
                            // This guard avoids dividing by zero. For example, start 10:00, end
                            // 11:00 and now 10:15 give 15/60 = 0.25, and the result is clamped to
                            // 0..1.
                            if (end > start) {
                                progress = ((now - start).toFloat() / (end - start)).coerceIn(0f, 1f)
                            }
                        } catch (_: Exception) { }
                    }
                } catch (_: Exception) {
                    // The leading newline is needed because the finalUrl line was appended without
                    // one.
                    debugInfo.append("\nepg=error fetching")
                }

                // The current program title is written to both programName and currentProgram.
                viewModel._state.value = viewModel._state.value.copy(
                    streamUrl = streamUrl,
                    streamToken = token,
                    debugInfo = debugInfo.toString(),
                    error = null,
                    channelName = channel.name,
                    programName = programName,
                    isLive = true,
                    currentProgram = programName,
                    programProgress = progress,
                    programStart = programStart,
                    programEnd = programEnd
                )
            } else if (contentType == "vod") {
                // The saved position is stored in seconds per profile. For example, 90 becomes a
                // start of 90000 ms, and any non-positive value starts from 0.
                val profileId = viewModel.activeProfileId()
                val savedPosition = viewModel.localStore.getProgressFor(contentId, profileId)
                val savedPositionMs = if (savedPosition > 0) savedPosition * 1000L else 0L
                if (savedPosition > 0) debugInfo.appendLine("savedProgress=${savedPosition}s")

                val cachedVod = viewModel.xtreamCache.vod(contentId)
                // The cache is used only when it has a direct-play path. That path is used as is,
                // without the server URL.
                if (cachedVod?.directPlayPath != null) {
                    debugInfo.appendLine("source=XtreamCache(vod)")
                    debugInfo.appendLine("url=${cachedVod.directPlayPath}")
                    // episodesFor returns the series' episode list and this video's index in it.
                    // The counts are logged for debugging.
                    val (eps, idx) = viewModel.episodesFor(cachedVod.seriesId, contentId)
                    debugInfo.appendLine("episodes=${eps.size} idx=$idx")
                    // The badge shows season and episode for a series item, otherwise the year
                    // when it is positive, otherwise nothing. The year field is not set on this
                    // path.
                    viewModel._state.value = viewModel._state.value.copy(
                        streamUrl = cachedVod.directPlayPath,
                        streamToken = token,
                        debugInfo = debugInfo.toString(),
                        error = null,
                        startPositionMs = savedPositionMs,
                        channelName = cachedVod.title,
                        programName = cachedVod.seriesId?.let { "S${cachedVod.seasonNumber}:E${cachedVod.episodeNumber}" } ?: cachedVod.year.takeIf { it > 0 }?.toString() ?: "",
                        isLive = false,
                        seriesId = cachedVod.seriesId,
                        episodes = eps,
                        episodeIndex = idx
                    )
                    return
                }

                // This API fallback is reached when the video is not cached or has no direct-play
                // path.
                val response = viewModel.api.getVod(contentId)
                val vod = response.data
                debugInfo.appendLine("vod=${vod?.title}")
                debugInfo.appendLine("hlsPath=${vod?.hlsPath}")
                debugInfo.appendLine("directPlayPath=${vod?.directPlayPath}")
                debugInfo.appendLine("transcode=${vod?.transcodeStatus}")
                if (vod == null) {
                    viewModel._state.value = viewModel._state.value.copy(
                        error = "Video not found",
                        debugInfo = debugInfo.toString(),
                        errorDetail = null
                    )
                    return
                }

                // The direct-play path takes precedence over the HLS path. Both are relative and
                // get the server URL prefix. The result is null only when both are empty.
                val streamUrl = when {
                    !vod.directPlayPath.isNullOrEmpty() -> "$serverUrl${vod.directPlayPath}"
                    vod.hlsPath.isNotEmpty() -> "$serverUrl${vod.hlsPath}"
                    else -> null
                }
                debugInfo.append("finalUrl=$streamUrl")

                if (streamUrl == null) {
                    viewModel._state.value = viewModel._state.value.copy(
                        error = "No video source available",
                        debugInfo = debugInfo.toString(),
                        errorDetail = null
                    )
                    return
                }

                // Unlike the cache path, this badge shows the year even when it is 0, for example
                // "0".
                val badgeText = if (vod.seriesId != null) {
                    "S${vod.seasonNumber}:E${vod.episodeNumber}"
                } else {
                    vod.year.toString()
                }

                // The episode list is resolved the same way as on the cache path, so next and
                // previous navigation works for both sources.
                val (eps, idx) = viewModel.episodesFor(vod.seriesId, contentId)

                viewModel._state.value = viewModel._state.value.copy(
                    streamUrl = streamUrl,
                    streamToken = token,
                    debugInfo = debugInfo.toString(),
                    error = null,
                    channelName = vod.title,
                    programName = badgeText,
                    year = vod.year.toString(),
                    isLive = false,
                    startPositionMs = savedPositionMs,
                    seriesId = vod.seriesId,
                    episodes = eps,
                    episodeIndex = idx
                )
            } else {
                // This error write leaves debugInfo untouched, so any earlier debug text remains
                // in state.
                viewModel._state.value = viewModel._state.value.copy(
                    error = "Unsupported type: $contentType",
                    errorDetail = null
                )
            }
        } catch (e: Exception) {
            // This catch covers the token reads and the channel and video API calls. EPG failures
            // never reach it because they are handled inside the channel path.
            Log.e("PlayerViewModel", "Error loading player content", e)
            viewModel._state.value = viewModel._state.value.copy(
                error = "API error: ${e::class.java.simpleName}: ${e.localizedMessage}",
                errorDetail = null
            )
        }
    }
}
