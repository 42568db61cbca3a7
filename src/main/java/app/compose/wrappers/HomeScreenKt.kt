/*
 * Builds the home screen in Jetpack Compose: a layered decorative background, a header, an
 * auto-advancing featured carousel, navigation cards, action buttons, an info bar and horizontal
 * rows of continue-watching items, live channels, movies and series. TorratroHomeScreen is the
 * only part that reads view models: it collects two state flows and hands plain values and
 * callbacks down to the other composables, which hold no data of their own beyond small UI state.
 * Layout choices come from the device profile, using its landscape flag and the ordinal of its
 * device type, and that ordinal must be 0, 1 or 2 or the padding and size tables throw. The exit
 * dialog, its countdown and the carousel index are the only local state, each kept with remember.
 * extractHost is a standalone string helper that the screen itself does not call.
 */
@file:JvmName("HomeScreenKt")

package app.compose.wrappers

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import app.compose.components.HeaderIconButton
import app.ui.browse.HeroCard
import app.compose.components.StatusIndicator
import app.ui.browse.tvFocusable
import com.torratro.player.ui.theme.rememberDeviceProfile
import com.torratro.player.ui.theme.TorratroColors as AppColors
import com.torratro.player.ui.theme.DeviceType
import com.torratro.player.ui.theme.DeviceProfile

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.torratro.player.data.api.ChannelData
import com.torratro.player.data.api.ContinueWatchingData
import com.torratro.player.data.api.VodData
import com.torratro.player.ui.home.TorratroHomeViewModel
import com.torratro.player.ui.home.HomeViewModel

import kotlinx.coroutines.delay

import java.net.URL
import java.util.Locale

val colorText = AppColors.TextMuted

val colorPrimary = AppColors.Primary

val colorBorder = AppColors.Outline

val colorHighlight = AppColors.Highlight

/**
 * Draws the three secondary action buttons in one row, and the row's scroll and spacing depend on
 * the orientation.
 */
@Composable
fun ActionRow(
    layout: DeviceProfile,
    onPlaylist: () -> Unit,
    onEpg: () -> Unit,
    onSettings: () -> Unit,
) {

    // The caller passes the playlist, EPG and settings handlers in this order, matching
    // "Playlist", "EPG" and "Setări".
    val items: @Composable () -> Unit = {
        OutlinedButton(onClick = onPlaylist) { Text("Playlist") }
        OutlinedButton(onClick = onEpg) { Text("EPG") }
        OutlinedButton(onClick = onSettings) { Text("Setări") }
    }

    // In landscape the row scrolls sideways with 10dp gaps, so buttons that overflow the width can
    // still be reached. In portrait the row is fixed and uses wider 16dp gaps. Both branches reuse
    // the same items lambda, so the button set is defined only once.
    if (layout.isLandscape) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) { items() }
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) { items() }
    }
}

/**
 * Entry point of the home screen. It renders the dialogs, the background layers and one vertically
 * scrolling column of sections, and it turns every click into one of the navigation callbacks.
 * Item clicks pass the content id as an Int.
 */
