/*
 * Builds the live TV screen from the channels view model, under the JVM class name
 * ChannelsScreenKt. ChannelsScreen collects the state, keeps the picked channel, the category
 * counts and the programme data in remembered holders filled by launched effects, then shows a
 * loading, error, empty or two-pane screen. Width decides the pane layout: tablet from 600 dp,
 * phone below, and both share ChannelPreview, NowProgramLine and the programme cards. Picking a
 * channel only moves the preview, opening one calls onSelect, and past programmes go through
 * onCatchup only for channels with an archive.
 */
@file:JvmName("ChannelsScreenKt")

package app.ui.channels

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.compose.wrappers.ActionLambda
import app.player.ui.PlayerEffect
import com.torratro.player.data.api.CategoryData
import com.torratro.player.data.api.ChannelData
import com.torratro.player.ui.channels.ChannelsViewModel
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

/**
 * Fixed text colours used by the rows and headers below, beside the palette colours.
 */
val mutedTextColor = Color(0xFF8A93A6)
val ColorLightGray = Color(0xFFB0B8C8)
val titleColor = Color.White

/** Lazy-list key of a category header ("h_5") or another prefixed item. */
fun keyFor(id: Int, prefix: String): String = prefix + id

/** The stream the preview plays: the first active HLS stream, else the first active one. */
fun pickStreamUrl(channel: ChannelData): String? {
    // A null stream list becomes empty, so a channel without streams gives null rather than
    // failing.
    val active = channel.streams?.filter { it.isActive }.orEmpty()
    // HLS wins among active streams: active streams [A non-HLS, B hls] pick B, [A] alone picks A,
    // and no active stream gives null.
    return (active.firstOrNull { it.streamFormat == "hls" } ?: active.firstOrNull())?.url
}

/**
 * Live TV (route `channels`): categories with their channels, the picked channel's preview and
 * programmes. onSelect opens the player for a channel id; past programmes of channels with an
 * archive open as catch-up through the same route.
 */
@Composable
fun ChannelsScreen(onSelect: (Int) -> Unit, onBack: () -> Unit, viewModel: ChannelsViewModel?) {
    // A view model handed in is used as it is; otherwise Hilt supplies one.
    val vm = viewModel ?: hiltViewModel<ChannelsViewModel>()
    // uiState is passed to the effects so they read the latest value when they run; state is this
    // composition's copy, used for drawing.
    val uiState = vm.state.collectAsState()
    val state = uiState.value
    val scope = rememberCoroutineScope()
    // No channel is picked at first; DefaultChannelEffect gets this holder and reruns whenever the
    // channel list changes.
    val selectedChannelId = remember { mutableStateOf<Int?>(null) }
    val categoryCounts = remember { mutableStateOf<Map<Int?, Int>>(emptyMap()) }
    val nowProgram = remember { mutableStateOf<NowProgram?>(null) }
    val programs = remember { mutableStateOf<List<EpgEntry2>>(emptyList()) }

    // Reruns when the channel list or the selected category changes; a change cancels the run in
    // progress before the next one starts.
    LaunchedEffect(state.channels, state.selectedCategoryId) { CategoryCountEffect(null, categoryCounts, uiState).invokeSuspend(Unit) }
    LaunchedEffect(state.channels) { DefaultChannelEffect(null, selectedChannelId, uiState).invokeSuspend(Unit) }
    // The picked id is looked up first in the loaded list, then in vm.xtreamCache when the list
    // lacks it; with no pick, channel stays null.
    val channel = state.channels.firstOrNull { it.id == selectedChannelId.value }
        ?: selectedChannelId.value?.let { vm.xtreamCache.channel(it) }
    // Keyed on the id, not the object, so a new ChannelData for the same channel does not restart
    // ProgramLoader.
    LaunchedEffect(channel?.id) { ProgramLoader(channel, nowProgram, programs, vm) }

    // Remembered per view model, so the layouts get the same callback across recompositions.
    val onCategorySelected = remember(vm) { @Suppress("UNCHECKED_CAST") (CategorySelector(vm, 0) as (Int?) -> Unit) }
    // Picking only moves the preview and never navigates; opening is a separate callback.
    val onChannelSelect: (Int) -> Unit = remember { { id -> selectedChannelId.value = id } }
    // The handler gets the composition's coroutine scope, which is cancelled when the screen
    // leaves; the id is cast back to Int before onSelect.
    val onCatchup = remember(vm, onSelect) { ChannelClickHandler(scope, vm, { id -> onSelect(id as Int) }, 0) }

    when {
        // The full-screen blocks show only while there are no channels; once channels exist,
        // loading and errors leave the layout on screen.
        state.isLoading && state.channels.isEmpty() -> LoadingBlock()
        state.error != null && state.channels.isEmpty() -> errorBlock(state.error)
        // The empty block needs both lists empty: categories without channels still draw the
        // layout with its category list.
        state.channels.isEmpty() && state.categories.isEmpty() -> EmptyBlock()
        else -> BoxWithConstraints(Modifier.fillMaxSize().background(ColorPalette.background)) {
            // For example, a 480 dp phone gets PhoneLiveLayout and an 800 dp tablet or TV gets
            // TabletLiveLayout.
            if (maxWidth >= 600.dp) {
                // onSelect is passed both as the open action and as the live-play action.
                TabletLiveLayout(state, channel, nowProgram.value, programs.value, categoryCounts.value, onCategorySelected, onChannelSelect, onSelect, onCatchup, onSelect)
            } else {
                PhoneLiveLayout(state, channel, nowProgram.value, programs.value, categoryCounts.value, onBack, onCategorySelected, onSelect, onChannelSelect, onCatchup, onSelect)
            }
        }
    }
}

