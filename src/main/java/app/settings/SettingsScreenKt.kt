/*
 * Renders a two-pane settings screen: a fixed-width sidebar of section entries with a logout row,
 * and a content pane whose body depends on the selected section. SettingsScreen collects state
 * from a settings view model and a profile view model. It keeps the selected section, the
 * biometric flag and the logout-dialog visibility in remembered state, and passes slices of that
 * state down to stateless panels. Some sidebar entries switch the content pane, while others call
 * navigation callbacks instead. Logout takes two steps: both logout rows only open a confirm
 * dialog, and only its confirm button calls the view model's logout. The biometric flag is read
 * from a preferences file on first composition and written back on every toggle.
 */
@file:JvmName("SettingsScreenKt")

package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.biometric.BiometricManager
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.Smartphone
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.Fingerprint
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.PlaylistPlay
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.profile.ui.ProfileState
import com.torratro.player.ui.theme.rememberDeviceProfile
import com.torratro.player.ui.profile.ProfileViewModel
import com.torratro.player.ui.settings.SettingsViewModel

/**
 * Private palette shared by the composables below; each value is a fixed ARGB constant, so
 * changing one restyles every place that uses it.
 */
private val screenBackground = Color(0xFF050B14)
private val sidebarBackground = Color(0xFF0D1421)
private val cardBackground    = Color(0xFF152033)
private val selectedItemBackground = Color(0xFF1E2A42)
private val borderColor       = Color(0xFF1E2A42)
private val primaryColor      = Color(0xFF3B82F6)
/**
 * The getter's JVM name is pinned by the annotation, so callers compiled against that name keep
 * linking to the same accessor whatever the property is called.
 */
@get:JvmName("getWhiteColor") internal val whiteColor        = Color(0xFFFFFFFF)
@get:JvmName("getSecondaryTextColor") internal val secondaryTextColor = Color(0xFFB8C5D6)
/**
 * Internal rather than private, so this and the error colour can be read by other files in the
 * module as well as here.
 */
internal val mutedTextColor    = Color(0xFF6B7C93)
internal val errorColor        = Color(0xFFEF4444)
private val activeStatusColor = Color(0xFF22C55E)
private val trialStatusColor  = Color(0xFFF59E0B)

/**
 * Entry composable for the screen; the callbacks are navigation hooks for the sidebar entries that
 * leave this screen, and either view model may be passed in or left null.
 */
