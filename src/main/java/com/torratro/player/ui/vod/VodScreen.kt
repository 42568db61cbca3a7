/*
 * Renders the movies screen. VodScreen collects the view model's state, maps each movie to a
 * Poster and hands everything to MediaRailGridLayout, which takes all of its data and callbacks as
 * parameters and keeps no state of its own. The layout reads the device profile and builds one of
 * two arrangements. Phones get a header, an optional search field, a horizontal chip row and a
 * poster grid. Other devices get a header with search, a left category rail and a poster grid.
 * Category taps and search edits only call back up, and the screen redraws when new state arrives;
 * chips, rail items and tiles each track their own focus so D-pad movement gets visible colours,
 * borders and scaling.
 */
package com.torratro.player.ui.vod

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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.torratro.player.data.api.CategoryData
import com.torratro.player.ui.theme.TorratroDimens
import com.torratro.player.ui.theme.rememberDeviceProfile

/**
 * Turns the view model's movie list into Posters. The subtitle is the year as text when it is
 * positive, otherwise the fixed word Movie, so year 1999 gives "1999" and year 0 gives "Movie".
 * onVodClick receives the Poster id, which is the movie's id.
 */
@Composable
fun VodScreen(
    onVodClick: (Int) -> Unit,
    viewModel: VodViewModel = hiltViewModel()
) {
    // collectAsState recomposes this screen on every state emission, so any change to loading,
    // error, category, search or the list redraws the whole layout below.
    val state by viewModel.state.collectAsState()
    // itemCount and posters both come from state.vods, so the header badge and the All count
    // always equal the number of tiles in the grid.
    MediaRailGridLayout(
        title = "MOVIES",
        itemCount = state.vods.size,
        isLoading = state.isLoading,
        error = state.error,
        categories = state.categories,
        selectedCategoryId = state.selectedCategoryId,
        onSelectCategory = viewModel::selectCategory,
        posters = state.vods.map { v ->
            Poster(v.id, v.title, if (v.year > 0) "${v.year}" else "Movie", v.posterUrl)
        },
        emptyLabel = "No movies in this category.",
        searchQuery = state.searchQuery,
        onSearch = viewModel::search,
        onClickItem = onVodClick,
    )
}

/* ════════════════════════════════════════════════════════════════════════════
   Shared layout — category rail + poster grid.
   • Phone: horizontal scrollable chip row + bare poster grid
   • Tablet/TV: left sidebar rail + bare poster grid
   ════════════════════════════════════════════════════════════════════════════ */

