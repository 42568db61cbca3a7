package com.torratro.player.ui.epg

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.epg.EpgState
import com.torratro.player.data.EpgListing
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate

class EpgViewModel(
    private val xtream: XtreamRepository,
    private val xtreamCache: XtreamCache,
) : ViewModel() {

    companion object { private const val TAG = "EpgViewModel" }

    private val _state = MutableStateFlow(
        EpgState(emptyList(), emptyList(), null, LocalDate.now(), emptyMap(), false, false, false, null)
    )
    val state: StateFlow<EpgState> = _state

    init { loadChannels() }

    private fun loadChannels() {
        viewModelScope.launch {
            // Load all channels
            val channels = xtreamCache.getLiveStreams(allowStale = true)
                ?: xtream.getLiveStreams()
            // Lowercasing makes the order case-insensitive. The grid depends on this order when it
            // takes the first channels.
            val sorted = channels.sortedBy { it.name.lowercase() }
            _state.value = _state.value.copy(channels = sorted)
            // Auto-selects only when nothing is selected yet, so an earlier user choice is not
            // overwritten.
            if (sorted.isNotEmpty() && _state.value.selectedChannelId == null) {
                selectChannel(sorted.first().streamId)
            }
        }
    }

    private fun loadEpg() {
        // No-op until a channel is selected.
        val channelId = _state.value.selectedChannelId ?: return
        viewModelScope.launch {
            _state.value = _state.value.copy(loading = true, error = null)
            try {
                val entries = xtream.getShortEpg(channelId)
                _state.value = _state.value.copy(entries = entries, loading = false)
            } catch (e: Exception) {
                Log.e(TAG, "EPG load failed", e)
                _state.value = _state.value.copy(error = e.message, loading = false)
            }
        }
    }

    fun loadGridEpg() {
        // The grid covers at most the first 20 sorted channels, fetched one after another.
        val channels = _state.value.channels.take(20)
        if (channels.isEmpty()) return
        viewModelScope.launch {
            try {
                val entries = mutableMapOf<Int, List<EpgListing>>()
                // Fetch for the first 20 channels
                channels.forEach { channel ->
                    val epg = try { xtream.getShortEpg(channel.streamId) } catch (_: Exception) { emptyList() }
                    if (epg.isNotEmpty()) entries[channel.streamId] = epg
                }
                _state.value = _state.value.copy(gridEntries = entries)
            } catch (e: Exception) { Log.e(TAG, "Grid EPG load failed", e) }
        }
    }

    fun selectChannel(channelId: Int) {
        _state.value = _state.value.copy(selectedChannelId = channelId)
        loadEpg()
    }

    fun selectDate(date: LocalDate) {
        _state.value = _state.value.copy(date = date)
        loadEpg()
    }

    fun toggleGridMode() {
        val newGrid = !_state.value.isGridMode
        _state.value = _state.value.copy(isGridMode = newGrid)
        // Fetches only on entering grid mode with no entries. If every channel came back empty,
        // the next entry fetches again.
        if (newGrid && _state.value.gridEntries.isEmpty()) loadGridEpg()
    }
}
