package app.ui.navigation2

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.device.rememberDeviceProfile
import com.torratro.player.ui.theme.TorratroColors as ColorPalette
import com.torratro.player.ui.AppViewModel
import kotlinx.coroutines.flow.collectLatest

private val labelColor = Color(0xFF3B82F6)

private val railContainerColor = Color(0xFF040810)

private val inactiveTint = Color(0xFF6B7C93)

/**
 * Entries for the side rail. The index-based separator logic in AppScaffold depends on this order.
 */
val navItems: List<RailNavItem> = listOf(
    RailNavItem(HomeDestination, "Acasă", Icons.Default.Home),
    RailNavItem(SearchDestination, "Căutare", Icons.Default.Search),
    RailNavItem(ChannelsDestination, "Live TV", Icons.Default.Tv),
    RailNavItem(VodDestination, "Filme", Icons.Default.Movie),
    RailNavItem(SeriesDestination, "Seriale", Icons.Default.VideoLibrary),
    RailNavItem(FavoritesDestination, "Favorite", Icons.Default.Favorite),
    RailNavItem(SettingsDestination, "Setări", Icons.Default.Settings)
)

/**
 * Despite the name, this list feeds the phone bottom NavigationBar. It has Profile instead of
 * Search and Favorites.
 */
val railDestinations: List<BottomNavItem> = listOf(
    BottomNavItem(HomeDestination, "Acasă", Icons.Default.Home),
    BottomNavItem(ChannelsDestination, "Live TV", Icons.Default.LiveTv),
    BottomNavItem(VodDestination, "Filme", Icons.Default.Movie),
    BottomNavItem(SeriesDestination, "Seriale", Icons.Default.VideoLibrary),
    BottomNavItem(ProfileDestination, "Profiluri", Icons.Default.Person),
    BottomNavItem(SettingsDestination, "Setări", Icons.Default.Settings)
)

@Composable
private fun railItem(item: RailNavItem, selected: Boolean, onClick: () -> Unit) {
    // Unselected icons shrink to 84%. The low damping ratio lets an icon overshoot slightly when
    // it becomes selected.
    val iconScale by animateFloatAsState(
        targetValue = if (selected) 1.0f else 0.84f,
        animationSpec = spring(dampingRatio = 0.55f, stiffness = 320f),
        label = "railScale"
    )
    // Drives both the pill and the label, so an unselected item shows only its icon. The Icon's
    // contentDescription still exposes the label to accessibility services.
    val pillAlpha by animateFloatAsState(
        targetValue = if (selected) 1.0f else 0.0f,
        animationSpec = spring(dampingRatio = 0.7f, stiffness = 280f),
        label = "railPill"
    )
    val iconTint by animateColorAsState(
        targetValue = if (selected) Color.White else inactiveTint,
        label = "railTint"
    )
    // indication = null removes the ripple, so the pill and scale animations are the only press
    // feedback.
    val interaction = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .padding(vertical = 7.dp)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 56x42 pill sits inside a 60x46 box, leaving 2 dp on each side at full scale.
        Box(modifier = Modifier.size(width = 60.dp, height = 46.dp), contentAlignment = Alignment.Center) {
            val pillGradient = Brush.linearGradient(
                colors = listOf(labelColor.copy(alpha = 0.32f), Color(0xFFA78BFA).copy(alpha = 0.3f))
            )
            // Scaled by the same value as the icon, so the pill grows in on the same spring.
            Box(
                modifier = Modifier
                    .size(width = 56.dp, height = 42.dp)
                    .graphicsLayer { alpha = pillAlpha; scaleX = iconScale; scaleY = iconScale }
                    .background(pillGradient, RoundedCornerShape(14.dp))
            )
            Icon(
                imageVector = item.icon,
                contentDescription = item.label,
                modifier = Modifier.size(24.dp).graphicsLayer { scaleX = iconScale; scaleY = iconScale },
                tint = iconTint
            )
        }
        Text(
            text = item.label,
            modifier = Modifier.graphicsLayer { this.alpha = pillAlpha },
            color = labelColor,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
    }
}

