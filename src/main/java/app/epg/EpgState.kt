/*
 * Holds the EPG screen's state: the channels, a flat entry list, the selected channel id and date,
 * grid entries keyed by channel id as the grid rows read them, separate loading flags, and an
 * optional error.
 */
package app.epg

import com.torratro.player.data.api.ChannelData
import com.torratro.player.data.api.EpgEntry
import java.time.LocalDate

data class EpgState(
    val channels: List<ChannelData>,
    val entries: List<EpgEntry>,
    val selectedChannelId: Int?,
    val selectedDate: LocalDate,
    val gridEntries: Map<Int, List<EpgEntry>>,
    val gridLoading: Boolean,
    val gridMode: Boolean,
    val isLoading: Boolean,
    val error: String?
)