@Composable
fun SettingsScreen(
    onLogout: () -> Unit,
    onParentalClick: () -> Unit,
    onPlaylistsClick: () -> Unit,
    onHelpClick: () -> Unit,
    onAboutClick: () -> Unit,
    settingsModel: SettingsViewModel?,
    profileModel: ProfileViewModel?
) {
    // When a caller passes null, hiltViewModel resolves an instance scoped to the current
    // ViewModelStoreOwner, so repeated recompositions reuse the same view model instead of
    // creating new ones.
    val settingsViewModel = settingsModel ?: hiltViewModel()
    val profileViewModel = profileModel ?: hiltViewModel()
    // Both collections are started without an initial value, so each state must already hold a
    // current value; every new emission recomposes the parts of this function that read uiState or
    // profileState.
    val uiState by settingsViewModel.state.collectAsState()
    val profileState by profileViewModel.state.collectAsState()
    val context = LocalContext.current
    // Only its isPhone flag is read below, and it decides whether the Profil section stacks its
    // cards or splits them into two columns.
    val screenLayout = rememberDeviceProfile()

    // The effect is keyed on the view model instance: it starts once, keeps running across
    // recompositions, and is cancelled and restarted only if a different instance arrives or the
    // screen leaves composition.
    LaunchedEffect(settingsViewModel) {
        logoutCollector(settingsViewModel, onLogout)
    }

    // Selection is plain string equality against MenuItem labels, so this initial value, the
    // labels below and the when branches must all use identical spelling.
    var selectedSection by remember { mutableStateOf("Profil") }

    // The initialiser runs only when the screen first enters composition, so a change to the
    // stored flag made elsewhere is not picked up until the screen is recreated.
    var biometricEnabled by remember {
        // Opening the encrypted file needs a keystore-backed master key; any exception thrown
        // while building the key or the file sends control to the catch branch.
        val securePrefs = try {
            val spec = MasterKey.Builder(context)
            spec.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            EncryptedSharedPreferences.create(context, "rcfm_secure_prefs", spec.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
        } catch (e: Exception) {
            // The fallback is a separate ordinary file with a different name, so a flag saved
            // through one file is read back only when the same file is opened again.
            context.getSharedPreferences("rcfm_secure_prefs_plain", Context.MODE_PRIVATE)
        }
        // A missing key reads as false, so the lock starts off on a fresh install or after the
        // fallback file is chosen.
        mutableStateOf(securePrefs.getBoolean("biometric_lock_enabled", false))
    }

    // Only BIOMETRIC_SUCCESS counts as supported; any other result, such as no hardware or nothing
    // enrolled, yields false. The check is remembered once, so enrolling later needs the screen to
    // be recreated.
    val biometricSupported = remember {
        BiometricManager.from(context).canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL
        ) == BiometricManager.BIOMETRIC_SUCCESS
    }

    // While true, the confirm dialog below is shown; both logout rows only set this flag rather
    // than logging out directly.
    var showLogoutDialog by remember { mutableStateOf(false) }

    // Order here is the sidebar order, and each label doubles as the key that the click dispatch
    // and the content pane switch on.
    val menuItems = remember {
        listOf(
            MenuItem("Profil", Icons.Outlined.Person),
            MenuItem("Cont IPTV", Icons.Outlined.AccountCircle),
            MenuItem("Server", Icons.Outlined.Storage),
            MenuItem("Playlisturi", Icons.Outlined.PlaylistPlay),
            MenuItem("Control parental", Icons.Outlined.Lock),
            MenuItem("Securitate", Icons.Outlined.Fingerprint),
            MenuItem("Ajutor", Icons.Outlined.HelpOutline),
            MenuItem("Despre", Icons.Outlined.Info)
        )
    }

    // Tapping outside the dialog, pressing back, or pressing the cancel button only hides the
    // dialog; nothing else changes.
    if (showLogoutDialog) {
        AlertDialog(
            onDismissRequest = { showLogoutDialog = false },
            confirmButton = { 
                TextButton(onClick = {
                    showLogoutDialog = false
                    settingsViewModel.logout()
                }) {
                    // The confirm handler hides the dialog before calling logout, so the dialog is
                    // gone even if logout triggers navigation away from this screen.
                    Text("Da, Deconectează mă", color = Color.Red)
                }
            },
            dismissButton = {
                TextButton(onClick = { showLogoutDialog = false }) {
                    Text("Anulează", color = Color.White)
                }
            },
            title = { Text("Deconectare", color = Color.White) },
            text = { Text("Sigur vrei să te deconectezi?", color = secondaryTextColor) },
            containerColor = cardBackground
        )
    }

    // The root box fills the window and paints the screen background behind both panes.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(screenBackground)
    ) {
        // The sidebar, a hairline divider and the content pane sit left to right in one row; the
        // content pane takes whatever width the 220 dp sidebar leaves.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .width(220.dp)
                    .fillMaxHeight()
                    .background(sidebarBackground)
                    .border(0.dp, Color.Transparent, RoundedCornerShape(0.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text("Setări", color = whiteColor, fontSize = 20.sp, fontWeight = FontWeight.Black)
                    Text("Configure your app preferences", color = mutedTextColor, fontSize = 11.sp, lineHeight = 15.sp)
                }
                // The divider separates the header from the scrolling list; its 0.5 dp thickness
                // matches the vertical divider between the panes.
                HorizontalDivider(thickness = 0.5.dp, color = borderColor)

                // The weight gives the list all height left under the header, so a short screen
                // scrolls the entries, and the logout row scrolls with them.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    // Playlisturi, Control parental, Ajutor and Despre only fire their callbacks
                    // and never change selectedSection, so the highlight stays on the previous
                    // entry. The remaining labels become the selection. The "!" badge appears only
                    // on Cont IPTV and only while the playlist is unconfigured.
                    items(menuItems) { menuItem ->
                        SettingsMenuItem(
                            item = menuItem,
                            selected = selectedSection == menuItem.label,
                            onClick = {
                                when (menuItem.label) {
                                    "Playlisturi" -> onPlaylistsClick()
                                    "Control parental" -> onParentalClick()
                                    "Ajutor" -> onHelpClick()
                                    "Despre" -> onAboutClick()
                                    else -> selectedSection = menuItem.label
                                }
                            },
                            badge = if (menuItem.label == "Cont IPTV" && !uiState.playlistConfigured) "!" else null
                        )
                    }
                    // The logout row is appended as the list's last item, so it sits after Despre
                    // rather than pinned to the bottom of the sidebar.
                    item {
                        LogoutButton(onClick = { showLogoutDialog = true })
                    }
                }
            }

            // Full-height 0.5 dp strip drawn as the border between sidebar and content.
            Box(
                modifier = Modifier.Companion
                    .fillMaxHeight()
                    .width(0.5.dp)
                    .background(borderColor)
            )

            // Profil is handled apart from the other sections because it uses a layout that
            // depends on the device profile, while every other section shares one scrolling
            // column.
            if (selectedSection == "Profil") {
                if (screenLayout.isPhone) {
                    // On phones both cards stack in one scroll; padding comes after verticalScroll
                    // here, so the 20 dp inset scrolls with the content instead of framing the
                    // viewport.
                    Column(
                        modifier = Modifier.Companion
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        ProfileCenterCard(
                            profile = profileState,
                            onLogout = { showLogoutDialog = true }
                        )
                        ProfileInfoCards(
                            profile = profileState,
                            appVersion = uiState.appVersion
                        )
                    }
                } else {
                    // Wider layouts split into two independently scrolling columns. The weights
                    // share the width left after the 0.5 dp divider: from 1000.5 dp, the divider
                    // takes 0.5 and the columns get 350 and 650 before their 20 dp padding.
                    Row(modifier = Modifier.fillMaxSize()) {
                        // Padding comes before verticalScroll in this column, so the viewport
                        // itself is inset and content scrolls inside the padded area.
                        Column(
                            modifier = Modifier.Companion
                                .weight(0.35f)
                                .fillMaxHeight()
                                .padding(20.dp)
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.spacedBy(14.dp)
                        ) {
                            ProfileCenterCard(
                                profile = profileState,
                                onLogout = { showLogoutDialog = true }
                            )
                        }
                        Box(
                            modifier = Modifier.Companion
                                .fillMaxHeight()
                                .width(0.5.dp)
                                .background(borderColor)
                        )
                        Column(
                            modifier = Modifier.Companion
                                .weight(0.65f)
                                .fillMaxHeight()
                                .padding(20.dp)
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.spacedBy(14.dp)
                        ) {
                            ProfileInfoCards(
                                profile = profileState,
                                appVersion = uiState.appVersion
                            )
                        }
                    }
                }
            } else {
                // Content pane for all non-Profil sections. Panels that emit several top-level
                // elements, such as IptvAccountPanel, place them directly in this column with its
                // 16 dp spacing.
                Column(
                    modifier = Modifier.Companion
                        .fillMaxSize()
                        .padding(20.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Cont IPTV, Server and Securitate map to their panels. Any other value falls
                    // to the server panel, which saves through the same view model call as the
                    // Server branch.
                    when (selectedSection) {
                        "Cont IPTV" -> IptvAccountPanel(
                            state = uiState.iptv,
                            configured = uiState.playlistConfigured,
                            deviceId = uiState.deviceId,
                            activationKey = uiState.deviceKey
                        )
                        "Server" -> ServerPanel(uiState.serverUrl) { settingsViewModel.saveServerUrl(it) }
                        "Securitate" -> SecurityPanel(
                            supported = biometricSupported,
                            enabled = biometricEnabled,
                            onToggle = { enabled: Boolean ->
                                biometricEnabled = enabled
                                val securePrefs = try {
                                    // The toggle first updates remembered state so the switch
                                    // moves at once, then reopens the file with the same
                                    // encrypted-or-plain fallback as the initial read. The write
                                    // lands in the file the read used only when the same path
                                    // succeeds both times; apply() writes asynchronously.
                                    val spec = MasterKey.Builder(context)
                                    spec.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                                    EncryptedSharedPreferences.create(context, "rcfm_secure_prefs", spec.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
                                } catch (e: Exception) {
                                    context.getSharedPreferences("rcfm_secure_prefs_plain", Context.MODE_PRIVATE)
                                }
                                securePrefs.edit().putBoolean("biometric_lock_enabled", enabled).apply()
                            }
                        )
                        else -> ServerPanel(uiState.serverUrl) { settingsViewModel.saveServerUrl(it) }
                    }
                }
            }
        }
    }
}

