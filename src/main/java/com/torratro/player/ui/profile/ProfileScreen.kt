/*
 * Draws a TV-style settings screen: a header with a status dot and label, a left menu rail, and a
 * scrolling pane of info cards followed by a help card. ProfileScreen collects the view model's
 * state and feeds its fields into the header and the InfoPanel rows. It keeps the selected rail
 * entry locally as a label string. Picking a rail entry updates that selection and calls the
 * matching navigation callback; the info pane shows the same cards whichever entry is selected.
 * SettingsMenuRow, InfoPanel and HelpCard are stateless pieces driven only by their arguments; two
 * string helpers at the end format groups and derive a host label.
 */
package com.torratro.player.ui.profile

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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.PlaylistPlay
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.MenuItem
import java.net.URL

// ── Palette ───────────────────────────────────────────────────────────
private val BG_PRIMARY    = Color(0xFF06070B)
/**
 * Dark background layers go from the screen base to the rail, then to the cards, then to the
 * selected-row fill, so each level reads slightly lighter than the one behind it.
 */
private val BG_RAIL       = Color(0xFF0C0E14)
private val BG_CARD       = Color(0xFF14171F)
private val BG_CARD_FOCUS = Color(0xFF1E2230)
private val BORDER_DEF    = Color(0xFF22252E)
private val ACCENT_GOLD   = Color(0xFFD4AF37)
private val TEXT_PRIMARY  = Color(0xFFFFFFFF)
private val TEXT_SECONDARY = Color(0xFFB6B6B6)
/**
 * These colors are internal rather than private, so other files in the same module can use them.
 */
internal val TEXT_MUTED     = Color(0xFF6B6B72)
internal val STATUS_ACTIVE  = Color(0xFF4CAF50)
internal val STATUS_WARN    = Color(0xFFFFB300)
internal val STATUS_BAD     = Color(0xFFE53935)

@Composable
fun ProfileScreen(
    onLogout: () -> Unit,
    onFavoritesClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onEpgClick: () -> Unit,
    onHelpClick: () -> Unit,
    onAboutClick: () -> Unit,
    onPlaylistsClick: () -> Unit = {},
    onParentalClick: () -> Unit = {},
    vm: ProfileViewModel = hiltViewModel(),
) {
    // Recomposes the screen whenever the view model emits a new state, so the header status and
    // every info row stay current.
    val state by vm.state.collectAsState()
    // The selection is matched by label string, so this starting value must equal a MenuItem label
    // exactly to highlight that row at launch.
    var selectedSection by remember { mutableStateOf("General Info") }

    // Remembered without keys, so the list is built once per composition and not rebuilt on
    // recomposition.
    val menuItems = remember {
        listOf(
            MenuItem("General Info",   Icons.Outlined.Info),
            MenuItem("Favorites",      Icons.Filled.Favorite),
            MenuItem("History",        Icons.Outlined.History),
            MenuItem("Playlists",      Icons.Outlined.PlaylistPlay),
            MenuItem("EPG Guide",      Icons.Outlined.CalendarMonth),
            MenuItem("Parental Controls", Icons.Outlined.Lock),
            MenuItem("Help",           Icons.Outlined.HelpOutline),
            MenuItem("About",          Icons.Outlined.Info),
        )
    }

    Box(modifier = Modifier.fillMaxSize().background(BG_PRIMARY)) {
        Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
            // ── Header ─────────────────────────────────────────────────
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.width(3.dp).height(28.dp).background(ACCENT_GOLD))
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    "SETTINGS",
                    color = TEXT_PRIMARY,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Black,
                    letterSpacing = 2.sp,
                )
                // The weighted spacer takes all leftover width, pushing the status dot and label
                // to the far right of the header.
                Spacer(modifier = Modifier.weight(1f))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The dot and the label beside it both take state.statusColor, so they always
                    // change color together.
                    Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(state.statusColor))
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        state.statusLabel,
                        color = state.statusColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.ExtraBold,
                        letterSpacing = 1.sp,
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))

            // ── Body: rail + info pane ─────────────────────────────────
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Rail
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(260.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(BG_RAIL)
                        .border(1.dp, BORDER_DEF, RoundedCornerShape(14.dp))
                        .padding(vertical = 10.dp),
                ) {
                    LazyColumn {
                        // Labels double as LazyColumn keys and as the match strings in the click
                        // handler. They must stay unique, since duplicate keys make LazyColumn
                        // throw, and they must match the when branches exactly. A click first
                        // records the label as selected, then calls the callback for that label.
                        // "General Info" has no branch, so clicking it only moves the highlight.
                        items(menuItems, key = { it.label }) { item ->
                            SettingsMenuRow(
                                item = item,
                                selected = selectedSection == item.label,
                                onClick = {
                                    selectedSection = item.label
                                    when (item.label) {
                                        "Favorites"        -> onFavoritesClick()
                                        "History"          -> onHistoryClick()
                                        "Playlists"        -> onPlaylistsClick()
                                        "EPG Guide"        -> onEpgClick()
                                        "Parental Controls" -> onParentalClick()
                                        "Help"             -> onHelpClick()
                                        "About"            -> onAboutClick()
                                    }
                                },
                            )
                        }
                    }
                }
                // The info pane's fillMaxSize takes whatever width is left after the fixed 260dp
                // rail and this gap.
                Spacer(modifier = Modifier.width(20.dp))
                // Info pane
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Each pair is label to value. InfoPanel sets "Activation Key" in monospace
                    // because that label contains "Key".
                    InfoPanel(
                        title = "APP INFO",
                        rows = listOf(
                            "Status"          to state.statusLabel,
                            "Activation Key"  to state.activationKey,
                            "Expiration Date" to "Lifetime",
                            "App Version"     to state.appVersion,
                        ),
                    )
                    // "Device ID" is the other label that InfoPanel renders in monospace.
                    InfoPanel(
                        title = "DEVICE INFO",
                        rows = listOf(
                            "Device ID" to state.deviceId,
                            "Platform"  to "Android TV",
                            "Build"     to "3.1.5",
                        ),
                    )
                    InfoPanel(
                        title = "PLAYLIST INFO",
                        rows = listOf(
                            "Name"      to state.playlistLabel,
                            "Type"      to state.playlistType,
                            "Username"  to state.playlistUsername,
                        ),
                    )
                    // Placed last in the scrolling column, so on short screens it may only come
                    // into view after scrolling.
                    HelpCard()
                }
            }
        }
    }
}