// Routes drawn without the rail or the bottom bar.
private val fullScreenRoutes = setOf(
    "splash",
    "device_key",
    "login",
    "player/{type}/{id}"
)

@Composable
fun AppScaffold() {
    val nav = rememberNavController()
    val backStackEntry by nav.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route

    val vm: AppViewModel = viewModel()

    // Keyed on Unit, so the collector starts once and lives as long as AppScaffold stays in
    // composition.
    LaunchedEffect(Unit) { 
        // Popping up to id 0 inclusive empties the whole back stack, so Back from login cannot
        // return to a screen opened before the event.
        vm.unauthorizedEvent.collectLatest { nav.navigate("login") { popUpTo(0) { inclusive = true } } }
    }

    LaunchedEffect(Unit) { 
        vm.deepLinkEvent.collectLatest { link -> nav.navigate(link) { launchSingleTop = true } }
    }

    // currentRoute holds the route pattern, not the filled-in path, so the set lists
    // "player/{type}/{id}" rather than concrete ids. A null route, before the first entry exists,
    // counts as not full screen.
    val isFullScreen = currentRoute in fullScreenRoutes
    val isPhone = rememberDeviceProfile().isPhone

    // Non-phone screens get a side rail; phones and full-screen routes use the scaffold.
    if (!isPhone && !isFullScreen) {
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            NavigationRail(containerColor = railContainerColor, contentColor = inactiveTint, modifier = Modifier.fillMaxHeight(), content = {
                Column(modifier = Modifier.fillMaxHeight()) {
                        navItems.forEachIndexed { index, item ->
                            val prevGroup = index > 0 && index - 1 != 5 && index != 5
                            if (prevGroup) {
                                val railSepGradient = Brush.horizontalGradient(listOf(Color.Transparent, labelColor.copy(alpha = 0.3f), Color.Transparent))
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 18.dp)
                                        .height(1.dp)
                                        .background(railSepGradient)
                                )
                            }
                            // Selection is a prefix match on the first segment of the item's
                            // route. A null route selects nothing, and any route starting with
                            // that segment counts as selected. For example, "vod" would also match
                            // "vod_detail/{id}".
                            railItem(item, currentRoute?.startsWith(item.destination.route.substringBefore("/")) == true) {
                                nav.navigate(item.destination.route) {
                                    // Tab switch: pops everything above the graph's start
                                    // destination while saving its state. It skips a duplicate
                                    // copy when the target is already on top, and restores the
                                    // saved state of the target tab.
                                    popUpTo(nav.graph.findStartDestination().id) { saveState = true }
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            }
                        }
                        // Takes the leftover height so the items stay packed at the top of the
                        // rail.
                        Spacer(Modifier.weight(1.0f))
                    }
                })
            // Takes the width left over after the rail. Entering or leaving a full-screen route
            // switches branch, so this NavHost leaves composition and the Scaffold's NavHost
            // carries on with the same controller. The horizontal slides use an eighth of the
            // width: on a 1200 px host, a new screen starts 150 px to the right and fades in over
            // 300 ms.
            NavHost(
                navController = nav,
                startDestination = "splash",
                modifier = Modifier.weight(1.0f),
                enterTransition   = { fadeIn(tween(300)) + slideInHorizontally(tween(300)) { it / 8 } },
                exitTransition    = { fadeOut(tween(200)) },
                popEnterTransition  = { fadeIn(tween(300)) },
                popExitTransition   = { fadeOut(tween(200)) + slideOutHorizontally(tween(300)) { it / 8 } }
            ) {
                appNavGraph(nav)
            }
        }
    } else {
        Scaffold(
            bottomBar = {
                if (!isFullScreen) {
                    NavigationBar(
                        containerColor = ColorPalette.surface.copy(alpha = 0.97f),
                        tonalElevation = 0.dp
                    ) {
                        railDestinations.forEach { item ->
                            val selected = currentRoute?.startsWith(item.destination.route.substringBefore("/")) == true
                            NavigationBarItem(
                                selected = selected,
                                onClick = {
                                    nav.navigate(item.destination.route) {
                                        // Same back-stack handling as the rail items, so both
                                        // layouts save and restore tab state the same way.
                                        popUpTo(nav.graph.findStartDestination().id) { saveState = true }
                                        launchSingleTop = true
                                        restoreState = true
                                    }
                                },
                                icon    = { Icon(item.icon, contentDescription = item.label) },
                                label   = { Text(item.label, fontWeight = FontWeight.Bold, fontSize = 10.sp) },
                                colors  = NavigationBarItemDefaults.colors(
                                    selectedIconColor   = ColorPalette.primary,
                                    selectedTextColor    = ColorPalette.primary,
                                    unselectedIconColor  = ColorPalette.textDim,
                                    unselectedTextColor   = ColorPalette.textDim,
                                    indicatorColor        = ColorPalette.primary.copy(alpha = 0.12f)
                                )
                            )
                        }
                    }
                }
            },
            containerColor = ColorPalette.background
        ) { contentPadding ->
            NavHost(
                navController = nav,
                startDestination = "splash",
                modifier = Modifier.padding(contentPadding),
                enterTransition   = { fadeIn(tween(300)) + slideInHorizontally(tween(300)) { it / 8 } },
                exitTransition    = { fadeOut(tween(200)) },
                popEnterTransition  = { fadeIn(tween(300)) },
                popExitTransition   = { fadeOut(tween(200)) + slideOutHorizontally(tween(300)) { it / 8 } }
            ) {
                appNavGraph(nav)
            }
        }
    }
}

