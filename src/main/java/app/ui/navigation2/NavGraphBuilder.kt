/*
 * Builds the app's top-level navigation shell: a Compose layout that shows a side rail or a bottom
 * bar depending on the device profile, and shows neither on full-screen routes. AppScaffold owns
 * one NavHostController and watches its current back stack entry. That entry drives both the
 * selection highlight and whether the bars are shown. It also starts two long-running collectors
 * that receive the shared AppViewModel and the controller. Both bars navigate with the same
 * options, so each tab keeps its own saved state. railItem draws one animated rail entry whose
 * scale, pill and label fade all follow the selected flag.
 */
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
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import com.torratro.player.ui.theme.rememberDeviceProfile
import com.torratro.player.ui.theme.TorratroColors as ColorPalette
import com.torratro.player.ui.AppViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Accent colour for rail labels, the separator lines and one end of the selection pill gradient.
 */
private val labelColor = Color(0xFF3B82F6)

private val railContainerColor = Color(0xFF040810)

/**
 * Tint for unselected rail icons; it animates toward white when an item becomes selected.
 */
private val inactiveTint = Color(0xFF6B7C93)

/**
 * Entries drawn in the side rail, in display order. The separator logic in AppScaffold works by
 * position, so reordering or inserting items moves the separators.
 */
val navItems: List<RailNavItem> = listOf(
    RailNavItem(HomeDestination.instance, "Acasă", Icons.Default.Home),
    RailNavItem(SearchDestination.instance, "Căutare", Icons.Default.Search),
    RailNavItem(ChannelsDestination.instance, "Live TV", Icons.Default.Tv),
    RailNavItem(VodDestination.instance, "Filme", Icons.Default.Movie),
    RailNavItem(SeriesDestination.instance, "Seriale", Icons.Default.VideoLibrary),
    RailNavItem(FavoritesDestination.instance, "Favorite", Icons.Default.Favorite),
    RailNavItem(SettingsDestination.instance, "Setări", Icons.Default.Settings)
)

/**
 * Entries drawn in the bottom bar. Unlike the rail list it has no search or favorites entry, it
 * adds a profile entry, and its live TV entry uses a different icon.
 */
val railDestinations: List<BottomNavItem> = listOf(
    BottomNavItem(HomeDestination.instance, "Acasă", Icons.Default.Home),
    BottomNavItem(ChannelsDestination.instance, "Live TV", Icons.Default.LiveTv),
    BottomNavItem(VodDestination.instance, "Filme", Icons.Default.Movie),
    BottomNavItem(SeriesDestination.instance, "Seriale", Icons.Default.VideoLibrary),
    BottomNavItem(ProfileDestination.instance, "Profiluri", Icons.Default.Person),
    BottomNavItem(SettingsDestination.instance, "Setări", Icons.Default.Settings)
)

/**
 * Draws one rail entry. The caller passes in whether it is selected, and every visual change
 * animates from that flag, so a change in selection plays a bounce, a pill fade and a label fade
 * together.
 */