@Composable
internal fun SettingsMenuRow(item: MenuItem, selected: Boolean, onClick: () -> Unit) {
    // Each row gets its own remembered interaction source, so only the row that really holds focus
    // reports focused.
    val src = remember { MutableInteractionSource() }
    val focused by src.collectIsFocusedAsState()
    // Focus and selection are separate: a row can be selected without focus, after focus moves
    // away, or focused without being selected.
    val highlight = focused || selected
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 2.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(
                when {
                    // Focus takes priority over selection. A focused row gets a gold fill with
                    // black content; a selected but unfocused row gets the lighter card fill with
                    // gold content.
                    focused -> ACCENT_GOLD
                    selected -> BG_CARD_FOCUS
                    else -> Color.Transparent
                },
            )
            .clickable(interactionSource = src, indication = null, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint follows the same priority as the background: black when focused, gold when only
        // selected, secondary grey otherwise.
        Icon(
            item.icon, contentDescription = null, modifier = Modifier.size(18.dp),
            tint = when { focused -> Color.Black; highlight -> ACCENT_GOLD; else -> TEXT_SECONDARY },
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Text color mirrors the icon tint, except an idle row uses the primary text color. The
        // bold weight marks both the focused and the selected state.
        Text(
            item.label,
            color = when { focused -> Color.Black; highlight -> ACCENT_GOLD; else -> TEXT_PRIMARY },
            fontSize = 13.sp,
            fontWeight = if (highlight) FontWeight.Bold else FontWeight.Medium,
        )
    }
}

@Composable
private fun InfoPanel(title: String, rows: List<Pair<String, String>>) {
    // A card with a gold dot and spaced-out title, then one line per label/value pair.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(BG_CARD)
            .border(1.dp, BORDER_DEF, RoundedCornerShape(14.dp))
            .padding(20.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(ACCENT_GOLD))
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                title,
                color = ACCENT_GOLD,
                fontSize = 11.sp,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = 3.sp,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The spacer is added only before the second and later rows, so no gap appears under the
        // title beyond the fixed 12dp. For three rows that gives two 10dp gaps.
        rows.forEachIndexed { index, (k, v) ->
            if (index > 0) Spacer(modifier = Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The fixed 140dp label width lines up every value in one column, no matter how
                // long each label is.
                Text(
                    k,
                    modifier = Modifier.width(140.dp),
                    color = TEXT_MUTED,
                    fontSize = 12.sp,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Long values wrap to at most two lines and then end with an ellipsis. The font is
                // monospace when the label contains "Key" or equals "Device ID", which makes long
                // identifiers easier to read character by character.
                Text(
                    v,
                    color = TEXT_PRIMARY,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = if (k.contains("Key") || k == "Device ID")
                        FontFamily.Monospace else FontFamily.Default,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}

@Composable
private fun HelpCard() {
    // The border is gold at 40% alpha, which sets this card apart from the grey-bordered InfoPanel
    // cards.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(BG_CARD)
            .border(1.dp, ACCENT_GOLD.copy(alpha = 0.4f), RoundedCornerShape(14.dp))
            .padding(20.dp),
    ) {
        Text(
            "CONFIGURE YOUR PLAYLIST",
            color = ACCENT_GOLD,
            fontSize = 11.sp,
            fontWeight = FontWeight.ExtraBold,
            letterSpacing = 3.sp,
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            "Open player.example/configure on your phone or laptop, enter your Device ID, and paste your Xtream Codes line. The app will pick it up within seconds.",
            color = TEXT_SECONDARY,
            fontSize = 12.sp,
            lineHeight = 17.sp,
        )
    }
}

/**
 * The input is upper-cased, split into chunks of four characters, and joined with hyphens. The
 * final chunk may be shorter, so "ab12cd34e" becomes "AB12-CD34-E".
 */
internal fun formatGroups(s: String): String =
    s.uppercase()
        .chunked(4)
        .joinToString("-")

/**
 * Returns a short display label for a server address: normally its host, otherwise the start of
 * the raw string.
 */
internal fun deriveLabel(server: String): String {
    // runCatching catches the exception that URL throws on input it cannot parse, so bad addresses
    // fall back instead of crashing.
    val result = runCatching {
        val url = URL(if (server.startsWith("http")) server else "http://" + server)
        url.host.removePrefix("www.")
    }
    // On a parse failure, the label is the first 28 characters of the raw server string, or the
    // whole string if it is shorter.
    return result.getOrElse { server.take(28) }
}
