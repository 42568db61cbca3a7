/*
 * Registers every route of the graph on the receiving builder and wires each screen's callbacks to
 * calls on the one NavHostController, the only state they share. Start-up runs from splash to
 * home, device_key or login, and each exit drops the screen it leaves. Home is the hub for the
 * top-level sections and for playback and detail screens. Ids travel in the path as Ints and the
 * player route also carries a free-text type, so every caller must build matching strings. Screens
 * that go back do so with popBackStack, which returns to whatever opened them.
 */
package app.ui.navigation2

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

// Another version's route table, moved here from NavGraphBuilder.kt: its destinations call *Route
// composables that exist nowhere. The live graph is AppNavigation.buildNavGraph (NavGraphComposable).
/**
 * Shared by both NavHosts, so the route table is identical in the rail and bottom-bar layouts.
 */
fun NavGraphBuilder.appNavGraph(nav: NavHostController) {

    // Only splash sets transitions here, a 300 ms fade in and out; the other destinations pass
    // none.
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

    // This screen is reached only from splash, and once activated it leads to login.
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

    // Login is reached from splash, device_key and settings, and a successful login goes to home.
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

    // Section buttons use launchSingleTop, so tapping the current section does not push a second
    // copy. They also use restoreState, which brings back saved state for that route if any was
    // saved. Play and detail actions push a plain entry on every tap, and the channel handler uses
    // only the id and ignores ch.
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

    // Here epg is pushed without launchSingleTop, so going there from channels adds a new entry
    // each time.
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
        // type and itemId are inserted as given. A path that matches no destination, such as one
        // with a non-numeric itemId, makes navigate throw IllegalArgumentException.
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
        // Episodes always play with the episode type, and the callback's second argument is
        // ignored.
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
        // Back pops the player, returning to the detail, list or hub screen that pushed it.
        PlayerRoute(
            onNavigateBack = { nav.popBackStack() }
        )
    }

    // From favourites, only channel and movie playback are wired, and both ignore their second
    // argument.
    composable("favorites") {
        FavoritesRoute(
            onPlayChannel = { id, ch -> nav.navigate("player/channel/$id") },
            onPlayVod     = { id, _ -> nav.navigate("player/vod/$id") }
        )
    }

    // The history entry's own type string goes into the player path unchanged.
    composable("history") {
        HistoryRoute(
            onPlayItem      = { type, id -> nav.navigate("player/$type/$id") },
            onNavigateBack  = { nav.popBackStack() }
        )
    }

    // The guide plays channels only, passing just the id.
    composable("epg") {
        EpgRoute(
            onPlayChannel = { id -> nav.navigate("player/channel/$id") }
        )
    }

    // Profile's links push plainly, without launchSingleTop, so repeated visits stack entries.
    composable("profile") {
        ProfileRoute(
            onNavigateToSettings  = { nav.navigate("settings") },
            onNavigateToFavorites = { nav.navigate("favorites") },
            onNavigateToHistory   = { nav.navigate("history") },
            onNavigateToPlaylists = { nav.navigate("playlists") },
            onNavigateToAbout     = { nav.navigate("about") }
        )
    }

    // Login is pushed on top of settings without popping anything, so Back from login returns to
    // settings. A later login success pops only login before going home.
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

    // Search opens channels straight in the player, and movies or series on their detail screens.
    composable("search") {
        SearchRoute(
            onNavigateBack = { nav.popBackStack() },
            onPlayChannel = { id, _ -> nav.navigate("player/channel/$id") },
            onOpenVodDetail = { id -> nav.navigate("vod_detail/$id") },
            onOpenSeriesDetail = { id -> nav.navigate("series_detail/$id") }
        )
    }
}
