/*
 * Holds the channels screen state and serves EPG and catch-up data read from the Xtream
 * repository. Loading is handed to ChannelsLoader, which receives this view model and is launched
 * in a coroutine that replaces any earlier load. allChannels and _state are internal, so code
 * outside the class, such as that loader, can reach them. Category selection filters allChannels
 * in memory. The suspending program and catch-up methods fetch the short EPG or the credentials on
 * demand. They turn Unix-second timestamps into HH:mm strings, progress fractions and a timeshift
 * URL.
 */
package com.torratro.player.ui.channels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.channels.ChannelsLoader
import app.ui.channels.ChannelsState
import app.ui.channels.EpgEntry2
import app.ui.channels.NowProgram
import com.torratro.player.data.CatchupHolder
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import com.torratro.player.data.api.ChannelData
import com.torratro.player.data.api.TorratroApi
import com.torratro.player.data.api.XtreamUrls
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ChannelsViewModel(
    private val api: TorratroApi,
    val xtream: XtreamRepository,
    val xtreamCache: XtreamCache,
) : ViewModel() {

    internal val _state = MutableStateFlow(ChannelsState(emptyList(), emptyList(), emptySet(), null, true, null, 1, 1))
    val state: StateFlow<ChannelsState> = _state

    internal var allChannels: List<ChannelData> = emptyList()
    /**
     * Holds the running load so that the next load can cancel it.
     */
    private var loadJob: Job? = null

    init { loadFromXtreamThenFallback() }

    fun loadChannels(page: Int = 1) { loadFromXtreamThenFallback() }

    fun loadMore() {}

    fun selectCategory(categoryId: Int?) {
        // A null category means all channels are shown.
        val filtered = if (categoryId == null) allChannels
        else allChannels.filter { it.categoryId == categoryId }
        _state.value = _state.value.copy(selectedCategoryId = categoryId, channels = filtered)
        // If nothing has been loaded yet, selecting a category also starts a load. Until then the
        // filter above produces an empty list.
        if (allChannels.isEmpty()) loadFromXtreamThenFallback()
    }

    suspend fun currentProgram(channelId: Int): NowProgram? {
        val entries = xtream.shortEpg(channelId, 4)?.listings ?: return null
        if (entries.isEmpty()) return null
        // EPG timestamps are in Unix seconds, so now is converted to seconds to match them.
        val now = System.currentTimeMillis() / 1000
        // First looks for the entry whose start-to-stop window contains now, with the stop time
        // exclusive. If there is none, it takes the entry flagged nowPlaying == 1, and if there is
        // none of those either, the last listing.
        val current = entries.firstOrNull { e ->
            val s = e.startTs?.toLongOrNull()
            val en = e.stopTs?.toLongOrNull()
            s != null && en != null && s <= now && now < en
        } ?: entries.firstOrNull { it.nowPlaying == 1 } ?: entries.last()
        val title = current.title()
        if (title.isBlank()) return null
        val start = current.startTs?.toLongOrNull() ?: 0L
        val stop = current.stopTs?.toLongOrNull() ?: 0L
        // Example: start 1000, stop 2800 and now 1900 give 900 / 1800 = 0.5. A missing time or an
        // inverted window gives 0.
        val progress = if (stop > start) ((now - start).toFloat() / (stop - start)).coerceIn(0f, 1f) else 0f
        return NowProgram(title = title, start = currentProgramHhmm(start), end = currentProgramHhmm(stop), progress = progress)
    }

    private fun currentProgramHhmm(ts: Long): String {
        // Missing times reach this function as 0 and are shown as --:--.
        if (ts <= 0L) return "--:--"
        val d = Date(ts * 1000)
        // The time is formatted in the device's default time zone and locale.
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(d)
    }

    suspend fun programList(channelId: Int): List<EpgEntry2> {
        val entries = xtream.shortEpg(channelId, 24)?.listings ?: return emptyList()
        val now = System.currentTimeMillis() / 1000
        val mapped = entries.mapNotNull { e ->
            val s = e.startTs?.toLongOrNull() ?: return@mapNotNull null
            val en = e.stopTs?.toLongOrNull() ?: return@mapNotNull null
            val title = e.title()
            if (title.isBlank()) return@mapNotNull null
            // The stop time is exclusive: an entry that ends exactly now counts as past, not live.
            val ended = en <= now
            val isNow = s <= now && now < en
            val progress = when {
                ended -> 1f
                isNow && en > s -> ((now - s).toFloat() / (en - s)).coerceIn(0f, 1f)
                else -> 0f
            }
            // minutesAgo is at least 1 even for future entries; durationMin is clamped to 1..600
            // minutes.
            EpgEntry2(
                title = title,
                description = e.description().trim(),
                start = programListHhmm(s),
                end = programListHhmm(en),
                isLive = isNow,
                isPast = ended,
                progress = progress,
                minutesAgo = ((now - s) / 60).toInt().coerceAtLeast(1),
                durationMin = ((en - s) / 60).toInt().coerceIn(1, 600),
            )
        }
        // Listings with the same start time and title are kept once, and the first occurrence
        // wins.
        return mapped.distinctBy { it.start + "|" + it.title }
    }

    /**
     * Formats times the same way as currentProgramHhmm.
     */
    private fun programListHhmm(ts: Long): String {
        if (ts <= 0L) return "--:--"
        val d = Date(ts * 1000)
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(d)
    }

    /**
     * Returns false only when no Xtream credentials are available. Otherwise it stores the built
     * timeshift URL in CatchupHolder under the stream id.
     */
    suspend fun prepareCatchup(streamId: Int, minutesAgo: Int, durationMin: Int): Boolean {
        val creds = xtream.creds() ?: return false
        // Counts back from now: minutesAgo = 30 puts the start 1,800,000 ms earlier.
        val startMs = System.currentTimeMillis() - minutesAgo * 60_000L
        // Produces a yyyy-MM-dd:HH-mm string in local time. Locale.US keeps the digits ASCII.
        val fmt = SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).apply { timeZone = TimeZone.getDefault() }
        val startStr = fmt.format(Date(startMs))
        val url = XtreamUrls.timeshift(creds.server, creds.user, creds.pass, streamId, startStr, durationMin)
        CatchupHolder.set(streamId, url)
        return true
    }

    private fun loadFromXtreamThenFallback() {
        // Loads can be started from init, loadChannels and selectCategory. The previous one is
        // cancelled so that two loads don't run over each other.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            ChannelsLoader(this@ChannelsViewModel)
        }
    }

    companion object { private const val TAG = "ChannelsViewModel" }
}