@Composable
@JvmName("HomeScreen")
fun TorratroHomeScreen(
    onOpenChannels: () -> Unit,
    onOpenMovies: () -> Unit,
    onOpenSeries: () -> Unit,
    onOpenFavorites: () -> Unit,
    onOpenPlaylist: () -> Unit,
    onOpenEpg: () -> Unit,
    onOpenProfile: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenSearch: () -> Unit,
    onRefresh: () -> Unit,
    onChannelClick: (Int) -> Unit,
    onMovieClick: (Int) -> Unit,
    onSeriesClick: (Int) -> Unit,
    viewModel: TorratroHomeViewModel = hiltViewModel(),
    homeViewModel: HomeViewModel = hiltViewModel(),
) {
    // viewModel supplies the clock, the date, the update-dialog fields and the subscription and
    // device text. homeViewModel supplies the content lists. Each new emission from either flow
    // recomposes the screen.
    val state by viewModel.state.collectAsState()
    val homeState by homeViewModel.state.collectAsState()
    val layout = rememberDeviceProfile()
    val context = LocalContext.current

    // The flag is held with remember only, so it goes back to false whenever the screen leaves
    // composition or the activity is recreated.
    var showExitDialog by remember { mutableStateOf(false) }
    // The handler is disabled while the dialog is showing. A second back press then reaches the
    // dialog's own dismiss request and closes it, instead of opening it again.
    BackHandler(enabled = !showExitDialog) { showExitDialog = true }
    if (showExitDialog) {
        // On confirm, the flag is cleared before the activity finishes. If LocalContext is not
        // itself an Activity, the safe cast yields null and nothing finishes.
        ExitDialog(
            onDismiss = { showExitDialog = false },
            onConfirm = {
                showExitDialog = false
                (context as? Activity)?.finish()
            },
        )
    }

    // The view model fully controls whether the update dialog is visible. Install passes the
    // context and the state snapshot read in this composition to startUpdate.
    if (state.showUpdateDialog) {
        UpdateDialog(
            state.updateVersion,
            state.updateSizeMb,
            state.updateNotes,
            viewModel::dismissUpdateDialog,
            { viewModel.startUpdate(context, state) },
        )
    }

    // The background is built as a stack in a Box, where later children draw over earlier ones: a
    // cropped full-screen image, a vertical darkening gradient, two faint radial tints, then two
    // translucent corner images.
    val background = AppColors.Background
    Box(
        Modifier
            .fillMaxSize()
            .background(background)
    ) {
        Image(
            painter = painterResource(2131230813),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The image is dimmed to 85% of the background colour at the top and 92% at 40% of the
        // height, and it is fully covered at the bottom, so the text lower down sits on a solid
        // colour.
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0f to background.copy(alpha = 0.85f),
                        0.4f to background.copy(alpha = 0.92f),
                        1f to background,
                    )
                )
        )
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.radialGradient(
                        0f to AppColors.Accent.copy(alpha = 0.12f),
                        1f to Color.Transparent,
                        center = Offset(Float.MAX_VALUE, 0f),
                        radius = 900f,
                    )
                )
        )
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.radialGradient(
                        0f to AppColors.AccentGlow.copy(alpha = 0.07f),
                        1f to Color.Transparent,
                        center = Offset(0f, Float.MAX_VALUE),
                        radius = 700f,
                    )
                )
        )
        // This image spans 65% of the width with a 1.5 aspect ratio, is pinned to the top end at
        // 15% opacity, and is stretched with FillBounds.
        Image(
            painter = painterResource(2131230814),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.65f)
                .aspectRatio(1.5f)
                .align(Alignment.TopEnd)
                .alpha(0.15f),
            contentScale = ContentScale.FillBounds,
        )
        // This image spans 55% of the width with a 1.3 aspect ratio, is pinned to the bottom start
        // at 11% opacity, and is also stretched.
        Image(
            painter = painterResource(2131230927),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.55f)
                .aspectRatio(1.3f)
                .align(Alignment.BottomStart)
                .alpha(0.11f),
            contentScale = ContentScale.FillBounds,
        )

        // Horizontal padding comes from the device type ordinal: 0 gives 12dp, 1 gives 20dp and 2
        // gives 32dp. Any other ordinal throws.
        val horizontalPadding = when (layout.type.ordinal) {
            0 -> 12.dp
            1 -> 20.dp
            2 -> 32.dp
            else -> throw NoWhenBranchMatchedException()
        }
        // A single vertically scrolling column holds all sections. The LazyRows inside it scroll
        // horizontally, so the two scroll directions do not conflict. Vertical padding is 14dp in
        // landscape and 22dp otherwise.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = horizontalPadding, vertical = if (layout.isLandscape) 14.dp else 22.dp)
        ) {
            // The compact header has no buttons, so on this screen search, refresh and profile can
            // be reached only from the portrait header. Refresh goes to the view model, not to the
            // onRefresh parameter.
            if (layout.isLandscape) {
                HeaderCompact(state.now, state.today)
            } else {
                HeaderBar(
                    state.now,
                    state.today,
                    onOpenSearch,
                    viewModel::onRefreshClicked,
                    onOpenProfile,
                    state.updateAvailable,
                )
            }
            Spacer(Modifier.height(if (layout.isLandscape) 14.dp else 24.dp))

            // Only recent VODs with a non-blank backdrop qualify, and at most the first five are
            // kept. For example, eight VODs with three blank backdrops leave five, and all five
            // are shown.
            val featured = homeState.recentVods.filter { it.backdropUrl.isNotBlank() }.take(5)
            // The carousel is skipped in landscape. The isNotEmpty check also protects
            // NetflixFeaturedHero, which indexes its list at once.
            if (featured.isNotEmpty() && !layout.isLandscape) {
                // Play and Info both open the movie by its id, so the two carousel buttons lead to
                // the same place.
                NetflixFeaturedHero(
                    featured,
                    { onMovieClick(it.id) },
                    { onMovieClick(it.id) },
                )
                Spacer(Modifier.height(20.dp))
            }

            HeroCardGrid(layout, onOpenChannels, onOpenMovies, onOpenSeries)
            Spacer(Modifier.height(20.dp))
            ActionRow(layout, onOpenPlaylist, onOpenEpg, onOpenSettings)
            Spacer(Modifier.height(16.dp))
            // The subscription detail, label and colour fill InfoBar's first three slots and the
            // device id fills its version slot. The landscape flag is passed as isLarge, which
            // hides the detail text.
            InfoBar(state.subscriptionDetail, state.subscriptionLabel, state.subscriptionColor, state.deviceId, layout.isLandscape)

            // Each content section, including its header and spacers, is emitted only when its
            // list is non-empty, so an empty list leaves no gap.
            if (homeState.continueWatching.isNotEmpty()) {
                Spacer(Modifier.height(28.dp))
                ContentSectionHeader("Continuă vizionarea")
                Spacer(Modifier.height(10.dp))
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 0.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // No item keys are given, so the row tracks its items by position.
                    items(homeState.continueWatching) { item ->
                        ContinueWatchingCard(item) {
                            // Any content type other than "movie", "vod" or "series" opens as a channel,
                            // including unknown or empty values.
                            when (item.contentType) {
                                "movie", "vod" -> onMovieClick(item.contentId)
                                "series" -> onSeriesClick(item.contentId)
                                else -> onChannelClick(item.contentId)
                            }
                        }
                    }
                }
            }

            if (homeState.liveChannels.isNotEmpty()) {
                Spacer(Modifier.height(28.dp))
                ContentSectionHeader("Canale live")
                Spacer(Modifier.height(10.dp))
                LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    items(homeState.liveChannels) { channel ->
                        LiveChannelMiniCard(channel) { onChannelClick(channel.id) }
                    }
                }
            }

            if (homeState.recentVods.isNotEmpty()) {
                Spacer(Modifier.height(28.dp))
                ContentSectionHeader("Filme")
                Spacer(Modifier.height(10.dp))
                LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    items(homeState.recentVods) { movie ->
                        VodMiniCard(movie) { onMovieClick(movie.id) }
                    }
                }
            }

            if (homeState.recentSeries.isNotEmpty()) {
                Spacer(Modifier.height(28.dp))
                ContentSectionHeader("Seriale")
                Spacer(Modifier.height(10.dp))
                LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Series entries are passed to VodMiniCardContent field by field, and their
                    // clicks go to onSeriesClick rather than onMovieClick.
                    items(homeState.recentSeries) { series ->
                        VodMiniCardContent(series.title, series.posterUrl, series.year) { onSeriesClick(series.id) }
                    }
                }
            }

            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * Full-width header for portrait: logo and two-line wordmark, then a clock-and-date pill with a
 * status indicator, then search, refresh and profile buttons.
 */
