/*
 * Draws a profile picker and an account summary screen in Jetpack Compose, along with the dialogs
 * for adding and removing profiles. ProfileScreen collects three state flows from two view models
 * that Hilt provides by default. It lays out a horizontal row of profile cards ending in an add
 * card, then device, playlist and quick-action cards that read from the profile view model's
 * state. Adding and removing both take two steps: a card only sets local dialog state, and only
 * the dialog's confirm button calls the picker view model. AvatarCanvas draws avatars both in the
 * picker cards and in the add dialog, so a given avatar index looks the same in both places.
 */
package app.profile.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torratro.player.data.UserProfile
import com.torratro.player.ui.profile.ProfilePickerViewModel
import com.torratro.player.ui.profile.ProfileViewModel
import app.ui.browse.tvFocusBorder
import java.net.URL

/**
 * The private colors below are visible only in this file, the internal ones anywhere in the
 * module, and the unmarked ones to any module that depends on it.
 */
private val SurfaceColor     = Color(0xFF152033)
private val GradientTopColor    = Color(0xFF0E1B2B)
private val GradientBottomColor = Color(0xFF071018)
private val PanelColor       = Color(0xFF1E2A3A)
internal val BorderColor      = Color(0xFF1E2A42)
internal val AccentColor      = Color(0xFF3B82F6)
internal val ActiveColor      = Color(0xFF00BCD4)
@get:JvmName("getTextPrimaryColor") internal val TextPrimaryColor = Color(0xFFFFFFFF)
@get:JvmName("getTextMutedColor") internal val TextMutedColor   = Color(0xFFB8C5D6)
internal val TextSecondaryColor = Color(0xFF6B7C93)
val ErrorColor       = Color(0xFFEF4444)
val WarningColor     = Color(0xFFF59E0B)
val SuccessColor     = Color(0xFF22C55E)

@JvmField val AvatarColors = listOf(
    Color(0xFF8B5E3C),
    Color(0xFFFFD600),
    Color(0xFF00ACC1),
    Color(0xFF7B1FA2),
    Color(0xFF388E3C),
    Color(0xFFE64A19),
    Color(0xFF1565C0),
    Color(0xFFAD1457),
)


/**
 * Keeps the typed name and the chosen avatar index in state local to the dialog and passes them to
 * onConfirm. The dialog never hides itself, so the caller must stop composing it from both
 * onDismiss and onConfirm.
 */
@Composable
fun AddProfileDialog(onDismiss: () -> Unit, onConfirm: (String, Int) -> Unit) {
    // Both values are remembered only while the dialog is in composition, so each new showing
    // starts with an empty name and avatar 0.
    var name by remember { mutableStateOf("") }
    var selectedAvatar by remember { mutableIntStateOf(0) }

    // The Add button does nothing for a blank name, whether empty or only whitespace, and gives no
    // feedback. A non-blank name is trimmed before it is passed on, so "  Kids " arrives as
    // "Kids".
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { if (name.isNotBlank()) onConfirm(name.trim(), selectedAvatar) }) {
                Text(text = "Add", color = AccentColor)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = "Cancel", color = TextSecondaryColor)
            }
        },
        title = { Text(text = "Add Profile") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text("Name") },
                    singleLine = true
                )
                // Avatar picker: the selected avatar gets a ring
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The loop runs over indices rather than colors because the index is the value
                    // saved on the profile. The ring border is drawn after the clip, so it follows
                    // the circle.
                    AvatarColors.indices.forEach { index ->
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .then(
                                    if (index == selectedAvatar)
                                        Modifier.border(2.dp, ActiveColor, CircleShape)
                                    else Modifier
                                )
                                .clickable { selectedAvatar = index }
                        ) {
                            // The same drawing as the 130 dp profile tile, scaled down, because
                            // every shape in AvatarCanvas is a fraction of the canvas size.
                            AvatarCanvas(index, 28.dp)
                        }
                    }
                }
            }
        },
        containerColor = SurfaceColor,
        titleContentColor = TextPrimaryColor
    )
}

/**
 * Fills a square with the color picked by avatarIndex and draws a head-and-shoulders figure over
 * it. Every position and size is a fraction of the canvas, so the result scales with any Dp size.
 */
