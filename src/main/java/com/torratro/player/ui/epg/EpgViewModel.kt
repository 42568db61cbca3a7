/*
 * Holds the guide screen's state and starts its loads: channels at construction, a short guide for
 * the selected channel and date, and a grid of entries. Each load runs in a loader object that is
 * given this view model.
 */
package com.torratro.player.ui.epg

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.epg.EpgChannelsLoader
import app.epg.EpgState
import app.epg.GridEpgLoader
import app.epg.ShortEpgLoader
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate

class EpgViewModel(
    internal val xtream: XtreamRepository,
    internal val xtreamCache: XtreamCache,
) : ViewModel() {

    companion object { private const val TAG = "EpgViewModel" }

    /**
     * Internal, unlike state, so code in this module holding the view model can write to it; it
     * starts with no channels, no selection and today's date.
     */
    internal val _state = MutableStateFlow(
        EpgState(emptyList(), emptyList(), null, LocalDate.now(), emptyMap(), false, false, false, null)
    )
    val state: StateFlow<EpgState> = _state

    init { loadChannels() }

    private fun loadChannels() {
        viewModelScope.launch { EpgChannelsLoader(this@EpgViewModel).load() }
    }

    private fun loadEpg() {
        // With no selected channel nothing loads, so calling selectDate before selectChannel only
        // stores the date.
        val channelId = _state.value.selectedChannelId ?: return
        viewModelScope.launch { ShortEpgLoader(this@EpgViewModel, channelId).load() }
    }

    fun loadGridEpg() {
        // The grid covers at most the first 20 channels, fetched five at a time.
        val channels = _state.value.channels.take(20)
        // Returns when channels have not loaded yet, so entering grid mode then fetches nothing; a
        // later toggle back into grid mode tries again.
        if (channels.isEmpty()) return
        viewModelScope.launch { GridEpgLoader(this@EpgViewModel, channels).load() }
    }

    fun selectChannel(channelId: Int) {
        _state.value = _state.value.copy(selectedChannelId = channelId)
        loadEpg()
    }

    fun selectDate(date: LocalDate) {
        _state.value = _state.value.copy(selectedDate = date)
        loadEpg()
    }

    fun toggleGridMode() {
        // Leaving grid mode keeps gridEntries, so switching back does not refetch.
        val newGrid = !_state.value.gridMode
        _state.value = _state.value.copy(gridMode = newGrid)
        // Fetches only on entering grid mode with no entries. If the grid load failed, the next
        // entry fetches again.
        if (newGrid && _state.value.gridEntries.isEmpty()) loadGridEpg()
    }
}
