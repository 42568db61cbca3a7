/*
 * Renders the detail screen of a series. SeriesDetailScreen loads the series through the view
 * model and shows a spinner or an error while there is nothing to show. Otherwise it lays out a
 * scrolling list of a header, season accordion headers and the episode rows of the one selected
 * season. The header is PhoneSeriesHeader on phones and WideSeriesHeader elsewhere; both read the
 * same SeriesData and favorite flag and send favorite toggles back to the view model. Episode rows
 * and season headers track their own focus through an interaction source and show it by scale,
 * tint or border, because their click ripple is turned off.
 */
@file:JvmName("SeriesDetailScreenKt")

package app.series

import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import com.torratro.player.ui.theme.DeviceType
import app.selection.SeriesSelectionState
import coil.compose.AsyncImage
import app.selection.selectionState
import com.torratro.player.data.api.SeriesData
import com.torratro.player.data.api.VodData
import com.torratro.player.ui.series.SeriesDetailViewModel
import java.util.TreeMap
import app.series.SeriesDetailState as SeriesDetailUiState

/**
 * Palette shared by every composable in this file; backgroundColor also ends the header gradients,
 * so the images fade into the page.
 */
private val backgroundColor: Color = Color(0xFF050B14)
private val cardColor: Color = Color(0xFF0D1421)
private val accentColor: Color = Color(0xFF3B82F6)
private val mutedTextColor: Color = Color(0xFF6B7C93)
private val secondaryTextColor: Color = Color(0xFFB8C5D6)

/**
 * Placeholder that SeriesDetailScreen shows as the only item after the header when the episode
 * list yields no season group, so the page never ends blank under the header; it takes no
 * parameters and its text is fixed.
 */
@Composable
fun EmptyEpisodes(): Unit {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(
            text = "Niciun episod disponibil",
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = "Furnizorul nu a returnat episoade pentru acest serial. Încearcă din nou mai târziu sau alege alt serial.",
            color = secondaryTextColor,
            fontSize = 13.sp,
            lineHeight = 18.sp,
        )
    }
    return
}

/**
 * Draws one clickable episode row: a thumbnail with an episode-number badge, the title, optional
 * minutes and description, and a play icon. While focused, the row grows to 1.05 times over 180 ms
 * and gains a tinted background and a 2 dp accent border. Only the row given a non-null requester
 * can receive SeriesDetailScreen's initial focus request.
 */