@Composable
fun AvatarCanvas(avatarIndex: Int, size: Dp) {
    // An index outside 0 to 7, including a negative one, falls back to the first color. For
    // example, index 9 draws with entry 0.
    val avatarColor = AvatarColors.getOrElse(avatarIndex) { AvatarColors[0] }
    // Indices 0 and 1 get a translucent black figure and every other index a translucent white
    // one. The choice goes by index, not by the color, so it depends on the order of AvatarColors.
    val darkFigure = avatarIndex == 0 || avatarIndex == 1
    // Inside onDraw, this.size is the canvas size in pixels, not the Dp parameter of the same
    // name. A 130 dp avatar at density 2 gives w = 260 px, a head of radius 46.8 centered at (130,
    // 98.8), and shoulders from (57.2, 156) sized 145.6 by 104, whose bottom lands exactly on the
    // lower edge (156 + 104 = 260).
    Canvas(modifier = Modifier.size(size), onDraw = {
        val figureColor = if (darkFigure) Color.Black.copy(alpha = 0.6f) else Color.White.copy(alpha = 0.9f)
        val w = this.size.width
        val h = this.size.height
        drawRect(avatarColor)
        // Head and shoulders silhouette
        drawCircle(figureColor, radius = w * 0.18f, center = Offset(w / 2f, h * 0.38f))
        drawOval(figureColor, topLeft = Offset(w * 0.22f, h * 0.6f), size = Size(w * 0.56f, h * 0.4f))
    })
}

/**
 * Both view models default to hiltViewModel(), and callers may pass their own instances instead.
 * Tapping a profile first asks the picker view model to select it and then calls
 * onProfileSelected. A long press only stages the profile for the removal dialog.
 */
@Composable
fun ProfileScreen(
    onFavorites: () -> Unit,
    onHistory: () -> Unit,
    onGuide: () -> Unit,
    onUpdate: () -> Unit = {},
    onPlayerChoice: () -> Unit = {},
    onExit: () -> Unit = {},
    onAbout: () -> Unit = {},
    onLogout: () -> Unit = {},
    onProfileSelected: () -> Unit,
    profileViewModel: ProfileViewModel = hiltViewModel(),
    profilesViewModel: ProfilePickerViewModel = hiltViewModel()
) {
    // collectAsState subscribes to each flow while the screen is composed, and every new emission
    // recomposes whatever reads that value. state feeds the status badges and the info cards.
    val state by profileViewModel.state.collectAsState()
    val profiles by profilesViewModel.profiles.collectAsState()
    // A card is marked selected when its id equals activeId. If no profile id matches, no card
    // shows the ring or the check badge.
    val activeId by profilesViewModel.activeProfileId.collectAsState()

    // Both dialog states live in plain remember rather than in a view model, so they are lost if
    // this composable leaves composition, for example on a configuration change.
    var showAddDialog by remember { mutableStateOf(false) }
    // A single value both opens the removal dialog and names the profile to delete; null means the
    // dialog is closed.
    var profileToRemove by remember { mutableStateOf<UserProfile?>(null) }

    // The gradient background fills the whole screen behind the scrolling column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(listOf(GradientTopColor, GradientBottomColor))
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The whole screen scrolls vertically, so the lower cards are reachable on short displays.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.weight(0.5f))

            Text(
                text = "Who's watching?",
                color = TextPrimaryColor,
                fontSize = 32.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 32.dp),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )

            Spacer(Modifier.height(40.dp))

            // The profile tiles come first, in list order, and the add card is always the last
            // item.
            LazyRow(
                contentPadding = PaddingValues(horizontal = 32.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Clicking calls selectProfile before onProfileSelected, so navigation runs after
                // the selection has been requested. Long clicking only sets profileToRemove and
                // deletes nothing.
                items(profiles) { profile ->
                    ProfileCard(
                        profile = profile,
                        isSelected = profile.id == activeId,
                        onClick = {
                            profilesViewModel.selectProfile(profile.id)
                            onProfileSelected()
                        },
                        onLongClick = { profileToRemove = profile }
                    )
                }
                // The add card is a separate item rather than part of profiles, so it shows even
                // when the profile list is empty.
                item {
                    AddProfileCard(onClick = { showAddDialog = true })
                }
            }

            Spacer(Modifier.height(32.dp))

            Text(
                text = "Select a profile to switch",
                color = TextSecondaryColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )

            Spacer(Modifier.height(8.dp))
            Text(
                text = "\u2193 Press Down to remove a profile",
                color = TextSecondaryColor,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )

            Spacer(Modifier.height(40.dp))

            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 24.dp),
                color = BorderColor
            )

            Spacer(Modifier.height(24.dp))

            // This inner column holds the account section, with a fixed 16 dp gap between its
            // cards.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .width(3.dp)
                            .height(28.dp)
                            .background(AccentColor)
                    )
                    Spacer(Modifier.width(12.dp))
                    Text(
                        text = "PROFILURI",
                        color = TextPrimaryColor,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Black,
                        letterSpacing = 2.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(Modifier.weight(1f))
                    // The same label and color are also passed to AvatarCard, so the status badge
                    // appears twice on screen.
                    StatusBadge(state.statusLabel, state.statusColor)
                }

                AvatarCard(state.statusLabel, state.statusColor, state.appVersion)

                // monospaceKeys must match the row keys exactly, because InfoCard checks the key
                // against the set. Renaming a row label without updating the set drops the
                // monospace font for that row.
                InfoCard(
                    title = "DISPOZITIV",
                    monospaceKeys = setOf("Device ID", "Cheie"),
                    rows = listOf(
                        "Device ID" to state.deviceId,
                        "Cheie"     to state.activationKey,
                        "Platformă" to "Android TV",
                        "Versiune"  to state.appVersion
                    )
                )

                // No monospaceKeys are passed, so every value here uses the default font family.
                InfoCard(
                    title = "PLAYLIST",
                    rows = listOf(
                        "Server"     to state.playlistLabel,
                        "Tip"        to state.playlistType,
                        "Utilizator" to state.playlistUsername
                    )
                )

                Text(
                    text = "ACCES RAPID",
                    color = TextSecondaryColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.ExtraBold,
                    letterSpacing = 2.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // Each card gets weight(1f), so the three split the row width equally after the
                // two 12 dp gaps.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    QuickActionCard("Favorite", Icons.Outlined.Favorite, Modifier.weight(1f), onFavorites)
                    QuickActionCard("Istoric", Icons.Outlined.History, Modifier.weight(1f), onHistory)
                    QuickActionCard("Ghid TV", Icons.Outlined.CalendarMonth, Modifier.weight(1f), onGuide)
                }

                ConfigureCard()

                Spacer(Modifier.height(8.dp))
            }

            Spacer(Modifier.weight(0.5f))
        }
    }

    // The add dialog is composed only while the flag is true. Both callbacks clear the flag, and
    // confirming adds the profile first.
    if (showAddDialog) {
        AddProfileDialog(
            onDismiss = { showAddDialog = false },
            onConfirm = { name, avatarIndex ->
                profilesViewModel.addProfile(name, avatarIndex)
                showAddDialog = false
            }
        )
    }

    // The lambda captures the staged profile, so Remove deletes by that profile's id and then
    // clears the state. Cancel or dismissing from outside clears the state without deleting
    // anything.
    profileToRemove?.let { profile ->
        AlertDialog(
            onDismissRequest = { profileToRemove = null },
            confirmButton = {
                TextButton(onClick = {
                    profilesViewModel.deleteProfile(profile.id)
                    profileToRemove = null
                }) {
                    Text(text = "Remove", color = ErrorColor)
                }
            },
            dismissButton = {
                TextButton(onClick = { profileToRemove = null }) {
                    Text(text = "Cancel", color = TextSecondaryColor)
                }
            },
            title = { Text(text = "Remove profile?") },
            text = {
                Text(
                    text = profile.name,
                    color = TextPrimaryColor
                )
            },
            containerColor = SurfaceColor,
            titleContentColor = TextPrimaryColor
        )
    }
}


