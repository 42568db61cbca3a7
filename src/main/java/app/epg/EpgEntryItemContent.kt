/*
 * Supplies per-index content for a lazy list of EPG entries, drawing one row per entry.
 */
package app.epg

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torratro.player.data.api.EpgEntry

internal class EpgEntryItemContent(
    private val entries: List<EpgEntry>
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // The index must be within the bounds of entries, otherwise List.get throws.
        EpgEntryRow(entry = entries[index])
    }
}