@Composable
fun EpisodeRow(data: VodData, requester: FocusRequester?, onClick: () -> Unit): Unit {
    // The same source is passed to clickable below, so the clickable's focus events drive the
    // focused flag; each row remembers its own source, so rows do not share focus state.
    val source: MutableInteractionSource = remember { MutableInteractionSource() }
    val focused: Boolean by source.collectIsFocusedAsState()
    // Scale eases from 1.0 to 1.05 when the row gains focus and back when it loses it, with no
    // start delay.
    val scale: Float by animateFloatAsState(
        targetValue = if (focused) 1.05f else 1.0f,
        animationSpec = tween(180, 0, EaseOutCubic),
        label = "epScale",
    )
    // Modifier order matters here. The requester is attached only when one is given. The
    // graphics-layer scale applies to everything drawn after it, and as a draw-time transform it
    // leaves the measured size alone, so neighbouring rows do not move. When unfocused the border
    // is zero width and transparent. With the ripple off, scale, tint and border are the only
    // focus feedback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (requester != null) Modifier.focusRequester(requester) else Modifier)
            .graphicsLayer { scaleX = scale; scaleY = scale }
            .background(if (focused) accentColor.copy(alpha = 0.08f) else Color.Transparent)
            .border(
                width = if (focused) 2.dp else 0.dp,
                color = if (focused) accentColor else Color.Transparent,
                shape = RoundedCornerShape(10.dp),
            )
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Fixed 90 by 52 dp thumbnail slot; the card color shows through when there is no poster
        // or while it loads.
        Box(
            modifier = Modifier
                .size(width = 90.dp, height = 52.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(cardColor),
            contentAlignment = Alignment.Center,
        ) {
            // A blank poster URL skips the image request entirely, leaving only the card
            // background and the badge.
            if (data.posterUrl.isNotBlank()) {
                AsyncImage(
                    model = data.posterUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            // The badge is declared after the image so it draws on top, pinned to the bottom-left
            // corner; for episodeNumber 3 it reads E3.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(4.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color(0xCC000000))
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = "E" + data.episodeNumber,
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        // Weight 1 lets the text column take whatever width the thumbnail and play icon leave.
        Column(
            modifier = Modifier.weight(1.0f),
            verticalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            Text(
                text = data.title,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Minutes are shown only for a positive duration, which is divided by 60. An
                // integer duration of 2700 shows 45 min, while anything from 1 to 59 shows 0 min.
                if (data.duration > 0) {
                    val minutes = data.duration / 60
                    Text(
                        text = "$minutes min",
                        color = mutedTextColor,
                        fontSize = 12.sp,
                    )
                }
                // The description takes the remaining row width and is cut to one line with an
                // ellipsis.
                if (data.description.isNotBlank()) {
                    Text(
                        text = data.description,
                        color = secondaryTextColor,
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1.0f),
                    )
                }
            }
        }
        // The play icon turns from muted to accent with focus; it is decorative, and the whole row
        // handles the click.
        Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (!focused) mutedTextColor else accentColor,
        )
    }
    return
}

/**
 * Phone header laid out as a stacked column: a full-width 16:9 backdrop with a fade at its bottom
 * and a back pill on top, then the title with a favorite button, a metadata line and up to four
 * lines of description. It keeps no state: the favorite icon follows isFavorite, and both actions
 * go straight to the given callbacks.
 */
@Composable
@JvmName("phoneSeriesHeader")
fun PhoneSeriesHeader(
    data: SeriesData,
    isFavorite: Boolean,
    onBack: () -> Unit,
    onFavorite: () -> Unit,
): Unit {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // The backdrop falls back to the poster when the backdrop URL is blank, and the chosen
            // string goes through imageUrlOrNull before reaching the image loader. 1.7777778 is
            // the 16:9 ratio, so a 360 dp wide screen gets an image about 202.5 dp tall.
            AsyncImage(
                model = imageUrlOrNull(
                    data.backdropUrl.ifBlank { data.posterUrl }
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7777778f),
                contentScale = ContentScale.Crop,
            )
            // An 80 dp gradient from transparent to the page color, drawn over the bottom of the
            // image, blends it into the details column below.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(Color.Transparent, backgroundColor),
                        )
                    ),
            )
            // In the back pill, clip comes before the background and clickable, so both the fill
            // and the touch area follow the rounded shape; the click calls onBack directly.
            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(8.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color(0x88000000))
                    .focusBorder(RoundedCornerShape(20.dp), accentColor)
                    .clickable(onClick = onBack)
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.White,
                )
                Text(
                    text = " Înapoi",
                    color = Color.White,
                    fontSize = 13.sp,
                )
            }
        }
        Column(
            modifier = Modifier
                .background(backgroundColor)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 keeps the favorite button at the end of the row however long the title
                // is; the title stops at two lines.
                Text(
                    text = data.title,
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1.0f),
                )
                // The header never flips the heart itself; it switches between filled and outlined
                // only when the caller passes a new isFavorite.
                IconButton(
                    onClick = onFavorite,
                    modifier = Modifier.focusBorder(RoundedCornerShape(24.dp), accentColor),
                ) {
                    Icon(
                        imageVector = if (isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                        contentDescription = null,
                        tint = Color.White,
                    )
                }
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Each metadata item appears only when positive, so a zero year, season count or
                // rating is left out rather than shown as 0.
                if (data.year > 0) {
                    Text(
                        text = data.year.toString(),
                        color = mutedTextColor,
                        fontSize = 13.sp,
                    )
                }
                if (data.totalSeasons > 0) {
                    Text(
                        text = data.totalSeasons.toString() + " sezoane",
                        color = mutedTextColor,
                        fontSize = 13.sp,
                    )
                }
                // String.format uses the default locale, so a rating of 7.86 shows as 7.9, or as
                // 7,9 where the locale uses a decimal comma.
                if (data.rating > 0.0) {
                    Text(
                        text = String.format("⭐ %.1f", data.rating),
                        color = accentColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            if (data.description.isNotBlank()) {
                Text(
                    text = data.description,
                    color = secondaryTextColor,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                    maxLines = 4,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
    return
}

/**
 * Clickable header of one season in the accordion, showing a chevron, the season label and the
 * episode count. It only reports clicks; the caller decides whether it is expanded. An expanded
 * header gets a solid accent fill, a bold label and a chevron turned 180 degrees.
 */
@Composable
fun SeasonAccordionHeader(
    season: Int,
    episodeCount: Int,
    expanded: Boolean,
    onClick: () -> Unit,
): Unit {
    val source: MutableInteractionSource = remember { MutableInteractionSource() }
    val focused: Boolean by source.collectIsFocusedAsState()
    // The chevron angle animates between 0 and 180 degrees with the default animation spec, so it
    // points down when collapsed and up when expanded.
    val chevron: Float by animateFloatAsState(
        targetValue = if (expanded) 180.0f else 0.0f,
        label = "seasonChev",
    )
    // Expanded takes priority over focused for the background. A focused expanded header keeps the
    // solid accent fill and only gains the 2 dp border, while a focused collapsed one gets an 18
    // percent accent tint.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 2.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = if (expanded) {
                    accentColor
                } else if (focused) {
                    accentColor.copy(alpha = 0.18f)
                } else {
                    Color.Transparent
                },
            )
            .border(
                width = if (focused) 2.dp else 0.dp,
                color = if (focused) accentColor else Color.Transparent,
                shape = RoundedCornerShape(8.dp),
            )
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = onClick,
            )
            .padding(start = 14.dp, top = 13.dp, end = 10.dp, bottom = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .rotate(chevron),
            tint = if (expanded) Color.White else mutedTextColor,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "Sezon $season",
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = if (expanded) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1.0f),
        )
        // The count is the size of the season's episode list as given by the caller, for example
        // 10 ep.
        Text(
            text = "$episodeCount ep.",
            color = if (expanded) Color.White.copy(alpha = 0.85f) else mutedTextColor,
            fontSize = 13.sp,
        )
    }
    return
}