@Composable
fun HeaderBar(
    time: String,
    date: String,
    onSearch: () -> Unit,
    onRefresh: () -> Unit,
    onProfile: () -> Unit,
    showRefreshBadge: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(2131230905),
            contentDescription = "MEDIA.EXAMPLE",
            modifier = Modifier
                .size(58.dp)
                .clip(RoundedCornerShape(14.dp)),
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.width(14.dp))
        Column {
            Text(
                "MEDIA.EXAMPLE",
                color = AppColors.TextPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = 2.sp,
                maxLines = 1,
            )
            Text(
                "PLAYER",
                color = AppColors.Secondary,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 3.sp,
                maxLines = 1,
            )
        }
        // This spacer and the one after the status indicator both take weight 1f. They split the
        // leftover width equally, so the clock group floats between the logo and the buttons.
        Spacer(Modifier.weight(1f))

        // Clock and date pill
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(99.dp))
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            AppColors.AccentGlow.copy(alpha = 0.12f),
                            AppColors.Accent.copy(alpha = 0.18f),
                        )
                    )
                )
                .border(
                    0.5.dp,
                    Brush.horizontalGradient(
                        listOf(
                            AppColors.AccentGlow.copy(alpha = 0.4f),
                            AppColors.Accent.copy(alpha = 0.4f),
                        )
                    ),
                    RoundedCornerShape(99.dp),
                )
                .padding(horizontal = 20.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A blank time is shown as "--:--", so the pill keeps a similar width before the first
            // clock value arrives.
            Text(
                if (time.isBlank()) "--:--" else time,
                color = AppColors.TextPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Black,
                letterSpacing = 1.sp,
                maxLines = 1,
            )
            Spacer(Modifier.width(12.dp))
            // A blank date becomes a single space so the text line still takes its height.
            // Otherwise the first character is title-cased in the default locale, so a lowercase
            // day name gets a capital letter.
            Text(
                date.ifBlank { " " }.replaceFirstChar { it.titlecase(Locale.getDefault()) },
                color = AppColors.TextSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
            )
        }
        Spacer(Modifier.width(16.dp))
        StatusIndicator(false)
        Spacer(Modifier.weight(1f))
        HeaderIconButton(2131230931, onSearch)
        Spacer(Modifier.width(10.dp))
        // The badge is drawn as a 12dp circle over the top-end corner of the refresh button,
        // nudged 2dp out. Its background-coloured border separates it from the icon. The caller
        // turns it on when an update is available.
        Box {
            HeaderIconButton(2131230928, onRefresh)
            if (showRefreshBadge) {
                Box(
                    Modifier
                        .size(12.dp)
                        .align(Alignment.TopEnd)
                        .offset(2.dp, (-2).dp)
                        .clip(CircleShape)
                        .background(AppColors.Highlight)
                        .border(1.5.dp, AppColors.Background, CircleShape)
                )
            }
        }
        Spacer(Modifier.width(10.dp))
        HeaderIconButton(2131230908, onProfile)
    }
}