@Composable
fun MediaRailGridLayout(
    title: String,
    itemCount: Int,
    isLoading: Boolean,
    error: String?,
    categories: List<CategoryData>,
    selectedCategoryId: Int?,
    onSelectCategory: (Int?) -> Unit,
    posters: List<Poster>,
    emptyLabel: String,
    searchQuery: String = "",
    onSearch: ((String) -> Unit)? = null,
    onClickItem: (Int) -> Unit
) {
    // The profile and the three sizes derived from it are read once per composition and shared by
    // both arrangements; gridCols fixes the column count and gap the horizontal spacing between
    // tiles.
    val profile  = rememberDeviceProfile()
    val gridCols = TorratroDimens.gridColumns(profile)
    val hPad     = TorratroDimens.screenPadding(profile)
    val gap      = TorratroDimens.cardSpacing(profile)

    Box(modifier = Modifier
        .fillMaxSize()
        .background(BG_PRIMARY)
    ) {
        // Only the isPhone flag picks the arrangement; every other profile, TV or not, gets the
        // side rail.
        if (profile.isPhone) {
            /* ── Phone: category chips on top ──────────────────────── */
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = hPad, vertical = 10.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier
                        .width(3.dp).height(20.dp)
                        .background(ACCENT_GOLD)
                    )
                    Spacer(Modifier.width(10.dp))
                    Text(title, color = TEXT_PRIMARY, fontSize = 16.sp,
                        fontWeight = FontWeight.Black, letterSpacing = 1.5.sp)
                    Spacer(Modifier.width(8.dp))
                    Text("$itemCount", color = ACCENT_GOLD, fontSize = 12.sp,
                        fontWeight = FontWeight.ExtraBold,
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(ACCENT_GOLD.copy(alpha = 0.12f))
                            .padding(horizontal = 7.dp, vertical = 2.dp))
                }
                Spacer(Modifier.height(10.dp))
                // The search field appears only when a callback is passed; a searchQuery without
                // onSearch shows nothing.
                if (onSearch != null) {
                    SearchField(searchQuery, onSearch, Modifier.fillMaxWidth())
                    Spacer(Modifier.height(10.dp))
                }
                // On phones the whole chip row, All included, is skipped when there are no
                // categories; the rail in the other arrangement has no such check and always shows
                // All.
                if (categories.isNotEmpty()) {
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        contentPadding = PaddingValues(horizontal = 2.dp)
                    ) {
                        item {
                            // All carries the item count and is selected when no category id is
                            // set, and tapping it sends null back up. Category chips pass a null
                            // count, so they show no number.
                            PhoneMediaChip("All", itemCount, selectedCategoryId == null) {
                                onSelectCategory(null)
                            }
                        }
                        // Compose lazy layouts throw on a repeated key, so category ids must be
                        // unique or the row fails at runtime.
                        items(categories, key = { it.id }) { category ->
                            PhoneMediaChip(category.name, null, category.id == selectedCategoryId) {
                                onSelectCategory(category.id)
                            }
                        }
                    }
                    Spacer(Modifier.height(10.dp))
                }
                Box(modifier = Modifier.fillMaxSize()) {
                    // Order matters here: loading hides any error, and an error hides both the
                    // empty label and the grid.
                    when {
                        isLoading -> Center("Se încarcă…")
                        error != null -> Center(error, isError = true)
                        posters.isEmpty() -> Center(emptyLabel)
                        else -> LazyVerticalGrid(
                            columns = GridCells.Fixed(gridCols),
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(bottom = 24.dp),
                            verticalArrangement = Arrangement.spacedBy(gap + 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(gap)
                        ) {
                            // Rows are spaced 4dp more than columns, so a gap of 12dp puts rows
                            // 16dp apart. Keying tiles by id keeps each tile's focus and animation
                            // state with its movie when the list changes order.
                            items(posters, key = { it.id }) { poster ->
                                PosterTile(poster) { onClickItem(poster.id) }
                            }
                        }
                    }
                }
            }
        } else {
            /* ── Tablet / TV: category rail left + grid right ──────── */
            val railWidth = if (profile.isTv) 260.dp else 220.dp
            // The rail is 260dp on TV and 220dp on other non-phone devices, and the grid takes the
            // width left after the 18dp spacer, so a wider rail narrows each of the fixed grid
            // columns.
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(20.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier
                        .width(3.dp).height(28.dp)
                        .background(ACCENT_GOLD)
                    )
                    Spacer(Modifier.width(12.dp))
                    Text(title, color = TEXT_PRIMARY, fontSize = 22.sp,
                        fontWeight = FontWeight.Black, letterSpacing = 1.5.sp)
                    Spacer(Modifier.width(10.dp))
                    Text("$itemCount", color = ACCENT_GOLD, fontSize = 13.sp,
                        fontWeight = FontWeight.ExtraBold,
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(ACCENT_GOLD.copy(alpha = 0.12f))
                            .padding(horizontal = 8.dp, vertical = 3.dp))
                    // The field has a fixed 280dp width here, so the weighted spacer after it
                    // takes the remaining space and pushes the TV hint to the right edge.
                    if (onSearch != null) {
                        Spacer(Modifier.width(16.dp))
                        SearchField(searchQuery, onSearch, Modifier.width(280.dp))
                    }
                    Spacer(Modifier.weight(1f))
                    if (profile.isTv) {
                        Text("OK = deschide  ·  D-Pad = navigare",
                            color = TEXT_MUTED, fontSize = 11.sp)
                    }
                }
                Spacer(Modifier.height(16.dp))
                // fillMaxSize lets both the rail and the grid stretch to all the height left below
                // the header.
                Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) {
                    /* Category sidebar */
                    Column(modifier = Modifier
                        .fillMaxHeight()
                        .width(railWidth)
                        .clip(RoundedCornerShape(14.dp))
                        .background(BG_RAIL)
                        .border(1.dp, BORDER_DEF, RoundedCornerShape(14.dp))
                        .padding(vertical = 10.dp)
                    ) {
                        // The rail scrolls on its own, separately from the grid, so a long
                        // category list never moves the posters.
                        LazyColumn {
                            item {
                                CategoryRailItem("All", itemCount, selectedCategoryId == null) {
                                    onSelectCategory(null)
                                }
                            }
                            items(categories, key = { it.id }) { category ->
                                CategoryRailItem(category.name, null, category.id == selectedCategoryId) {
                                    onSelectCategory(category.id)
                                }
                            }
                        }
                    }
                    Spacer(Modifier.width(18.dp))
                    /* Poster grid */
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Same precedence as the phone branch: loading, then error, then empty,
                        // then the grid.
                        when {
                            isLoading -> Center("Loading…")
                            error != null -> Center(error, isError = true)
                            posters.isEmpty() -> Center(emptyLabel)
                            else -> LazyVerticalGrid(
                                columns = GridCells.Fixed(gridCols),
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(bottom = 24.dp),
                                verticalArrangement = Arrangement.spacedBy(gap + 4.dp),
                                horizontalArrangement = Arrangement.spacedBy(gap)
                            ) {
                                items(posters, key = { it.id }) { poster ->
                                    PosterTile(poster) { onClickItem(poster.id) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Filters the list by title as the view model's search does. */
@Composable
private fun SearchField(query: String, onSearch: (String) -> Unit, modifier: Modifier) {
    // Each keystroke goes straight to onSearch, and the field shows only the query passed back in,
    // so typed text appears once the caller's state echoes it. The caller decides how the list is
    // filtered.
    OutlinedTextField(value = query, onValueChange = onSearch, modifier = modifier, singleLine = true,
        placeholder = { Text("Caută", color = TEXT_MUTED, fontSize = 13.sp) },
        leadingIcon = { Icon(Icons.Filled.Search, null, tint = TEXT_MUTED) },
        textStyle = TextStyle(color = TEXT_PRIMARY, fontSize = 13.sp))
}

/**
 * Fills the space and centres one status message; isError switches the text from muted grey to a
 * light red.
 */
@Composable
private fun Center(msg: String, isError: Boolean = false) {
    Box(Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center) {
        Text(msg,
            color = if (isError) Color(0xFFE57373) else TEXT_MUTED,
            fontSize = 13.sp)
    }
}

/* ── Reusable cell composables ─────────────────────────────────────────────── */

@Composable
private fun PhoneMediaChip(
    label: String,
    count: Int?,
    selected: Boolean,
    onClick: () -> Unit
) {
    // One remembered interaction source feeds both clickable and the focus reader, so D-pad focus
    // on the chip flips focused and recomposes only this chip.
    val src = remember { MutableInteractionSource() }
    val focused by src.collectIsFocusedAsState()
    // Selection wins over focus: a selected chip stays gold with no border even when focused, and
    // only a focused, unselected chip gets the dark fill and the 2dp gold border. With indication
    // set to null, these colours are the only press and focus feedback.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(when { selected -> ACCENT_GOLD; focused -> Color(0xFF1E2230); else -> BG_CARD })
            .border(if (focused && !selected) 2.dp else 0.dp,
                if (focused && !selected) ACCENT_GOLD else Color.Transparent, RoundedCornerShape(20.dp))
            .clickable(interactionSource = src, indication = null, onClick = onClick)
            .padding(horizontal = 13.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        Text(label, color = if (selected) Color.Black else TEXT_PRIMARY,
            fontSize = 12.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
            maxLines = 1)
        if (count != null) {
            Text("$count",
                color = if (selected) Color.Black.copy(alpha = 0.7f) else TEXT_MUTED,
                fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

@Composable
private fun CategoryRailItem(
    label: String,
    count: Int?,
    selected: Boolean,
    onClick: () -> Unit
) {
    val src = remember { MutableInteractionSource() }
    val focused by src.collectIsFocusedAsState()
    // Here focus wins over selection, the reverse of the phone chip. A focused item is gold with
    // black text, and a selected but unfocused one is dark with gold text, so the D-pad cursor
    // stays visible even on the current category.
    val bg = when {
        focused  -> ACCENT_GOLD
        selected -> Color(0xFF1E2230)
        else     -> Color.Transparent
    }
    val textColor = when {
        focused  -> Color.Black
        selected -> ACCENT_GOLD
        else     -> TEXT_PRIMARY
    }
    // The first padding comes before clip and background, so each pill is inset 8dp from the rail
    // edges with 4dp between items; the second padding sets the size of the coloured, clickable
    // area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 2.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(bg)
            .clickable(interactionSource = src, indication = null, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all free width and lets it ellipsize, which keeps any count
        // pinned to the right.
        Text(label,
            modifier = Modifier.weight(1f),
            color = textColor,
            fontSize = 13.sp,
            fontWeight = if (selected || focused) FontWeight.Bold else FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1)
        if (count != null) {
            Text("$count",
                color = if (focused) Color.Black.copy(alpha = 0.7f) else TEXT_MUTED,
                fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * Focus scales the tile from 1 to 1.08 over 160ms through the graphics layer. That changes only
 * drawing, not measured size, so neighbouring tiles don't move and a focused tile may draw over
 * the gap.
 */
@Composable
private fun PosterTile(poster: Poster, onClick: () -> Unit) {
    val src = remember { MutableInteractionSource() }
    val focused by src.collectIsFocusedAsState()
    val scale by animateFloatAsState(
        targetValue = if (focused) 1.08f else 1f,
        animationSpec = tween(160), label = "posterScale")

    Column(
        modifier = Modifier
            .graphicsLayer(scaleX = scale, scaleY = scale)
            .clickable(interactionSource = src, indication = null, onClick = onClick)
    ) {
        // Width fills the grid cell and height follows a 2:3 ratio, so a 120dp cell gives a 180dp
        // poster. The 3dp gold border appears only while focused.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f / 3f)
                .clip(RoundedCornerShape(12.dp))
                .background(BG_CARD)
                .border(if (focused) 3.dp else 0.dp,
                    if (focused) ACCENT_GOLD else Color.Transparent,
                    RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            // A blank url, including one made only of spaces, shows the movie icon instead of
            // loading an image. Crop fills the 2:3 frame and trims images of any other shape.
            if (poster.url.isNotBlank()) {
                AsyncImage(
                    model = poster.url,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Icon(Icons.Filled.Movie, null,
                    modifier = Modifier.size(40.dp), tint = TEXT_MUTED)
            }
        }
        Spacer(Modifier.height(6.dp))
        // The title is cut to one line with an ellipsis and turns gold on focus; the subtitle
        // below has no line limit.
        Text(poster.title,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = if (focused) ACCENT_GOLD else TEXT_PRIMARY,
            fontSize = 12.sp, fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis, maxLines = 1)
        Text(poster.subtitle,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = TEXT_MUTED, fontSize = 11.sp)
    }
}

/* ── Colour aliases ─────────────────────────────────────────────────────────── */
private val BG_PRIMARY   = Color(0xFF06070B)
/**
 * These private colours are shared by the composables in this file; BG_RAIL and BORDER_DEF are
 * used only by the tablet and TV category rail.
 */
private val BG_RAIL      = Color(0xFF0C0E14)
private val BG_CARD      = Color(0xFF14171F)
private val BORDER_DEF   = Color(0xFF22252E)
private val ACCENT_GOLD  = Color(0xFFD4AF37)
private val TEXT_PRIMARY = Color.White
private val TEXT_MUTED   = Color(0xFF6B6B72)