/**
 * Sidebar row showing focus and selection without a ripple. Focus comes from the row's own
 * interaction source, which is what D-pad or keyboard navigation moves. Selection comes from the
 * caller.
 */
@Composable
fun SettingsMenuItem(
    item: MenuItem,
    selected: Boolean,
    onClick: () -> Unit,
    badge: String?
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Active means focused or selected. A selected but unfocused row gets the selected background
    // with primary-coloured icon and bold primary text, while a focused row always gets the
    // primary background with white icon and text.
    val isActive = isFocused || selected

    // The order of branches matters: focus is checked before selection, so a row that is both
    // focused and selected shows the focus background.
    val itemBackground = when {
        isFocused  -> primaryColor
        selected   -> selectedItemBackground
        else       -> Color.Transparent
    }
    val iconTint = when {
        isFocused  -> Color.White
        isActive   -> primaryColor
        else       -> secondaryTextColor
    }

    // The outer 8/2 dp padding sits outside the clip and background, leaving gaps between rows.
    // The inner 12/11 dp padding follows clickable, so the whole padded area is the hit target.
    // With indication set to null, the background colour is the only press and focus feedback.
    Row(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 2.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(itemBackground)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 12.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = item.icon,
            contentDescription = null,
            tint = iconTint,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1 lets the label take the free width and ellipsise on one line, which keeps the
        // badge pinned at the right edge.
        Text(
            text = item.label,
            color = when {
                isFocused -> Color.White
                isActive  -> primaryColor
                else      -> whiteColor
            },
            fontSize = 13.sp,
            fontWeight = if (isActive) FontWeight.Bold else FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f)
        )

        // The badge is an 18 dp circle sized for one or two characters; the caller passes "!" or
        // null, and null draws nothing.
        if (badge != null) {
            Box(
                modifier = Modifier.Companion
                    .size(18.dp)
                    .clip(CircleShape)
                    .background(errorColor),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = badge,
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            }
        }
    }
}