/**
 * Slim header for landscape with a smaller logo, a wordmark that ellipsizes, and a right-aligned
 * clock, short date and status indicator. It has no action buttons.
 */
@Composable
fun HeaderCompact(time: String, date: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(2131230905),
            contentDescription = "MEDIA.EXAMPLE",
            modifier = Modifier
                .size(36.dp)
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.width(10.dp))
        // Weight 1f lets the wordmark column take all free width, which pushes the clock column to
        // the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                "MEDIA.EXAMPLE",
                color = AppColors.TextPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = 1.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                "PLAYER",
                color = AppColors.Secondary,
                fontSize = 9.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 2.sp,
                maxLines = 1,
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(
                if (time.isBlank()) "--:--" else time,
                color = AppColors.TextPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Black,
                maxLines = 1,
            )
            // Keep the second and third words of the date, or its first ten characters
            val parts = date.trim().split(" ")
            // Worked cases: "w1 w2 w3 w4" gives "w2 w3", and "w1 w2" gives its first ten
            // characters. The split is on single spaces, so "a  b c" yields parts a, empty, b, c,
            // and the result is " b".
            val shortDate = if (parts.size >= 3) "${parts[1]} ${parts[2]}" else date.take(10)
            Text(
                shortDate,
                color = AppColors.TextSecondary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(Modifier.height(3.dp))
            StatusIndicator(true)
        }
    }
}

/**
 * Lays out four navigation cards either as a two-by-two grid in landscape or as a single row of
 * four otherwise. Icon size, label size and spacing are taken from the device type.
 */
