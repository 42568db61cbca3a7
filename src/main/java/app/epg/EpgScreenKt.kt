@file:JvmName("EpgScreenKt")

package app.epg

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torratro.player.data.api.EpgEntry
import com.torratro.player.ui.epg.EpgViewModel
import com.torratro.player.ui.theme.TorratroColors as ColorPalette
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** Grid geometry: the channel name column, a row's height, the window shown and 30 minutes' width. */
@get:JvmName("getChannelColumnWidth")
val channelColumnWidth: Dp = 120.dp
val headerHeight: Dp = 56.dp
const val windowMinutes = 360
const val slotWidth = 120

private val epgTimeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private val hourFormat = DateTimeFormatter.ofPattern("HH:mm")
private val dayFormat = DateTimeFormatter.ofPattern("EEE dd.MM")

/** Xtream EPG times ("2024-05-01 20:00:00"), read in the device's zone; null when unreadable. */
internal fun parseEpgTime(value: String): LocalDateTime? = runCatching { LocalDateTime.parse(value.trim(), epgTimeFormat) }.getOrNull()

/** Guide (route `epg`): a channel's programmes by day, or a grid of the first channels' next hours. */
@Composable
fun EpgScreen(onBack: () -> Unit, viewModel: EpgViewModel?) {
    val vm = viewModel ?: hiltViewModel<EpgViewModel>()
    val state by vm.state.collectAsState()
    Column(Modifier.fillMaxSize().background(ColorPalette.background)) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Înapoi", tint = ColorPalette.textPrimary) }
            Text("Ghid TV", color = ColorPalette.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            IconButton(onClick = vm::toggleGridMode) {
                Icon(
                    if (state.gridMode) Icons.AutoMirrored.Filled.ViewList else Icons.Filled.GridView,
                    contentDescription = if (state.gridMode) "Listă" else "Grilă",
                    tint = ColorPalette.accent,
                )
            }
        }
        EpgContent(state, vm)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EpgContent(state: EpgState, viewModel: EpgViewModel) {
    if (state.gridMode) {
        EpgGrid(state)
        return
    }
    val expanded = remember { mutableStateOf(false) }
    val channel = state.channels.firstOrNull { it.id == state.selectedChannelId }
    Column(Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = { expanded.value = it },
            content = { EpgChannelDropdownContent(channel, expanded, state, viewModel).invoke(this) },
        )
        val today = LocalDate.now()
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(vertical = 8.dp)) {
            items(7) { i ->
                val date = today.plusDays((i - 3).toLong())
                FilterChip(
                    selected = date == state.selectedDate,
                    onClick = { viewModel.selectDate(date) },
                    label = { Text(if (date == today) "Azi" else date.format(dayFormat)) },
                )
            }
        }
        when {
            state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = ColorPalette.accent) }
            state.error != null -> Text(state.error, color = ColorPalette.textMuted, modifier = Modifier.padding(16.dp))
            else -> {
                // The short EPG spans a few days; the list keeps the picked day's programmes.
                val day = state.selectedDate.toString()
                val dayState = state.copy(entries = state.entries.filter { it.startAt.startsWith(day) })
                if (dayState.entries.isEmpty()) {
                    Text("Niciun program pentru această zi", color = ColorPalette.textMuted, modifier = Modifier.padding(16.dp))
                } else {
                    val entries = dayState.entries
                    LazyColumn(Modifier.fillMaxSize()) { items(entries.size) { EpgEntryItemContent(entries).invoke(this, it) } }
                }
            }
        }
    }
}

/** Time header over one row per channel, all rows scrolling together; a red line marks now. */
@Composable
private fun EpgGrid(state: EpgState) {
    val scrollState = rememberScrollState()
    val now = LocalDateTime.now()
    // The window starts at the last full hour before now on the picked day.
    val windowStart = state.selectedDate.atTime(now.hour, 0)
    val offsetX = ChronoUnit.MINUTES.between(windowStart, now).toFloat() * slotWidth / 30f
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().height(32.dp)) {
            Box(Modifier.width(channelColumnWidth))
            Row(Modifier.weight(1f).horizontalScroll(scrollState)) {
                for (slot in 0 until windowMinutes / 30) {
                    Text(windowStart.plusMinutes(slot * 30L).format(hourFormat), color = ColorPalette.textMuted, fontSize = 12.sp, modifier = Modifier.width(slotWidth.dp))
                }
            }
        }
        if (state.gridLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = ColorPalette.accent) }
        } else {
            LazyColumn(Modifier.fillMaxSize(), content = EpgLazyColumnContent(state.channels.take(20), state, scrollState, windowStart, offsetX))
        }
    }
}

/** One programme of the list: time span, title and description. */
@Composable
fun EpgEntryRow(entry: EpgEntry) {
    val start = parseEpgTime(entry.startAt)
    val end = parseEpgTime(entry.endAt)
    val now = LocalDateTime.now()
    val live = start != null && end != null && !now.isBefore(start) && now.isBefore(end)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .background(if (live) ColorPalette.accent.copy(alpha = 0.2f) else ColorPalette.surface, RoundedCornerShape(6.dp))
            .padding(10.dp),
    ) {
        Text(
            "${start?.format(hourFormat) ?: "--:--"} – ${end?.format(hourFormat) ?: "--:--"}",
            color = if (live) ColorPalette.accent else ColorPalette.textMuted,
            fontSize = 13.sp,
            modifier = Modifier.width(110.dp),
        )
        Column(Modifier.weight(1f)) {
            Text(entry.title, color = ColorPalette.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            if (entry.description.isNotBlank()) {
                Text(entry.description, color = ColorPalette.textMuted, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/** A channel's programmes placed on the grid's time line; parts outside the window are cut. */
@Composable
fun EpgProgramRow(entries: List<EpgEntry>, windowStart: LocalDateTime, windowMinutes: Int, slotWidth: Int) {
    val windowEnd = windowStart.plusMinutes(windowMinutes.toLong())
    for (entry in entries) {
        val start = parseEpgTime(entry.startAt) ?: continue
        val end = parseEpgTime(entry.endAt) ?: continue
        if (!end.isAfter(windowStart) || !start.isBefore(windowEnd)) continue
        val from = ChronoUnit.MINUTES.between(windowStart, if (start.isBefore(windowStart)) windowStart else start)
        val to = ChronoUnit.MINUTES.between(windowStart, if (end.isAfter(windowEnd)) windowEnd else end)
        Box(
            modifier = Modifier
                .offset(x = (from * slotWidth / 30f).dp)
                .width(((to - from) * slotWidth / 30f).dp)
                .fillMaxHeight()
                .padding(2.dp)
                .background(ColorPalette.surface, RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 4.dp),
        ) {
            Text(entry.title, color = ColorPalette.textPrimary, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}