/**
 * TV and tablet: the category accordion with channel rows on the left; the preview, the programme
 * airing now and the channel's programme strip on the right. Focusing a row previews its channel,
 * clicking it opens the player.
 */
@Composable
fun TabletLiveLayout(
    state: ChannelsState,
    channel: ChannelData?,
    nowProgram: NowProgram?,
    programs: List<EpgEntry2>,
    counts: Map<Int?, Int>,
    onCategorySelected: (Int?) -> Unit,
    onChannelSelect: (Int) -> Unit,
    onChannelOpen: (Int) -> Unit,
    onCatchup: (Int, EpgEntry2) -> Unit,
    onPlayLive: (Int) -> Unit,
) {
    // Which category is expanded is local to this layout, so it resets when the layout leaves
    // composition, for example when the width drops below 600 dp.
    val expanded = remember { mutableStateOf<Int?>(Int.MIN_VALUE) }
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // Keyed on isLoading, so focus is requested afresh each time loading starts or ends.
    LaunchedEffect(state.isLoading) { requestFocusAfterDelay(state, focusRequester) }
    // Each change of the selected category runs ScrollToFirstItem on this list's state.
    LaunchedEffect(state.selectedCategoryId) { ScrollToFirstItem(listState).scroll() }
    Row(Modifier.fillMaxSize()) {
        // A fixed 340 dp column; the right pane takes the remaining width through weight(1f).
        LazyColumn(
            state = listState,
            modifier = Modifier.width(340.dp).fillMaxHeight().background(ColorPalette.surface),
            content = LazyColumnContent(state, state.channels, counts, focusRequester, onCategorySelected, expanded, channel, onChannelSelect, onChannelOpen),
        )
        Column(Modifier.weight(1f).fillMaxHeight().padding(16.dp)) {
            // 70% of the pane width at 16:9; for example, a 600 dp pane gives a 420 × 236.25 dp
            // preview.
            ChannelPreview(channel, Modifier.fillMaxWidth(0.7f).aspectRatio(16f / 9f))
            Spacer(Modifier.height(12.dp))
            // The preview box is drawn even with no channel; the name, the now-line and the
            // programme strip need one.
            if (channel != null) {
                Text(channel.name, color = titleColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                NowProgramLine(nowProgram)
                Spacer(Modifier.height(12.dp))
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    content = LazyRowContent(programs, channel, catchupFor(channel, onCatchup), onPlayLive, 0),
                )
            }
        }
    }
}