@Composable
fun HeroCardGrid(
    layout: DeviceProfile,
    onLiveTv: () -> Unit,
    onMovies: () -> Unit,
    onSeries: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each Hero carries two drawable ids, a label and a click handler, and HeroCard receives them
    // in that order.
    val items = listOf(
        Hero(2131230909, 2131230910, "Live TV", onLiveTv),
        Hero(2131230911, 2131230912, "Filme", onMovies),
        Hero(2131230932, 2131230933, "Seriale", onSeries),
        Hero(2131230929, 2131230930, "Replay", onLiveTv),
    )
    val deviceType = layout.type
    // These tables share one scheme: ordinal 0, 1 and 2 give spacing of 10, 14 and 20dp, icon size
    // of 48, 64 and 84dp, and label size of 14, 18 and 22. Any other ordinal throws.
    val spacing = when (deviceType.ordinal) {
        0 -> 10.dp
        1 -> 14.dp
        2 -> 20.dp
        else -> throw NoWhenBranchMatchedException()
    }
    val iconSize = when (deviceType.ordinal) {
        0 -> 48.dp
        1 -> 64.dp
        2 -> 84.dp
        else -> throw NoWhenBranchMatchedException()
    }
    val labelSize = when (deviceType.ordinal) {
        0 -> 14
        1 -> 18
        2 -> 22
        else -> throw NoWhenBranchMatchedException()
    }
    when (deviceType.ordinal) {
        0, 1, 2 -> Unit
        else -> throw NoWhenBranchMatchedException()
    }

    // chunked(2) splits the four cards into two rows of two. Each row is 110dp tall, and weight 1f
    // gives both cards the same width.
    if (layout.isLandscape) {
        // Two rows of two cards
        val rowHeight = 110.dp
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(spacing),
        ) {
            items.chunked(2).forEachIndexed { rowIndex, rowItems ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(rowHeight),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                ) {
                    // The boolean passed to HeroCard is true only at row 0, column 0, which is the
                    // same card that gets true in the portrait branch.
                    rowItems.forEachIndexed { columnIndex, item ->
                        HeroCard(
                            item.icon,
                            item.bg,
                            item.label,
                            item.onClick,
                            Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            rowIndex == 0 && columnIndex == 0,
                            iconSize,
                            labelSize,
                            20.dp,
                        )
                    }
                }
            }
        }
    } else {
        // In portrait the row is 260dp tall on a TABLET device type and 360dp on any other type.
        val rowHeight = if (deviceType == DeviceType.TABLET) 260.dp else 360.dp
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(rowHeight),
            horizontalArrangement = Arrangement.spacedBy(spacing),
        ) {
            // All four cards share the row equally through weight 1f. Only the card at index 0
            // gets true for the flag, and the trailing 20dp argument is not passed here.
            items.forEachIndexed { index, item ->
                HeroCard(
                    item.icon,
                    item.bg,
                    item.label,
                    item.onClick,
                    Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    index == 0,
                    iconSize,
                    labelSize,
                )
            }
        }
    }
}

/**
 * Single status line: a coloured dot and label, optional detail text, and a right-aligned "DEVICE"
 * caption with an identifier in monospace.
 */
@Composable
fun InfoBar(
    serverTime: String,
    expireDate: String,
    statusColor: Color,
    version: String,
    isLarge: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dot and the following label use the same statusColor, so the colour chosen by the
        // caller marks both.
        Box(
            Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(statusColor),
        )
        Spacer(Modifier.width(8.dp))

        Text(
            expireDate,
            color = statusColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.5.sp,
            maxLines = 1,
        )

        // The serverTime text is drawn only when isLarge is false. The caller passes the landscape
        // flag, so this text appears in portrait.
        if (!isLarge) {
            Spacer(Modifier.width(14.dp))
            Text(
                serverTime,
                color = AppColors.TextPrimary,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.widthIn(max = 280.dp),
            )
        }

        // This weighted spacer takes the remaining width, which right-aligns the device caption
        // and identifier.
        Spacer(Modifier.weight(1f))

        Text(
            "DEVICE",
            color = AppColors.TextMuted,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 2.sp,
            maxLines = 1,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            version,
            color = AppColors.Secondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamily.Monospace,
            letterSpacing = 1.sp,
            maxLines = 1,
        )
    }
}

