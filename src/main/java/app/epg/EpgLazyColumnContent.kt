/*
 * Builds the rows of the EPG grid's lazy column, one per channel. Each row has a fixed-width name
 * cell on the left and a horizontally scrollable timeline on the right, which draws that channel's
 * programmes and a current-time marker. Every row's timeline uses the same ScrollState, so
 * scrolling one scrolls all of them together. Programme lists come from the state's grid map,
 * keyed by channel id. The window start, window length and slot width passed to the programme row
 * must agree with the timeline width computed here.
 */
package app.epg

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.navigation.ListIndexCallback
import com.torratro.player.data.api.ChannelData
import com.torratro.player.ui.theme.TorratroColors as ColorPalette
import java.time.LocalDateTime

internal class EpgLazyColumnContent(
    private val channels: List<ChannelData>,
    private val state: EpgState,
    private val scrollState: ScrollState,
    private val windowStart: LocalDateTime,
    private val offsetX: Float
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With a null key, items are keyed by position. The content type for each index comes from
        // the callback.
        scope.items(
            count = channels.size,
            key = null,
            contentType = ListIndexCallback(channels, 23)
        ) { index ->
            val channel = channels[index]
            // A channel with no grid entries yet gets an empty list, so its row still shows the
            // name cell and an empty timeline.
            val entries = state.gridEntries[channel.id] ?: emptyList()
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(headerHeight), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Box(modifier = Modifier
                    .width(channelColumnWidth)
                    .fillMaxHeight()
                    .background(ColorPalette.surface)
                    .padding(horizontal = 6.dp), contentAlignment = Alignment.CenterStart) {
                    // Long channel names wrap to at most two lines and are then ellipsized.
                    Text(text = channel.name, color = ColorPalette.textPrimary, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
                }
                // weight(1f) gives the timeline all the width left after the channel column. The
                // scroll lets the wider inner box overflow it; for example, a 180-minute window
                // with slotWidth 100 gives 180/30 = 6 slots, or 600 dp.
                Box(modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .horizontalScroll(scrollState), contentAlignment = Alignment.TopStart) {
                    // Timeline width: one slot per 30 minutes of the window
                    Box(modifier = Modifier
                        .width(((windowMinutes / 30) * slotWidth).dp)
                        .fillMaxHeight()
                        .background(ColorPalette.background), contentAlignment = Alignment.TopStart) {
                        // Box children are drawn in order, so the marker declared after the
                        // programme row is painted over it. offsetX is measured in dp from the
                        // start of the timeline, not from the visible edge.
                        EpgProgramRow(entries = entries, windowStart = windowStart, windowMinutes = windowMinutes, slotWidth = slotWidth)
                        // Current-time marker
                        Box(modifier = Modifier
                            .offset(x = offsetX.dp, y = 0.dp)
                            .width(2.dp)
                            .fillMaxHeight()
                            .background(ColorPalette.timeIndicator))
                    }
                }
            }
            // The divider sits outside the Row but inside the item, so each channel gets a thin
            // separator below it.
            HorizontalDivider(thickness = 0.5.dp, color = ColorPalette.outline.copy(alpha = 0.5f))
        }
    }
}
