/*
 * Draws the compact header at the top of a series detail lazy list. It shows the title with a back
 * button, then a metadata row of year, rating and season count, then the description when there is
 * one. Everything displayed comes from the SeriesData passed at construction. The back button
 * sends taps to the view model's back method.
 */
package com.torratro.player.ui.series

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torratro.player.data.api.SeriesData
import com.torratro.player.ui.theme.primary400
import com.torratro.player.ui.theme.textPrimary
import com.torratro.player.ui.theme.textSecondary

internal class SeriesDetailHeaderItem(
    private val series: SeriesData,
    private val viewModel: SeriesDetailViewModel,
    private val state: State<SeriesDetailState>
) {

    /**
     * An extension on LazyItemScope, so it can only be called inside a lazy list item block. It
     * only lays out content and does not change any state.
     */
    @Composable
    fun LazyItemScope.Content() {
        val series = series
        val viewModel = viewModel
        // Header compacto (título + metadata)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(16.dp)
        ) {
            // Título + botón de atrás
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Weight 1f gives the title all the width the back button leaves. A long title
                // then wraps instead of pushing the button out of the row.
                Text(
                    text = series.title,
                    color = textPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f)
                )
                // The method reference passes each tap straight to viewModel.back.
                IconButton(
                    onClick = viewModel::back
                ) {
                    androidx.compose.material3.Icon(
                        imageVector = androidx.compose.material.icons.Icons.Default.ArrowBack,
                        contentDescription = "Volver",
                        tint = textPrimary
                    )
                }
            }
            // Metadata compacta
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier
            ) {
                // A year of zero or below means unknown and is left out. For example, 2019 shows
                // "2019" and 0 shows nothing.
                if (series.year > 0) {
                    Text(text = "${series.year}", color = textSecondary, fontSize = 14.sp)
                }
                // A rating of zero or below is hidden, so an unrated series shows no rating.
                if (series.rating > 0) {
                    // Uses one decimal and the default locale. For example, 8 shows as "8.0", or
                    // "8,0" in locales that use a decimal comma.
                    Text(
                        text = "%.1f".format(series.rating),
                        color = primary400,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Shown whatever the value, unlike year and rating. For example, 3 renders as "3
                // temporadas".
                Text(
                    text = "${series.totalSeasons} temporadas",
                    color = textSecondary,
                    fontSize = 14.sp
                )
            }
            // A blank or whitespace-only description skips both the spacer and the text. This
            // leaves no empty gap under the metadata row.
            if (series.description.isNotBlank()) {
                Spacer(Modifier.height(12.dp))
                Text(
                    text = series.description,
                    color = textSecondary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

}