@Composable
private fun railItem(item: RailNavItem, selected: Boolean, onClick: () -> Unit) {
    // Uses an underdamped spring (damping ratio below 1), so a newly selected icon briefly
    // overshoots full size before settling. Unselected icons rest at 84 percent.
    val iconScale by animateFloatAsState(
        targetValue = if (selected) 1.0f else 0.84f,
        animationSpec = spring(dampingRatio = 0.55f, stiffness = 320f),
        label = "railScale"
    )
    // Drives both the pill background and the label text, so unselected items show only their
    // icon.
    val pillAlpha by animateFloatAsState(
        targetValue = if (selected) 1.0f else 0.0f,
        animationSpec = spring(dampingRatio = 0.7f, stiffness = 280f),
        label = "railPill"
    )
    // Uses the default animation spec, unlike the two springs above.
    val iconTint by animateColorAsState(
        targetValue = if (selected) Color.White else inactiveTint,
        label = "railTint"
    )
    // Remembered so the same source survives recompositions; with indication set to null, a click
    // shows no ripple.
    val interaction = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .padding(vertical = 7.dp)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 60 by 46 slot gives every item the same footprint during animation, because
        // graphicsLayer scaling, including the spring overshoot, does not change layout size.
        Box(modifier = Modifier.size(width = 60.dp, height = 46.dp), contentAlignment = Alignment.Center) {
            val pillGradient = Brush.linearGradient(
                colors = listOf(labelColor.copy(alpha = 0.32f), Color(0xFFA78BFA).copy(alpha = 0.3f))
            )
            // The pill scales with the icon and fades with pillAlpha. Both happen in
            // graphicsLayer, so neither moves neighbouring items.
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
        // The label's alpha is applied in graphicsLayer, so a hidden label still takes up its
        // line. Item heights therefore stay equal whether selected or not.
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
    // This value is state-backed, so each navigation recomposes the bars. Before the first entry
    // exists, currentRoute is null: that counts as not full-screen and selects no item.
    val backStackEntry by nav.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route

    val vm: AppViewModel = viewModel()

    // Keyed to Unit, so the collector starts once when AppScaffold enters composition, is not
    // restarted on recomposition, and is cancelled when AppScaffold leaves.
    LaunchedEffect(Unit) { 
        UnauthorizedEventCollector(vm, nav).collect()
    }

    // Kept in its own effect, so this collector runs alongside the one above instead of waiting
    // for it to finish.
    LaunchedEffect(Unit) { 
        DeepLinkEventCollector(vm, nav).collect()
    }

    // destination.route is the route pattern, not the filled-in path, which is why the player
    // entry in fullScreenRoutes keeps its placeholders.
    val isFullScreen = currentRoute in fullScreenRoutes
    val isPhone = rememberDeviceProfile().isPhone

    // Non-phone screens get a side rail; phones and full-screen routes use the scaffold.
    if (!isPhone && !isFullScreen) {
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The column width uses IntrinsicSize.Max, so each separator's fillMaxWidth spans the
            // widest item rather than an unbounded width.
            NavigationRail(containerColor = railContainerColor, contentColor = inactiveTint, modifier = Modifier.fillMaxHeight(), content = {
                Column(modifier = Modifier.fillMaxHeight().width(IntrinsicSize.Max)) {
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
                            // Selection compares the current route with the part of the item's
                            // route before its first slash. An item whose route is written
                            // "x/{id}" is selected on both "x" and "x/{id}". This is a plain
                            // prefix test, so any route starting with the same text also matches.
                            railItem(item, currentRoute?.startsWith(item.destination.route.substringBefore("/")) == true) {
                                nav.navigate(item.destination.route) {
                                    // Popping to the start destination with saveState keeps one
                                    // back stack entry per tab, and restoreState brings back that
                                    // tab's previous screen and state when it is reopened.
                                    // launchSingleTop stops repeated taps from stacking copies.
                                    popUpTo(nav.graph.findStartDestination().id) { saveState = true }
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            }
                        }
                        // Takes up the remaining rail height, so the items stay packed at the top.
                        Spacer(Modifier.weight(1.0f))
                    }
                })
            // Weighted so the content fills the width the rail leaves. The enter slide starts one
            // eighth of the width away, for example 100 px on an 800 px wide host; the pop exit
            // slides out by the same amount.
            NavHost(
                navController = nav,
                startDestination = "splash",
                modifier = Modifier.weight(1.0f),
                enterTransition   = { fadeIn(tween(300)) + slideInHorizontally(tween(300)) { it / 8 } },
                exitTransition    = { fadeOut(tween(200)) },
                popEnterTransition  = { fadeIn(tween(300)) },
                popExitTransition   = { fadeOut(tween(200)) + slideOutHorizontally(tween(300)) { it / 8 } }
            ) {
                // The result of NavHostAction is applied to this graph builder to register
                // destinations. Because nav is remembered above the branch, both NavHosts share
                // one controller and back stack when the layout switches.
                NavHostAction(nav, 0)(this)
            }
        }
    } else {
        // Reached on phones and on every full-screen route. A non-phone device opening a
        // full-screen route therefore switches from the rail layout to this Scaffold with no bar.
        Scaffold(
            bottomBar = {
                if (!isFullScreen) {
                    NavigationBar(
                        containerColor = ColorPalette.surface.copy(alpha = 0.97f),
                        tonalElevation = 0.dp
                    ) {
                        // Uses the same prefix selection and navigation options as the rail, so
                        // tab behaviour stays the same in both layouts.
                        railDestinations.forEach { item ->
                            val selected = currentRoute?.startsWith(item.destination.route.substringBefore("/")) == true
                            NavigationBarItem(
                                selected = selected,
                                onClick = {
                                    nav.navigate(item.destination.route) {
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
                // Registers destinations as the rail branch does; contentPadding keeps the content
                // clear of the bottom bar when it is shown.
                NavHostAction(nav, 4)(this)
            }
        }
    }
}