/**
 * Screen entry point. It loads the series for seriesId, shows a spinner while loading and an error
 * with a back button when no series came back. Otherwise it groups the episodes by season in
 * ascending order and expands one season at a time. Playing an episode passes its id to
 * onEpisodePlay; back goes to onBack and favorite toggles go to the view model.
 */
@Composable
fun SeriesDetailScreen(
    seriesId: Int,
    onEpisodePlay: (Int) -> Unit,
    onBack: () -> Unit,
    viewModel: SeriesDetailViewModel?,
): Unit {
    // A passed-in view model takes precedence; otherwise one is obtained through Hilt for the
    // current owner.
    val viewModel = viewModel ?: hiltViewModel()
    // Each new state emitted by the view model recomposes the screen.
    val state: SeriesDetailUiState by viewModel.state.collectAsState()
    val selection: SeriesSelectionState = selectionState()
    // Keyed on seriesId, so load runs when the screen enters and again only if the id changes, not
    // on each recomposition.
    LaunchedEffect(seriesId) {
        viewModel.load(seriesId)
        return@LaunchedEffect
    }
    // While loading, nothing below this return is composed, including the season selection, so
    // that state is created only once loading ends.
    if (state.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = accentColor)
        }
        return
    }
    val series: SeriesData? = state.series
    // Not loading and no series counts as failure: the view model's error text is shown when
    // present, otherwise a fixed message.
    if (series == null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = state.error ?: "Eroare la încărcarea serialului.",
                    modifier = Modifier.padding(24.dp),
                    color = Color(0xFFE57373),
                    fontSize = 14.sp,
                )
                TextButton(onClick = onBack) {
                    Text("Înapoi")
                }
            }
        }
        return
    }
    // groupBy keeps list order within each season, and the TreeMap then orders seasons by number.
    // Episodes S2E1, S1E1, S1E2 give season 1 then season 2, with season 1 holding S1E1 then S1E2
    // as they appeared; episodes are not re-sorted by episode number.
    val bySeason: Map<Int, List<VodData>> = state.episodes.groupBy { it.seasonNumber }
    val sortedSeasons: TreeMap<Int, List<VodData>> = TreeMap(bySeason)
    // The lowest season number opens first. With no episodes there is no key, and the default 1 is
    // used, which matches no season group.
    val initialSeason: Int = sortedSeasons.keys.firstOrNull() ?: 1
    // Remembered per seriesId, so the initial value is taken only once for a series. Later changes
    // to the episode list do not move the selection, even if the chosen season disappears.
    var selectedSeason: Int by remember(seriesId) { mutableStateOf(initialSeason) }
    // One requester is shared and attached only to the first row of the expanded season.
    val requester: FocusRequester = remember { FocusRequester() }
    // Move focus to the first episode once the episode list is available.
    LaunchedEffect(seriesId, state.episodes.size) {
        // When no episodes of the selected season are shown, no row carries the requester, so
        // focus is not requested. The effect reruns when the episode count changes, which moves
        // focus back to the first row once episodes arrive.
        if (sortedSeasons.containsKey(selectedSeason)) {
            // selectedSeason is not a key of this effect, so picking another season does not move
            // focus to that season's first row.
            requester.requestFocus()
        }
        return@LaunchedEffect
    }
    // The list holds a header item, then either the empty-episodes placeholder or, for each season
    // in ascending order, a header item. Only the expanded season adds episode rows after its
    // header, so each collapsed season contributes one item.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
    ) {
        item {
            // selectionState decides the layout: isPhone selects the stacked header, and anything
            // else gets the wide overlay header, which also receives the selection so it can size
            // itself for TV.
            if (selection.isPhone()) {
                PhoneSeriesHeader(
                    data = series,
                    isFavorite = state.isFavorite,
                    onBack = onBack,
                    onFavorite = { viewModel.toggleFavorite() },
                )
            } else {
                WideSeriesHeader(
                    data = series,
                    isFavorite = state.isFavorite,
                    selection = selection,
                    onBack = onBack,
                    onFavorite = { viewModel.toggleFavorite() },
                )
            }
        }
        // sortedSeasons is empty only when the episode list is empty, since every episode lands in
        // some group.
        if (sortedSeasons.isEmpty()) {
            item {
                EmptyEpisodes()
            }
        }
        for ((season, episodesForSeason) in sortedSeasons) {
            item {
                // Clicking a header makes that season the selected one. Clicking the already
                // expanded header sets the same value, so it stays open, and while seasons exist
                // one of them is always expanded.
                SeasonAccordionHeader(
                    season = season,
                    episodeCount = episodesForSeason.size,
                    expanded = selectedSeason == season,
                    onClick = {
                        selectedSeason = season
                        return@SeasonAccordionHeader
                    },
                )
            }
            // Only the selected season emits episode items, so switching seasons replaces one
            // block of rows with another.
            if (selectedSeason == season) {
                // The requester goes to the row holding the same instance as the list's first
                // element, compared by reference rather than equality; each row's click reports
                // its episode id.
                items(episodesForSeason) { episode ->
                    EpisodeRow(
                        data = episode,
                        requester = if (episode === episodesForSeason.first()) requester else null,
                        onClick = {
                            onEpisodePlay(episode.id)
                            return@EpisodeRow
                        },
                    )
                    return@items
                }
            }
        }
    }
    return
}