/**
 * Phone: back and title, the preview with the programme strip, then the category sidebar beside
 * the channel list. Tapping a channel opens it, a long press previews it.
 */
@Composable
fun PhoneLiveLayout(
    state: ChannelsState,
    channel: ChannelData?,
    nowProgram: NowProgram?,
    programs: List<EpgEntry2>,
    counts: Map<Int?, Int>,
    onBack: () -> Unit,
    onCategorySelected: (Int?) -> Unit,
    onChannelOpen: (Int) -> Unit,
    onChannelSelect: (Int) -> Unit,
    onCatchup: (Int, EpgEntry2) -> Unit,
    onPlayLive: (Int) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Unlike the tablet layout, the phone keeps its own back button and title row.
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Înapoi", tint = titleColor) }
            Text("Canale TV", color = titleColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        // Here the preview is left out entirely until a channel is picked, so the lists move up.
        if (channel != null) {
            ChannelPreview(channel, Modifier.fillMaxWidth().aspectRatio(16f / 9f))
            Text(channel.name, color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 12.dp))
            NowProgramLine(nowProgram)
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(8.dp),
                content = LazyRowContent(programs, channel, catchupFor(channel, onCatchup), onPlayLive, 1),
            )
        }
        Row(Modifier.fillMaxSize()) {
            // A fixed 130 dp category sidebar; the channel list takes the remaining width.
            Box(Modifier.width(130.dp).fillMaxHeight()) {
                CategorySidebar(state.categories, state.selectedCategoryId, counts, onCategorySelected)
            }
            LazyColumn(modifier = Modifier.weight(1f).fillMaxHeight()) {
                // Keyed by channel id, so rows keep their state when the list order or content
                // changes.
                items(state.channels.size, key = { state.channels[it].id }) { i ->
                    ChannelRowsLambda(state.channels, channel, onChannelOpen, onChannelSelect, 0).invoke(this, i)
                }
            }
        }
    }
}

/** Only channels with an archive offer past programmes as catch-up. */
private fun catchupFor(channel: ChannelData, onCatchup: (Int, EpgEntry2) -> Unit): (Int, EpgEntry2) -> Unit =
    if (channel.tvArchive > 0) onCatchup else { _, _ -> }

/**
 * Draws nothing until a now-programme is known; the bar reads now.progress through a lambda, so
 * the value is read when drawing.
 */