/**
 * Dot-and-label heading used by the panels; it prints the title as given, so callers pass it
 * already in capitals.
 */
@Composable
fun SectionTitle(title: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier.Companion
                .size(8.dp)
                .clip(CircleShape)
                .background(primaryColor)
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = title,
            color = primaryColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.ExtraBold,
            letterSpacing = 3.sp
        )
    }
}

/**
 * Card of label/value rows separated by dividers. A value is styled by the first rule that matches
 * its label: the highlight pair gives its colour, highlightKeys gives monospace, otherwise
 * secondary text. In ProfileInfoCards, "Stare" takes the status colour and "Device ID" is
 * monospaced.
 */
@Composable
fun ProfileInfoCard(
    title: String,
    icon: ImageVector,
    items: List<Pair<String, String>>,
    highlightKeys: Set<String> = emptySet(),
    highlight: Pair<String, Color>? = null
) {
    Column(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(cardBackground)
            .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(14.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.Companion
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(primaryColor)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Unlike SectionTitle, this heading uppercases the title itself, so "Abonament"
            // renders fully capitalised.
            Text(
                text = title.uppercase(),
                color = primaryColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = 3.sp
            )
        }

        Spacer(modifier = Modifier.height(14.dp))
        // Dividers go only before rows with index above zero, so a list of four rows draws three
        // dividers and an empty list draws just the header.
        items.forEachIndexed { index, (label, value) ->
            if (index > 0) {
                HorizontalDivider(Modifier.Companion.padding(vertical = 8.dp), color = borderColor)
            }
            Row(
                modifier = Modifier.Companion.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed 110 dp label width aligns every value in the card to the same left
                // edge, whatever the label length.
                Text(
                    text = label,
                    color = mutedTextColor,
                    fontSize = 12.sp,
                    modifier = Modifier.width(110.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))

                // The highlight check runs first, so a label that is also in highlightKeys gets
                // the highlight colour, not monospace. This branch has no weight or line limit, so
                // a long value may wrap.
                if (highlight != null && label == highlight.first) {
                    Text(
                        text = value,
                        color = highlight.second,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                } else if (label in highlightKeys) {
                    Text(
                        text = value,
                        color = whiteColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.Monospace,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f)
                    )
                } else {
                    // Only this default branch replaces a blank value with a dash; the two
                    // highlighted branches show a blank value as empty.
                    Text(
                        text = value.ifBlank { "—" },
                        color = secondaryTextColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}

/**
 * Card with a single biometric-lock switch; it holds no state itself and reports the requested
 * value through onToggle.
 */
@Composable
fun SecurityPanel(
    supported: Boolean,
    enabled: Boolean,
    onToggle: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(cardBackground)
            .border(1.dp, borderColor, RoundedCornerShape(14.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle("SECURITATE")
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                Text(
                    text = "Blocare biometrică",
                    color = whiteColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The subtitle text switches on supported alone, so an unsupported device sees the
                // explanation even when enabled is true.
                Text(
                    text = if (supported) "Cere amprentă/PIN la deschidere" else "Dispozitivul nu suportă biometrie",
                    color = mutedTextColor,
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                )
            }

            // The switch shows the caller's enabled value and is disabled when unsupported. The
            // callback also checks supported, so no toggle reaches the caller in that case.
            Switch(
                checked = enabled,
                enabled = supported,
                onCheckedChange = { checked -> if (supported) onToggle(checked) },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.Companion.White,
                    checkedTrackColor = primaryColor,
                    uncheckedThumbColor = mutedTextColor,
                    uncheckedTrackColor = sidebarBackground
                )
            )
        }
    }
}

/**
 * Edits a server URL: shows the saved URL, a field holding the draft, and a save button whose
 * label tracks unsaved edits.
 */
@Composable
fun ServerPanel(serverUrl: String, onChange: (String) -> Unit) {
    // Keyed on serverUrl, so when the saved value changes the draft resets to it. Typing "b" over
    // a saved "a" and saving it makes the view model's next "b" rebuild the draft as "b".
    var url by remember(serverUrl) { mutableStateOf(serverUrl) }
    // Not keyed, so editing survives changes to serverUrl and only typing or pressing the button
    // changes it.
    var editing by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(cardBackground)
            .border(1.dp, borderColor, RoundedCornerShape(14.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle("SERVER XTREAM")
        Text("URL server curent:", color = mutedTextColor, fontSize = 12.sp)
        // Shows the saved value, not the draft, so the line changes only after the caller stores
        // the new URL and passes it back.
        Text(
            text = serverUrl.ifBlank { "—" },
            color = whiteColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.height(4.dp))

        OutlinedTextField(
            value = url,
            onValueChange = { url = it; editing = true },
            label = { Text("URL server nou") },
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = whiteColor,
                unfocusedTextColor = whiteColor,
                cursorColor = primaryColor,
                focusedBorderColor = primaryColor,
                unfocusedBorderColor = borderColor,
                focusedLabelColor = primaryColor,
                unfocusedLabelColor = mutedTextColor
            ),
            modifier = Modifier.fillMaxWidth()
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The button is always enabled and passes the draft exactly as typed; pressing it
            // without edits resends the current draft and flips the label back to "Salvat".
            Button(
                onClick = { onChange(url); editing = false },
                colors = ButtonDefaults.buttonColors(containerColor = primaryColor),
                modifier = Modifier.weight(1f)
            ) { 
                Text(if (editing) "Salvează" else "Salvat")
            }
        }
        HorizontalDivider(color = borderColor)
        Text(
            "Notă: după schimbarea serverului, repornește aplicația pentru a încărca conținut nou.",
            color = mutedTextColor,
            fontSize = 11.sp,
            lineHeight = 15.sp
        )
    }
}

/**
 * Shows one of two cards chosen by configured. The unconfigured card offers a link to configure
 * the device and then returns early. The configured card shows loading, error or account details,
 * followed by a reconfigure button outside the card.
 */
@Composable
fun IptvAccountPanel(
    state: IptvAccountState,
    configured: Boolean,
    deviceId: String,
    activationKey: String
) {
    val context = LocalContext.current

    if (!configured) {
        Column(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(cardBackground)
                .border(1.dp, borderColor, RoundedCornerShape(14.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start
        ) {
            SectionTitle("CONFIGURARE CONT IPTV")
            Text(
                text = "Playlistul nu este configurat încă. Mergi pe portal.example/configure pentru a activa accesul IPTV.",
                color = secondaryTextColor,
                fontSize = 13.sp,
                lineHeight = 18.sp
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Uri.encode percent-encodes both values, so an id or key containing characters such
            // as & or = cannot break the query string.
            val configureUrl = "https://portal.example/configure?device_id=${Uri.encode(deviceId)}&key=${Uri.encode(activationKey)}"
            // runCatching swallows any failure from startActivity, such as no app being able to
            // handle the view intent, so the press then does nothing instead of crashing.
            Button(
                onClick = {
                    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(configureUrl))) }
                },
                colors = ButtonDefaults.buttonColors(containerColor = primaryColor),
                shape = RoundedCornerShape(10.dp),
                modifier = Modifier.fillMaxWidth()
            ) { 
                Text("Configurare")
            }
            HorizontalDivider(color = borderColor)
            Text(
                "Device ID: $deviceId",
                color = mutedTextColor,
                fontSize = 11.sp,
                fontFamily = FontFamily.Monospace,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The early return keeps the account card and the reconfigure button off screen while the
        // playlist is unconfigured.
        return
    }

    Column(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(cardBackground)
            .border(1.dp, borderColor, RoundedCornerShape(14.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle("CONT IPTV")
        Spacer(modifier = Modifier.height(14.dp))

        // Branch order sets priority: loading hides any error, and account details appear only
        // when neither loading nor an error is present.
        when {
            state.loading -> {
                Box(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .height(80.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = primaryColor,
                        strokeWidth = 2.dp,
                        modifier = Modifier.size(28.dp)
                    )
                }
            }
            state.error != null -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.ErrorOutline,
                        contentDescription = null,
                        tint = errorColor,
                        modifier = Modifier.size(18.dp)
                    )
                    Text(
                        text = state.error,
                        color = errorColor,
                        fontSize = 13.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            else -> {
                // Status is matched case-insensitively: "Active" maps to activeStatusColor,
                // "Banned" to errorColor, and anything unlisted to the muted colour.
                val statusColor = when (state.status.lowercase()) {
                    "active" -> activeStatusColor
                    "trial"  -> trialStatusColor
                    "expired", "banned", "disabled" -> errorColor
                    else -> mutedTextColor
                }
                // Trial only changes the text: status "active" with isTrial shows "active (Trial)"
                // while keeping the colour picked from the raw status. Connections read like "2 /
                // 3", so that row is never blank.
                val rows = listOf(
                    "Utilizator IPTV" to state.username,
                    "Stare cont" to if (state.isTrial) "${state.status} (Trial)" else state.status,
                    "Expiră" to state.expiryDate,
                    "Conexiuni" to "${state.activeConnections} / ${state.maxConnections}"
                )
                rows.forEachIndexed { index, (label, value) ->
                    if (index > 0) HorizontalDivider(Modifier.Companion.padding(vertical = 8.dp), color = borderColor)
                    Row(
                        modifier = Modifier.Companion.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label column here is 130 dp, wider than the 110 dp in
                        // ProfileInfoCard, and ellipsises labels that still do not fit.
                        Text(label, color = mutedTextColor, fontSize = 12.sp, modifier = Modifier.width(130.dp), maxLines = 1, overflow = TextOverflow.Ellipsis)
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = value.ifBlank { "—" },
                            color = if (label == "Stare cont") statusColor else secondaryTextColor,
                            fontSize = 13.sp,
                            fontWeight = if (label == "Stare cont") FontWeight.ExtraBold else FontWeight.SemiBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    }

    // The spacer and button are emitted after the card into the caller's layout, so in
    // SettingsScreen they stack under the card with its 16 dp spacing plus this 4 dp.
    Spacer(modifier = Modifier.height(4.dp))
    // Built the same way as configureUrl, so reconfiguring reopens the same page with the same
    // encoded device id and key.
    val reconfigUrl = "https://portal.example/configure?device_id=${Uri.encode(deviceId)}&key=${Uri.encode(activationKey)}"
    OutlinedButton(
        onClick = {
            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(reconfigUrl))) }
        },
        colors = ButtonDefaults.outlinedButtonColors(contentColor = primaryColor),
        border = BorderStroke(1.dp, primaryColor.copy(alpha = 0.6f)),
        shape = RoundedCornerShape(10.dp),
        modifier = Modifier.fillMaxWidth()
    ) { 
        Text("Reconfigurare")
    }
}

/**
 * Sidebar logout row; focus tints it with the error colour at 15% alpha, and clicking only runs
 * the caller's handler, which in SettingsScreen opens the confirm dialog.
 */
@Composable
fun LogoutButton(onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    Row(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 2.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(
                if (isFocused) errorColor.copy(alpha = 0.15f) else Color.Companion.Transparent
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 12.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Logout,
            contentDescription = null,
            tint = errorColor,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = "Deconectare",
            color = errorColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Builds the two profile cards from ProfileState, choosing which rows are monospaced and which row
 * takes the status colour.
 */
@Composable
fun ProfileInfoCards(profile: ProfileState, appVersion: String) {
    // take(12) shows at most the first 12 characters of the key, while a shorter key is shown
    // whole. The version row always starts with "v", so a blank version shows "v" rather than a
    // dash.
    ProfileInfoCard(
        title = "Dispozitiv",
        icon = Icons.Default.Smartphone,
        items = listOf(
            "Device ID" to profile.deviceId,
            "Cheie" to profile.activationKey.take(12),
            "Versiune" to "v${profile.appVersion}",
            "Platformă" to "Android"
        ),
        highlightKeys = setOf("Device ID", "Cheie")
    )

    // Only "Stare" is highlighted, with profile.statusColor; the other three rows use the default
    // style, so blank server, type or user values show a dash.
    ProfileInfoCard(
        title = "Abonament",
        icon = Icons.Default.CreditCard,
        items = listOf(
            "Stare" to profile.statusLabel,
            "Server" to profile.playlistLabel,
            "Tip" to profile.playlistType,
            "Utilizator" to profile.playlistUsername
        ),
        highlight = "Stare" to profile.statusColor
    )
}

/**
 * Centre card with an icon avatar, a status pill and a logout row; the pill's background and dot
 * both derive from profile.statusColor.
 */
@Composable
fun ProfileCenterCard(
    profile: ProfileState,
    onLogout: () -> Unit
) {
    Column(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(cardBackground)
            .border(1.dp, borderColor, RoundedCornerShape(16.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.Companion
                .size(80.dp)
                .clip(CircleShape)
                .background(primaryColor.copy(alpha = 0.15f))
                .border(2.dp, primaryColor.copy(alpha = 0.4f), CircleShape),
            contentAlignment = Alignment.Companion.Center
        ) {
            Icon(
                imageVector = Icons.Default.Tv,
                contentDescription = null,
                tint = primaryColor,
                modifier = Modifier.size(36.dp)
            )
        }

        Text(
            text = "TV Center",
            color = whiteColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Black
        )

        // The pill background is the status colour at 15% alpha, while the dot and label use it at
        // full strength, so one colour from ProfileState styles all three.
        Row(
            modifier = Modifier.Companion
                .clip(RoundedCornerShape(20.dp))
                .background(profile.statusColor.copy(alpha = 0.15f))
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.Companion.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Box(
                modifier = Modifier.Companion
                    .size(7.dp)
                    .clip(CircleShape)
                    .background(profile.statusColor)
            )
            Text(
                text = profile.statusLabel,
                color = profile.statusColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = 1.sp
            )
        }

        HorizontalDivider(color = borderColor)

        // This card keeps its own interaction source, so its logout row tracks focus separately
        // from the sidebar's logout button.
        val interactionSource = remember { MutableInteractionSource() }
        val isFocused by interactionSource.collectIsFocusedAsState()

        // When focused, the row swaps a transparent background and neutral border for an error
        // tint and error-coloured border; clicking calls onLogout, which SettingsScreen wires to
        // opening the confirm dialog.
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(
                    if (isFocused) errorColor.copy(alpha = 0.15f) else Color.Companion.Transparent
                )
                .border(1.dp, if (isFocused) errorColor else borderColor, RoundedCornerShape(10.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onLogout
                )
                .padding(horizontal = 14.dp, vertical = 11.dp),
            verticalAlignment = Alignment.Companion.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Logout,
                contentDescription = null,
                tint = errorColor,
                modifier = Modifier.size(18.dp)
            )
            Text(
                text = "Deconectare",
                color = errorColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/** Writes one of this screen's remembered flags (BooleanStateAction and ClickActionLambda call it). */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    // Assigning through the MutableState notifies Compose, so every composable that read this
    // state is recomposed with the new value.
    state.value = value
}