/**
 * Draws a bordered card with a titled header and one key/value line per pair. A divider goes
 * before every row except the first, so n rows get n − 1 dividers: four rows give three. An empty
 * list draws only the header.
 */
@Composable
internal fun InfoCard(
    title: String,
    rows: List<Pair<String, String>>,
    monospaceKeys: Set<String> = emptySet()
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(SurfaceColor)
            .border(1.dp, BorderColor, RoundedCornerShape(14.dp))
            .padding(20.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(AccentColor)
            )
            Text(
                text = title,
                color = AccentColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = 3.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        Spacer(Modifier.height(14.dp))

        // Each Pair is destructured into a key and a value; the key also decides the font of the
        // value.
        rows.forEachIndexed { index, (key, value) ->
            if (index > 0) {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = BorderColor
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed 120 dp key column keeps the values aligned across rows and across
                // cards.
                Text(
                    text = key,
                    color = TextSecondaryColor,
                    fontSize = 12.sp,
                    modifier = Modifier.width(120.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // A value wraps to at most two lines, and anything longer ends in an ellipsis.
                Text(
                    text = value,
                    color = TextPrimaryColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = if (key in monospaceKeys) FontFamily.Monospace else FontFamily.Default,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * The same interaction source feeds both clickable and collectIsFocusedAsState, so when focus
 * reaches the card, its background, border, icon and text switch to the focused colors. indication
 * = null removes the default click indication, leaving these color changes as the only visual
 * feedback.
 */
@Composable
private fun QuickActionCard(
    title: String,
    icon: ImageVector,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // remember keeps one source across recompositions; a new source on each pass would lose the
    // tracked focus state.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The caller's modifier, which carries the weight, is applied first. Clip comes before
    // background so the fill takes the rounded corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(if (isFocused) AccentColor else SurfaceColor)
            .border(1.dp, if (isFocused) AccentColor else BorderColor, RoundedCornerShape(12.dp))
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = if (isFocused) Color.White else AccentColor,
            modifier = Modifier.size(22.dp)
        )
        Text(
            text = title,
            color = if (isFocused) Color.White else TextMutedColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Uses the same 130 dp rounded tile as ProfileCard, so the add card lines up with the profile
 * tiles in the row.
 */
@Composable
internal fun AddProfileCard(onClick: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Box(
            modifier = Modifier
                .size(130.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(PanelColor)
                .border(1.dp, BorderColor, RoundedCornerShape(16.dp))
                .tvFocusBorder(RoundedCornerShape(16.dp))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Default.Add, "Add Profile", Modifier.size(40.dp), tint = TextSecondaryColor)
        }
        // The label is capped at the tile width and kept to one line, so a long label cannot widen
        // the column.
        Text(
            text = "Add Profile",
            color = TextSecondaryColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.widthIn(max = 130.dp),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}

/**
 * combinedClickable needs the opt-in to ExperimentalFoundationApi. It separates a click, which
 * selects the profile, from a long click, which stages its removal.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProfileCard(
    profile: UserProfile,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // BottomEnd alignment puts the check badge at the tile's lower-right corner. The 6 dp
        // offset then pushes the badge partly past the tile edge.
        Box(
            contentAlignment = Alignment.BottomEnd
        ) {
            // The selection ring is added after the clip, so it follows the rounded corners, and
            // it is added only when isSelected is true.
            Box(
                modifier = Modifier
                    .size(130.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .then(
                        if (isSelected)
                            Modifier.border(3.dp, ActiveColor, RoundedCornerShape(16.dp))
                        else Modifier
                    )
                    .combinedClickable(
                        onClick = onClick,
                        onLongClick = onLongClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                AvatarCanvas(profile.avatarIndex, 130.dp)
            }
            // The badge is drawn only for the selected card and sits outside the clickable tile.
            if (isSelected) {
                Box(
                    modifier = Modifier
                        .offset(x = 6.dp, y = 6.dp)
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(ActiveColor),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(Icons.Default.Check, "Active", Modifier.size(16.dp), tint = Color.White)
                }
            }
        }
        Text(
            text = profile.name,
            color = TextPrimaryColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.widthIn(max = 130.dp),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}


/**
 * Shows a fixed person icon, a title, the version and the status badge. The version gets a "v"
 * prefix, so "1.2" is shown as "v1.2".
 */
@Composable
private fun AvatarCard(statusLabel: String, statusColor: Color, appVersion: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(SurfaceColor)
            .border(1.dp, BorderColor, RoundedCornerShape(16.dp))
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(AccentColor.copy(alpha = 0.15f))
                .border(2.dp, AccentColor.copy(alpha = 0.4f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Outlined.Person, null, Modifier.size(32.dp), AccentColor)
        }
        Column {
            Text(text = "Demo TV", color = TextPrimaryColor, fontSize = 18.sp, fontWeight = FontWeight.Black, overflow = TextOverflow.Ellipsis, maxLines = 1)
            Spacer(Modifier.height(4.dp))
            Text(text = "v$appVersion", color = TextSecondaryColor, fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
            Spacer(Modifier.height(8.dp))
            StatusBadge(statusLabel, statusColor)
        }
    }
}

/**
 * One color parameter drives all three parts: the pill background uses it at 15% alpha, while the
 * dot and the label use it at full strength.
 */
@Composable
private fun StatusBadge(label: String, color: Color) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(color.copy(alpha = 0.15f))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Box(modifier = Modifier.size(7.dp).clip(CircleShape).background(color))
        Text(text = label, color = color, fontSize = 12.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 1.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}

/**
 * Takes no parameters and reads no state, so it always shows the same configuration instructions.
 */
@Composable
internal fun ConfigureCard() {
    val cardShape = RoundedCornerShape(14.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(AccentColor.copy(alpha = 0.08f))
            .border(1.dp, AccentColor.copy(alpha = 0.30f), cardShape)
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Icon(Icons.Outlined.Settings, null, Modifier.size(16.dp), AccentColor)
            Text(text = "CUM CONFIGUREZI PLAYLIST-UL", color = AccentColor, fontSize = 11.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 2.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
        Text(text = "Deschide demo-tv.example/configure pe telefon sau calculator, introdu Device ID-ul tău și lipește linia Xtream Codes. Aplicația va prelua automat în câteva secunde.", color = TextMutedColor, fontSize = 12.sp, lineHeight = 17.sp)
    }
}

// Host part of a server address without "www."; falls back to the first 30 characters
fun hostFromUrl(url: String): String = try {
    URL(if (url.startsWith("http")) url else "http://$url").host.removePrefix("www.")
} catch (e: Throwable) { url.take(30) }