/**
 * Section title with a 3dp-wide, 18dp-tall accent bar drawn as a vertical gradient to its left.
 */
@Composable
fun ContentSectionHeader(title: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .width(3.dp)
                .height(18.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(
                    Brush.verticalGradient(listOf(AppColors.AccentGlow, AppColors.Accent)),
                )
        )
        Spacer(Modifier.width(8.dp))
        Text(
            title,
            color = AppColors.TextPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.5.sp,
        )
    }
}

/**
 * 150dp card for a partly watched item: an 88dp poster area with a progress bar along its bottom
 * edge, then a title of up to two lines.
 */
@Composable
fun ContinueWatchingCard(item: ContinueWatchingData, onClick: () -> Unit) {
    val ctx = LocalContext.current
    Box(
        modifier = Modifier
            .width(150.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.Surface)
            .border(0.5.dp, AppColors.Border, RoundedCornerShape(12.dp))
            .tvFocusable(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(88.dp)
            ) {
                // With no poster URL, the first two characters of the title are shown in upper
                // case, for example "matrix" gives "MA". An empty title leaves the placeholder
                // blank.
                if (item.posterUrl.isBlank()) {
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(AppColors.SurfaceVariant),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            item.title.take(2).uppercase(),
                            color = AppColors.TextMuted,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.ExtraBold,
                        )
                    }
                } else {
                    // Coil loads the poster asynchronously with a 100ms crossfade and crops it to
                    // fill the 88dp box.
                    AsyncImage(
                        model = ImageRequest.Builder(ctx)
                            .data(item.posterUrl)
                            .crossfade(100)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
                // The bar appears only when both values are positive, which also keeps the
                // division below from dividing by zero. For example, 1800 of 3600 seconds draws a
                // half-filled bar.
                if (item.progressSeconds > 0 && item.durationSeconds > 0) {
                    LinearProgressIndicator(
                        progress = { item.progressSeconds.toFloat() / item.durationSeconds.toFloat() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(3.dp)
                            .align(Alignment.BottomCenter),
                        color = AppColors.Accent,
                        trackColor = AppColors.SurfaceVariant,
                    )
                }
            }
            Spacer(Modifier.height(6.dp))
            Text(
                item.title,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = AppColors.TextPrimary,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(Modifier.height(6.dp))
        }
    }
}

/**
 * Update prompt. Its title shows the version followed by the size in parentheses as a bare number,
 * so a size of 14 appears as "(14)". Install and Later report back through the two callbacks.
 */
@Composable
fun UpdateDialog(
    version: String,
    updateSize: Int,
    updateNotes: String,
    onDismiss: () -> Unit,
    onInstallClick: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onInstallClick) { Text("Install") }
        },
        dismissButton = {
            OutlinedButton(onClick = onDismiss) { Text("Later") }
        },
        title = { Text("$version ($updateSize)") },
        text = { Text(updateNotes) },
        shape = RoundedCornerShape(20.dp),
        containerColor = AppColors.Surface,
    )
}

/**
 * Exit confirmation that closes itself after five seconds. Confirm, the countdown or the Exit
 * button call onConfirm, and Cancel or a dismiss request call onDismiss.
 */
@Composable
fun ExitDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    // The counter starts at 5 each time the dialog enters composition, because closing the dialog
    // discards the remembered value.
    var countdown by remember { mutableStateOf(5) }

    // Counts down once per second and exits when it reaches zero
    LaunchedEffect(Unit) {
        // Five one-second waits take the counter from 5 down to 0, and each step redraws the
        // "Closing in" text. If the dialog leaves composition first, the effect is cancelled and
        // onConfirm is never reached.
        while (countdown > 0) {
            delay(1_000)
            countdown--
        }
        // Runs once the loop ends. In the home screen this clears the dialog flag and finishes the
        // activity.
        onConfirm()
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.focusRequester(focusRequester),
            ) { Text("Exit") }
            // Gives the Exit button initial focus, so pressing select on a remote confirms right
            // away. It runs in the dialog's own composition, once the button carrying the requester
            // is there.
            LaunchedEffect(Unit) {
                // requestFocus needs the focusRequester modifier to be attached first, which is
                // why this call sits in the same slot as the button.
                focusRequester.requestFocus()
            }
        },
        dismissButton = {
            OutlinedButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("Exit app?") },
        text = { Text("Closing in $countdown s") },
        shape = RoundedCornerShape(20.dp),
        containerColor = AppColors.Surface,
    )
}

