/*
 * Gives keys for favorite and history lists and builds enter and exit transitions that fade while
 * sliding an eighth of the width. It also sets up NavOptionsBuilder calls that pop the back stack
 * inclusively. Nested instances of this class supply the slide offsets and popUpTo settings. Enter
 * transitions last 220 ms and exit transitions 180 ms, apart from the plain 300 ms fades.
 */
package app.ui.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.ui.history.HistoryItem as KeyedItem

// Lambdas de navegación agrupadas; "kind" elige el comportamiento.
class NavTransitionLambda(private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> return (arg as FavoriteItem).favoriteId
            1 -> return (arg as KeyedItem).historyId
            // Enters from the right: kind 4 gives +width/8, so an 800 px width starts at 100.
            2 -> return fadeIn(animationSpec = tween(220)) +
                slideInHorizontally(tween(220), NavTransitionLambda(4) as (Int) -> Int)
            // Integer division truncates toward zero: width 800 gives -100, and width 7 gives 0.
            3, 10, 20, 23 -> return -(arg as Int) / 8
            4, 11, 21, 22 -> return (arg as Int) / 8
            // Kind 5 exits to the left and kind 7 to the right, and kind 6 enters from the left,
            // so it mirrors kind 2.
            5 -> return fadeOut(animationSpec = tween(180)) +
                slideOutHorizontally(tween(180), NavTransitionLambda(3) as (Int) -> Int)
            6 -> return fadeIn(animationSpec = tween(220)) +
                slideInHorizontally(tween(220), NavTransitionLambda(10) as (Int) -> Int)
            7 -> return fadeOut(animationSpec = tween(180)) +
                slideOutHorizontally(tween(180), NavTransitionLambda(11) as (Int) -> Int)
            8 -> return fadeIn(animationSpec = tween(300))
            9 -> return fadeOut(animationSpec = tween(300))
            12 -> {
                (arg as NavOptionsBuilder).popUpTo(0) { NavTransitionLambda(13)(this) }
                return Unit
            }
            14 -> {
                (arg as NavOptionsBuilder).popUpTo(0) { NavTransitionLambda(15)(this) }
                return Unit
            }
            16 -> return fadeIn(animationSpec = tween(220)) +
                slideInHorizontally(tween(220), NavTransitionLambda(21) as (Int) -> Int)
            17 -> return fadeOut(animationSpec = tween(180)) +
                slideOutHorizontally(tween(180), NavTransitionLambda(20) as (Int) -> Int)
            18 -> return fadeIn(animationSpec = tween(220)) +
                slideInHorizontally(tween(220), NavTransitionLambda(23) as (Int) -> Int)
            19 -> return fadeOut(animationSpec = tween(180)) +
                slideOutHorizontally(tween(180), NavTransitionLambda(22) as (Int) -> Int)
            24 -> {
                val builder = arg as NavOptionsBuilder
                // Pops up to and including profile, and launchSingleTop keeps a second copy of the
                // destination from stacking on top.
                builder.popUpTo("profile") { NavTransitionLambda(25)(this) }
                builder.launchSingleTop = true
                return Unit
            }
            26 -> {
                (arg as NavOptionsBuilder).popUpTo(0) { NavTransitionLambda(27)(this) }
                return Unit
            }
            28 -> {
                (arg as NavOptionsBuilder).popUpTo("splash") { NavTransitionLambda(29)(this) }
                return Unit
            }
            else -> {
                // popUpTo inclusivo
                (arg as PopUpToBuilder).inclusive = true
                return Unit
            }
        }
    }
}
