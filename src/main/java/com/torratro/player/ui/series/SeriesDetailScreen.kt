/*
 * Shows one series and its episodes for a chosen season, driven by the state flow of
 * SeriesDetailViewModel. The screen asks the view model to load the series whenever seriesId
 * changes, then shows a spinner while loading, an error text when no series is present, or a lazy
 * list of header, actions, optional season tabs and episode rows. Episodes are grouped by season
 * in ascending order, a local selectedSeason picks which group is listed, and tapping a row passes
 * that episode's id to onEpisodePlay.
 */
package com.torratro.player.ui.series

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torratro.player.data.api.VodData
import com.torratro.player.ui.components.tvFocusable
import com.torratro.player.ui.theme.darkCard
import com.torratro.player.ui.theme.primary400
import com.torratro.player.ui.theme.primary500
import com.torratro.player.ui.theme.textMuted
import com.torratro.player.ui.theme.textPrimary
import com.torratro.player.ui.theme.textSecondary

@Composable
fun SeriesDetailScreen(
    seriesId: Int,
    onEpisodePlay: (episodeId: Int) -> Unit,
    onBack: () -> Unit,
    viewModel: SeriesDetailViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsState()

    // Keyed on seriesId, so load runs once per id rather than on every recomposition.
    LaunchedEffect(seriesId) { viewModel.load(seriesId) }

    // Returning early keeps the rest of the screen from composing until loading ends.
    if (state.isLoading) {
        Box(Modifier.fillMaxSize(), Alignment.Center) {
            CircularProgressIndicator(color = primary500)
        }
        return
    }

    // A finished load with no series lands here and shows the error text instead of the list.
    val series = state.series ?: run {
        Box(Modifier.fillMaxSize(), Alignment.Center) {
            Text("Error loading series", color = textSecondary)
        }
        return
    }

    // toSortedMap orders seasons ascending, so episodes from seasons 3, 1, 2 give keys [1, 2, 3].
    val episodesBySeason = state.episodes.groupBy { it.seasonNumber }.toSortedMap()
    // The initial value is computed only the first time this line composes, after loading ends.
    // Later changes to the episodes do not reset it. With no episodes it falls back to 1, and the
    // list below stays empty.
    var selectedSeason by remember { mutableIntStateOf(episodesBySeason.keys.firstOrNull() ?: 1) }

    LazyColumn(Modifier.fillMaxSize()) {
        // Header
        item { SeriesHeader(series, onBack) }

        // Acciones
        item {
            SeriesActions(
                series = series,
                viewModel = viewModel,
                state = state
            )
        }

        // Selector de temporada
        if (episodesBySeason.size > 1) {
            // Tabs appear only with two or more seasons. With one season, selectedSeason already
            // holds that season's key.
            item {
                SeasonTabs(episodesBySeason.keys.toList(), selectedSeason) { selectedSeason = it }
            }
        }

        // Lista de episodios de la temporada seleccionada
        item { Spacer(Modifier.padding(bottom = 8.dp)) }

        // orEmpty gives an empty list when the selected season has no group, so no rows are drawn.
        val episodesInSeason = episodesBySeason[selectedSeason].orEmpty()
            .sortedBy { it.episodeNumber }

        // Each row reports its own episode id rather than its position in the list.
        items(episodesInSeason) { ep ->
            EpisodeRow(ep) { onEpisodePlay(ep.id) }
        }
    }
}

@Composable
private fun EpisodeRow(episode: VodData, onClick: () -> Unit) {
    // Padding comes after clickable, so the click target covers the whole padded row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .tvFocusable(shape = RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Box(
            Modifier.size(44.dp).clip(RoundedCornerShape(8.dp)).background(darkCard),
            contentAlignment = Alignment.Center
        ) {
            Text(episode.episodeNumber.toString(), color = primary400, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        Column(Modifier.weight(1f)) {
            Text(episode.title, color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            // duration is divided by 60 with integer division, so 2700 shows "45 min" and 59 shows
            // "0 min". Zero or negative durations show no line at all.
            if (episode.duration > 0) Text("${episode.duration / 60} min", color = textMuted, fontSize = 14.sp)
        }
        Icon(Icons.Default.PlayArrow, "Reproducir", tint = primary400, modifier = Modifier.size(28.dp))
    }
}