/**
 * Shared by both NavHosts, so the route table is identical in the rail and bottom-bar layouts.
 */
fun NavGraphBuilder.appNavGraph(nav: NavHostController) {

    composable(
        route = "splash",
        enterTransition = { fadeIn(tween(300)) },
        exitTransition = { fadeOut(tween(300)) }
    ) {
        SplashRoute(
            onAuthenticated = {
                nav.navigate("home") {
                    // Splash is removed from the back stack so Back cannot return to it. The other
                    // two exits below do the same.
                    popUpTo("splash")  { inclusive = true }
                }
            },
            onNeedsDeviceKey = {
                nav.navigate("device_key") {
                    popUpTo("splash") { inclusive = true }
                }
            },
            onNeedsLogin = {
                nav.navigate("login") {
                    popUpTo("splash") { inclusive = true }
                }
            }
        )
    }

    composable("device_key") {
        DeviceKeyRoute(
            onActivated = {
                nav.navigate("login") {
                    // The device-key screen is dropped once activated, so Back from login does not
                    // reopen it.
                    popUpTo("device_key") { inclusive = true }
                }
            }
        )
    }

    composable("login") {
        LoginRoute(
            onLoginSuccess = {
                nav.navigate("home") {
                    // Login is dropped after success, so Back from home does not return to it.
                    popUpTo("login") { inclusive = true }
                }
            },
            onRegister = { _, _ -> },
            onContact = { }
        )
    }

    composable("home") {
        HomeRoute(
            onLiveTvClick     = { nav.navigate("channels")  { launchSingleTop = true; restoreState = true } },
            onVodClick        = { nav.navigate("vod")       { launchSingleTop = true; restoreState = true } },
            onSeriesClick     = { nav.navigate("series")    { launchSingleTop = true; restoreState = true } },
            onEpgClick        = { nav.navigate("epg")       { launchSingleTop = true; restoreState = true } },
            onFavoritesClick  = { nav.navigate("favorites") { launchSingleTop = true; restoreState = true } },
            onProfileClick    = { nav.navigate("profile")   { launchSingleTop = true; restoreState = true } },
            onPlayChannel     = { id, ch -> nav.navigate("player/channel/$id") },
            onPlayVod         = { id, _ -> nav.navigate("player/vod/$id") },
            onPlayEpisode     = { id, _ -> nav.navigate("player/episode/$id") },
            onVodDetail       = { id -> nav.navigate("vod_detail/$id") },
            onSeriesDetail    = { id -> nav.navigate("series_detail/$id") }
        )
    }

    composable("channels") {
        ChannelsRoute(
            onPlayChannel = { id, ch -> nav.navigate("player/channel/$id") },
            onNavigateToEpg = { nav.navigate("epg") }
        )
    }

    composable("vod") {
        VodRoute(
            onVodDetail = { id -> nav.navigate("vod_detail/$id") }
        )
    }

    // The id segment must parse as an Int. A path like "vod_detail/abc" does not match this
    // destination.
    composable(
        route = "vod_detail/{id}",
        arguments = listOf(navArgument("id") { type = NavType.IntType })
    ) {
        VodDetailRoute(
            onNavigateBack = { nav.popBackStack() },
            onPlay = { type, itemId ->
                nav.navigate("player/$type/$itemId")
            }
        )
    }

    composable("series") {
        SeriesRoute(onSeriesDetail = { id -> nav.navigate("series_detail/$id") })
    }

    composable(
        route = "series_detail/{id}",
        arguments = listOf(navArgument("id") { type = NavType.IntType })
    ) {
        SeriesDetailRoute(
            onNavigateBack = { nav.popBackStack() },
            onPlayEpisode  = { id, _ -> nav.navigate("player/episode/$id") }
        )
    }

    // Every caller builds "player/<type>/<id>". type is free text (this graph passes channel, vod
    // and episode, plus whatever the detail and history screens supply), while id must be an Int.
    composable(
        route     = "player/{type}/{id}",
        arguments = listOf(
            navArgument("type") { type = NavType.StringType },
            navArgument("id")   { type = NavType.IntType }
        )
    ) {
        PlayerRoute(
            onNavigateBack = { nav.popBackStack() }
        )
    }

    composable("favorites") {
        FavoritesRoute(
            onPlayChannel = { id, ch -> nav.navigate("player/channel/$id") },
            onPlayVod     = { id, _ -> nav.navigate("player/vod/$id") }
        )
    }

    composable("history") {
        HistoryRoute(
            onPlayItem      = { type, id -> nav.navigate("player/$type/$id") },
            onNavigateBack  = { nav.popBackStack() }
        )
    }

    composable("epg") {
        EpgRoute(
            onPlayChannel = { id -> nav.navigate("player/channel/$id") }
        )
    }

    composable("profile") {
        ProfileRoute(
            onNavigateToSettings  = { nav.navigate("settings") },
            onNavigateToFavorites = { nav.navigate("favorites") },
            onNavigateToHistory   = { nav.navigate("history") },
            onNavigateToPlaylists = { nav.navigate("playlists") },
            onNavigateToAbout     = { nav.navigate("about") }
        )
    }

    composable("settings") {
        SettingsRoute(
            onNavigateBack        = { nav.popBackStack() },
            onNavigateToHelp      = { nav.navigate("help") },
            onNavigateToAbout     = { nav.navigate("about") },
            onNavigateToPlaylists = { nav.navigate("playlists") },
            onNavigateToParentalControls     = { nav.navigate("parental_controls") },
            onNavigateToLogin     = { nav.navigate("login") }
        )
    }

    composable("help") {
        HelpRoute(
            onNavigateBack = { nav.popBackStack() },
            onNavigateToContact = { }
        )
    }

    composable("about") {
        AboutRoute(
            onNavigateBack = { nav.popBackStack() }
        )
    }

    composable("playlists") {
        PlaylistRoute(
            onNavigateBack = { nav.popBackStack() }
        )
    }

    composable("parental_controls") {
        ParentalControlsRoute(
            onNavigateBack = { nav.popBackStack() }
        )
    }

    composable("search") {
        SearchRoute(
            onNavigateBack = { nav.popBackStack() },
            onPlayChannel = { id, _ -> nav.navigate("player/channel/$id") },
            onOpenVodDetail = { id -> nav.navigate("vod_detail/$id") },
            onOpenSeriesDetail = { id -> nav.navigate("series_detail/$id") }
        )
    }
}