@Composable
private fun NowProgramLine(now: NowProgram?) {
    if (now == null) return
    Column(Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
        Text("Acum: ${now.title}", color = ColorLightGray, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text("${now.start} – ${now.end}", color = mutedTextColor, fontSize = 12.sp)
        LinearProgressIndicator(progress = { now.progress }, modifier = Modifier.width(220.dp).padding(top = 4.dp), color = ColorPalette.accent)
    }
}

/** The picked channel's stream, debounced so that moving through the rows does not restart it each time. */
@Composable
private fun ChannelPreview(channel: ChannelData?, modifier: Modifier) {
    // url starts null, so the first frame is a black box until a stream url is set.
    val visible = remember { mutableStateOf(true) }
    val url = remember { mutableStateOf<String?>(null) }
    // Keyed on the channel id: moving to another channel cancels the pending update and starts a
    // new one, which lets quick moves settle before a stream starts.
    LaunchedEffect(channel?.id) { ChannelLabelUpdater(false, channel, visible, url).update() }
    val current = url.value
    // A null url shows a black box the same size, so the layout does not jump when the stream
    // appears.
    if (current != null) EmbeddedChannelPlayer(current, modifier) else Box(modifier.background(Color.Black))
}

/** Muted ExoPlayer preview of a live stream, released when it leaves the screen. */
@Composable
fun EmbeddedChannelPlayer(url: String, modifier: Modifier) {
    val context = LocalContext.current
    // Holds the player that PlayerEffect creates; it stays null until the effect has run.
    val playerState = remember { mutableStateOf<ExoPlayer?>(null) }
    // Keyed on url: a new url runs the old effect's dispose before the new effect starts.
    DisposableEffect(url) { PlayerEffect(playerState, url, context, 1).invoke(this) as DisposableEffectResult }
    val player = playerState.value
    Box(modifier.background(Color.Black)) {
        if (player != null) {
            // Volume is set to 0 on every recomposition that has a player, so the preview plays
            // muted.
            player.volume = 0f
            // factory creates the view once; update runs after it and on later recompositions,
            // both through PlayerViewFactory with the current player.
            AndroidView(
                factory = { ctx -> PlayerViewFactory(player, 0).invoke(ctx) as PlayerView },
                update = { view -> PlayerViewFactory(player, 1).invoke(view) },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/** Category header of the accordion: name, channel count, expanded arrow; isActive marks the filter in use. */
@Composable
fun AccordionHeader(label: String, count: Int?, expanded: Boolean, isActive: Boolean, modifier: Modifier = Modifier, onClick: () -> Any?) {
    // The tint and the click come before padding, so the whole padded row is tinted and clickable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(if (isActive) ColorPalette.accent.copy(alpha = 0.25f) else Color.Transparent)
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, color = if (isActive) titleColor else ColorLightGray, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
        // A null count hides the number rather than showing 0.
        if (count != null) Text("$count", color = mutedTextColor, fontSize = 12.sp, modifier = Modifier.padding(horizontal = 6.dp))
        Icon(if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore, contentDescription = null, tint = mutedTextColor)
    }
}

/** Channel row under an expanded category: focusing it previews the channel, clicking opens it. */
@Composable
fun AccordionChannelRow(index: Int, channel: ChannelData, isSelected: Boolean, onFocus: () -> Any?, onClick: () -> Any?) {
    // onFocusChanged sits before clickable, so it sees the focus of the target that clickable
    // adds; moving a remote over rows previews them without a click.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSelected) ColorPalette.accent.copy(alpha = 0.18f) else Color.Transparent)
            .onFocusChanged { if (it.isFocused) onFocus() }
            .clickable { onClick() }
            .padding(start = 24.dp, end = 12.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // index is shown as given, so the numbering depends on what the caller passes.
        Text("$index", color = mutedTextColor, fontSize = 12.sp, modifier = Modifier.width(32.dp))
        Text(channel.name, color = if (isSelected) titleColor else ColorLightGray, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** Plain channel row (phone list): click and long click. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChannelRow(index: Int, channel: ChannelData, isSelected: Boolean, onClick: () -> Any?, onLongClick: () -> Any?, modifier: Modifier?) {
    Row(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .background(if (isSelected) ColorPalette.accent.copy(alpha = 0.18f) else Color.Transparent)
            .combinedClickable(onClick = { onClick() }, onLongClick = { onLongClick() })
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("$index", color = mutedTextColor, fontSize = 12.sp, modifier = Modifier.width(32.dp))
        Column(Modifier.weight(1f)) {
            Text(channel.name, color = titleColor, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            channel.category?.let { Text(it.name, color = mutedTextColor, fontSize = 11.sp) }
        }
        // The archive badge shows for any tvArchive above 0, the same rule catchupFor uses.
        if (channel.tvArchive > 0) Badge("ARHIVĂ", ColorPalette.accent)
    }
}

/**
 * A programme card: live ones play the channel, past ones start catch-up (the card shows a
 * catch-up mark when it can); the bar shows how much of it has aired.
 */
@Composable
fun EpgProgramCard(entry: EpgEntry2, onCatchup: () -> Any?, onPlayLive: () -> Any?) {
    // Remembered on the entry and both callbacks, so the click action is rebuilt only when one of
    // them changes.
    val onClick = remember(entry, onCatchup, onPlayLive) { ActionLambda(entry, onPlayLive, onCatchup, 6) }
    Column(
        modifier = Modifier
            .width(200.dp)
            .background(if (entry.isLive) ColorPalette.accent.copy(alpha = 0.3f) else ColorPalette.surface, RoundedCornerShape(8.dp))
            .border(1.dp, ColorPalette.outline, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(10.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("${entry.start} – ${entry.end}", color = mutedTextColor, fontSize = 12.sp, modifier = Modifier.weight(1f))
            // A live card gets the badge and a past card gets the history icon; a card with
            // neither flag shows only its time.
            if (entry.isLive) Badge("LIVE", Color(0xFFE53935))
            if (entry.isPast) Icon(Icons.Filled.History, contentDescription = "Catch-up", tint = mutedTextColor, modifier = Modifier.size(16.dp))
        }
        Text(entry.title, color = titleColor, fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        LinearProgressIndicator(progress = { entry.progress }, modifier = Modifier.fillMaxWidth().padding(top = 6.dp), color = ColorPalette.accent)
    }
}

/** Sidebar of categories: all channels first, then each category with its count. */
@Composable
fun CategorySidebar(categories: List<CategoryData>, selectedId: Int?, counts: Map<Int?, Int>, onSelect: (Int?) -> Unit) {
    LazyColumn(Modifier.fillMaxSize().background(ColorPalette.surface)) {
        // The all-channels header is its own item before the categories; CategoryListHeader draws
        // it from the counts and the selection.
        item { CategoryListHeader(counts, selectedId, onSelect, 0).invoke(this) }
        // Keyed by category id; counts[category.id] is null for a category without a count, which
        // hides the number.
        items(categories.size, key = { categories[it].id }) { i ->
            val category = categories[i]
            CategorySidebarItem(category.name, counts[category.id], category.id == selectedId) { onSelect(category.id) }
        }
    }
}

/**
 * One sidebar category: tinted when selected, name wrapped to at most two lines, count shown only
 * when known.
 */
@Composable
fun CategorySidebarItem(name: String, count: Int?, isSelected: Boolean, onClick: () -> Any?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSelected) ColorPalette.accent.copy(alpha = 0.25f) else Color.Transparent)
            .clickable { onClick() }
            .padding(horizontal = 10.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(name, color = if (isSelected) titleColor else ColorLightGray, fontSize = 13.sp, modifier = Modifier.weight(1f), maxLines = 2, overflow = TextOverflow.Ellipsis)
        if (count != null) Text("$count", color = mutedTextColor, fontSize = 11.sp)
    }
}

@JvmName("Badge")
@Composable
fun Badge(label: String, color: Color) {
    Text(
        label,
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(horizontal = 4.dp).background(color, RoundedCornerShape(4.dp)).padding(horizontal = 5.dp, vertical = 1.dp),
    )
}

/**
 * Icon-and-label text button; the caller sets its size and placement through modifier.
 */
@Composable
fun ActionButton(label: String, icon: ImageVector, modifier: Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) {
        Icon(icon, contentDescription = null, tint = ColorPalette.accent, modifier = Modifier.size(18.dp))
        Text(label, color = titleColor, fontSize = 13.sp, modifier = Modifier.padding(start = 6.dp))
    }
}

/** Asks where a catch-up should start; content lists the choices, count is the programme's minutes. */
@Composable
fun CatchupOptionsDialog(label: String, count: Int, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // confirmButton is empty, so the choices in content and Cancel are the only actions; label
    // News with count 30 gives the title "News · 30 min".
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { CancelButtonLabel() } },
        title = { Text("$label · $count min", color = titleColor, fontSize = 16.sp) },
        text = content,
        containerColor = ColorPalette.surface,
    )
}

/**
 * The full-screen spinner that ChannelsScreen shows while the first channels load.
 */
@Composable
fun LoadingBlock() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = ColorPalette.accent) }
}

/**
 * Shown when there are neither channels nor categories.
 */
@Composable
fun EmptyBlock() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("Niciun canal disponibil", color = mutedTextColor, fontSize = 15.sp) }
}

/**
 * The error text, centred, with 24 dp padding so long messages wrap away from the edges.
 */
@Composable
fun errorBlock(text: String) {
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) { Text(text, color = ColorLightGray, fontSize = 15.sp) }
}