/**
 * 130dp card for a live channel: a 48dp logo, or a two-letter placeholder when there is no logo,
 * above a centred one-line name.
 */
@Composable
fun LiveChannelMiniCard(channel: ChannelData, onClick: () -> Unit) {
    val ctx = LocalContext.current

    Box(
        modifier = Modifier
            .width(130.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.Surface)
            .border(0.5.dp, AppColors.Border, RoundedCornerShape(12.dp))
            .tvFocusable(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val logoUrl = channel.logoUrl
            // A blank logo URL falls back to the first two characters of the name in upper case,
            // shown on a tinted 48dp square with the same rounded shape.
            if (logoUrl.isNotBlank()) {
                AsyncImage(
                    model = ImageRequest.Builder(ctx)
                        .data(logoUrl)
                        .crossfade(100)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Fit,
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(AppColors.Accent.copy(alpha = 0.2f)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        channel.name.take(2).uppercase(),
                        color = AppColors.Accent,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            Text(
                channel.name,
                color = AppColors.TextPrimary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Forwards the title, poster, year and click handler to the field-based VodMiniCardContent.
 */
@Composable
fun VodMiniCard(item: VodData, onClick: () -> Unit) =
    VodMiniCardContent(item.title, item.posterUrl, item.year, onClick)

/**
 * 120dp poster card with a 168dp image area, an optional year and a one-line title. It is shared
 * by the movie and series rows.
 */
@Composable
fun VodMiniCardContent(title: String, posterUrl: String, year: Int, onClick: () -> Unit) {
    val ctx = LocalContext.current
    val cardColor = AppColors.Surface
    Box(
        modifier = Modifier
            .width(120.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(cardColor)
            .border(0.5.dp, AppColors.Border, RoundedCornerShape(12.dp))
            .tvFocusable(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
    ) {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(168.dp)
            ) {
                // With no poster URL, the title's first two characters in upper case stand in for
                // the image. Otherwise the poster is cropped to fill the area.
                if (posterUrl.isBlank()) Box(
                    Modifier
                        .fillMaxSize()
                        .background(AppColors.SurfaceVariant),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        title.take(2).uppercase(),
                        color = AppColors.TextMuted,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                } else
                    AsyncImage(
                        model = ImageRequest.Builder(ctx)
                            .data(posterUrl)
                            .crossfade(100)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )

                // A 48dp gradient fades the bottom of the poster into the card colour, so the year
                // text drawn over it stays readable and the image merges into the title area.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .align(Alignment.BottomCenter)
                        .background(Brush.verticalGradient(listOf(Color.Transparent, cardColor)))
                )
                // The year is shown only when it is positive, so 0 or a negative value prints
                // nothing.
                if (year > 0) Text(
                    year.toString(),
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(6.dp),
                    color = AppColors.TextMuted,
                    fontSize = 10.sp
                )
            }

            Text(
                title,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                color = AppColors.TextPrimary,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Rotating banner for the featured VODs with a cropped backdrop, darkening gradients, category,
 * title, year and rating, description, Play and Info buttons, and clickable position dots. The
 * list must not be empty.
 */
@Composable
fun NetflixFeaturedHero(
    items: List<VodData>,
    onPlay: (VodData) -> Unit,
    onInfo: (VodData) -> Unit,
) {
    // The index is reset to 0 whenever the list size changes. Without this, a list that shrinks
    // could leave an index past the end. A list with the same size but different content keeps its
    // current index.
    var index by remember(items.size) { mutableIntStateOf(0) }
    // Indexing here needs at least one item. An empty list would throw, and the remainder below
    // would divide by zero.
    val item = items[index]
    val ctx = LocalContext.current

    // Auto-advance through the featured items
    LaunchedEffect(items.size) {
        // Keyed on the size, the timer restarts when the size changes. With three items the index
        // goes 0, 1, 2, 0 every six seconds. A dot click sets the index but does not restart the
        // timer, so the next advance can come sooner than six seconds.
        while (true) {
            delay(6_000)
            index = (index + 1) % items.size
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(280.dp)
            .clip(RoundedCornerShape(20.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Full backdrop
        AsyncImage(
            model = ImageRequest.Builder(ctx)
                .data(item.backdropUrl)
                .crossfade(500)
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // Left→right dark gradient so text is readable
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.horizontalGradient(
                        0f to AppColors.Background.copy(alpha = 0.95f),
                        0.5f to AppColors.Background.copy(alpha = 0.55f),
                        1f to Color.Transparent,
                    )
                )
        )
        // Bottom → top dark vignette
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        0.7f to Color.Transparent,
                        1f to AppColors.Background,
                    )
                )
        )

        // Content column — left side
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .fillMaxWidth(0.55f)
                .padding(start = 24.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Category badge
            item.category?.name?.let { name ->
                Box(
                    Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(AppColors.Accent.copy(alpha = 0.85f))
                        .padding(horizontal = 8.dp, vertical = 3.dp)
                ) {
                    // The category name is shown in upper case. The badge is drawn only when the
                    // item has a category and that category has a non-null name.
                    Text(
                        name.uppercase(),
                        color = Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.ExtraBold,
                        letterSpacing = 1.sp,
                    )
                }
            }

            // Title
            Text(
                item.title,
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.ExtraBold,
                lineHeight = 26.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )

            // Meta row: year + rating
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A non-positive year is treated as unknown and omitted. The star and score are
                // likewise shown only for a rating above zero.
                if (item.year > 0) {
                    Text(item.year.toString(), color = AppColors.TextSecondary, fontSize = 12.sp)
                }
                if (item.rating > 0.0) {
                    Icon(
                        imageVector = Icons.Outlined.Star,
                        contentDescription = null,
                        tint = Color(0xFFFFD700),
                        modifier = Modifier.size(12.dp),
                    )
                    // The rating is formatted with one decimal in the default locale, so 8.46
                    // prints as 8.5, and some locales use a comma as the decimal separator.
                    Text(
                        String.format("%.1f", item.rating),
                        color = AppColors.TextSecondary,
                        fontSize = 12.sp,
                    )
                }
            }

            // Description
            if (item.description.isNotBlank()) {
                Text(
                    item.description,
                    color = AppColors.TextSecondary,
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // CTA row
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Button(
                    onClick = { onPlay(item) },
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                ) { Text("Play") }

                OutlinedButton(
                    onClick = { onInfo(item) },
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White),
                    contentPadding = PaddingValues(horizontal = 14.dp, vertical = 8.dp),
                ) { Text("Info") }
            }
        }

        // Dots indicator for multiple items
        if (items.size > 1) {
            // Dots are drawn only when there is more than one item, since a single item has no
            // other position to switch to.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Each dot animates its own alpha over 300ms, from 0.4 to 1 when it becomes
                // active. The number of animation states grows and shrinks with the list size.
                items.indices.forEach { i ->
                    val alpha by animateFloatAsState(
                        if (i == index) 1f else 0.4f,
                        animationSpec = tween(300),
                        label = "dot$i",
                    )
                    // The active dot widens from 6dp to 18dp. Clicking a dot jumps straight to
                    // that index.
                    Box(
                        Modifier
                            .size(width = if (i == index) 18.dp else 6.dp, height = 6.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(Color.White.copy(alpha = alpha))
                            .clickable { index = i }
                    )
                }
            }
        }
    }
}

fun extractHost(url: String): String = try {
    val raw = if (url.startsWith("http")) url else "http://$url"
    URL(raw).host.removePrefix("www.")
} catch (_: Throwable) {
    // On any exception, such as a malformed URL, the first 28 characters of the input are returned
    // unchanged, and a shorter input is returned whole.
    url.take(28)
}