/**
 * Header for non-phone layouts: a fixed-height box with the backdrop or a plain card fill and a
 * darkening gradient. A back pill sits at the top; title, metadata, description and a labelled
 * favorite button sit at the bottom. On TV it is 340 rather than 280 dp tall, the title is 30
 * rather than 24 sp, and the description is capped at 70 rather than 90 percent of the width.
 */
@Composable
@JvmName("wideSeriesHeader")
fun WideSeriesHeader(
    data: SeriesData,
    isFavorite: Boolean,
    selection: SeriesSelectionState,
    onBack: () -> Unit,
    onFavorite: () -> Unit,
): Unit {
    // Only DeviceType.TV counts as TV; any other device type gets the smaller sizes.
    val isTv: Boolean = selection.deviceType == DeviceType.TV
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (isTv) 340.dp else 280.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        val backdrop: String? = imageUrlOrNull(
            data.backdropUrl.ifBlank { data.posterUrl }
        )
        // When imageUrlOrNull returns null, the image is skipped and the card color fills the box,
        // so the gradient and text still sit on a dark backdrop.
        if (backdrop != null) {
            AsyncImage(
                model = backdrop,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(cardColor),
            )
        }
        // A three-stop gradient covers the whole box, from a faint dark tint at the top to the
        // page color at the bottom, so the text anchored at the bottom stays readable and the
        // header merges into the list.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color(0x33000000),
                            Color(0x99050B14),
                            backgroundColor,
                        ),
                    )
                ),
        )
        // Same back pill as on phones, with more padding and an explicit gap between the icon and
        // the label.
        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(16.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(Color(0x88000000))
                .focusBorder(RoundedCornerShape(20.dp), accentColor)
                .clickable(onClick = onBack)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color.White,
            )
            Text(
                text = "Înapoi",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                text = data.title,
                color = Color.White,
                fontSize = if (isTv) 30.sp else 24.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (data.year > 0) {
                    Text(
                        text = data.year.toString(),
                        color = mutedTextColor,
                        fontSize = 13.sp,
                    )
                }
                if (data.totalSeasons > 0) {
                    Text(
                        text = data.totalSeasons.toString() + " sezoane",
                        color = mutedTextColor,
                        fontSize = 13.sp,
                    )
                }
                // The rating badge has no star and is formatted with the default locale to one
                // decimal, so 8.0 stays 8.0.
                if (data.rating > 0.0) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(accentColor)
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                    ) {
                        Text(
                            text = String.format("%.1f", data.rating),
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
            if (data.description.isNotBlank()) {
                Text(
                    text = data.description,
                    color = secondaryTextColor,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.fillMaxWidth(if (isTv) 0.7f else 0.9f),
                )
            }
            // Focus tracking for the favorite button, remembered inside the column so it lives as
            // long as this header is composed.
            val source: MutableInteractionSource = remember { MutableInteractionSource() }
            val focused: Boolean by source.collectIsFocusedAsState()
            val scale: Float by animateFloatAsState(
                targetValue = if (focused) 1.05f else 1.0f,
                animationSpec = tween(180, 0, EaseOutCubic),
                label = "favScale",
            )
            // Favorite takes priority over focus for the fill, so a favorited button stays solid
            // accent. Focus swaps the 1 dp outline for a 2 dp accent border and scales the button
            // to 1.05.
            Row(
                modifier = Modifier
                    .graphicsLayer { scaleX = scale; scaleY = scale }
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        if (isFavorite) {
                            accentColor
                        } else if (focused) {
                            accentColor.copy(alpha = 0.2f)
                        } else {
                            Color(0xFF152033)
                        }
                    )
                    .border(
                        width = if (focused) 2.dp else 1.dp,
                        color = if (focused) accentColor else Color(0xFF1E2A42),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .clickable(
                        interactionSource = source,
                        indication = null,
                        onClick = onFavorite,
                    )
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Icon(
                    imageVector = if (isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = if (isFavorite) Color.White else secondaryTextColor,
                )
                // The label and icon both follow isFavorite, so they change only after the caller
                // supplies the new flag.
                Text(
                    text = if (isFavorite) "La favorite" else "Adaugă la favorite",
                    color = if (isFavorite) Color.White else secondaryTextColor,
                    fontSize = 13.sp,
                )
            }
        }
    }
    return
}
