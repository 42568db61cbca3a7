/*
 * Immutable snapshot of programme-guide screen data: channels, entries, the selected channel and
 * day, grid entry lists keyed by integer, and loading and error flags.
 */
package com.torratro.player.ui.epg

import com.torratro.player.data.api.ChannelData
import com.torratro.player.data.api.EpgEntry
import java.time.LocalDate

/**
 * Unless a date is passed, each construction calls LocalDate.now(), so the default follows the
 * system clock and zone.
 */
data class EpgState(
    val channels: List<ChannelData> = emptyList(),
    val entries: List<EpgEntry> = emptyList(),
    val selectedChannelId: Int? = null,
    val selectedDate: LocalDate = LocalDate.now(),
    val gridEntries: Map<Int, List<EpgEntry>> = emptyMap(),
    val gridLoading: Boolean = false,
    val gridMode: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
)
