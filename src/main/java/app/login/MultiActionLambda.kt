/*
 * Implements a one-argument callback over two captured values, with the branch chosen at
 * construction. Each branch casts both values, and the argument, to the types it expects, and a
 * mismatch throws ClassCastException. The branches cover starting login, running an index callback
 * after clearing a flag, building a video view, filling lazy lists and grids, persisting a toggle
 * to preferences, and storing entered text. All branches return Unit except branch 2, which
 * returns the view it created.
 */
package app.login

import app.compose.wrappers.LazyListItemContent
import app.player.ui.LambdaSelector
import app.player.ui.setEnabledFlag
import app.playlists.actions.PlaylistItemContent
import app.playlists.actions.PlaylistsUiState
import app.ui.navigation.ItemLambda
import app.ui.navigation.ListIndexCallback
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import android.content.Context
import android.content.SharedPreferences
import android.widget.FrameLayout
import com.torratro.player.ui.login.LoginViewModel
import com.torratro.player.ui.playlists.PlaylistsViewModel

/**
 * Single-argument callbacks that act on two captured values; [branch] selects the behaviour.
 */
class MultiActionLambda(private val branch: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (branch) {
        // Focus is cleared before login is started.
        0 -> {
            (first as FocusManager).clearFocus()
            (second as LoginViewModel).login()
            Unit
        }
        1 -> {
            val index = p1 as Int
            // The flag is set to false before the callback runs, so the callback already sees it
            // disabled.
            setEnabledFlag(second as MutableState<Boolean>, false)
            (first as (Any?) -> Any?).invoke(index)
            Unit
        }
        2 -> {
            val context = p1 as Context
            // The view is built from the context passed in. In media3, resize mode 0 is
            // RESIZE_MODE_FIT and show-buffering 1 is SHOW_BUFFERING_WHEN_PLAYING, and -1 layout
            // params mean MATCH_PARENT in both dimensions.
            val view = PlayerView(context)
            view.setPlayer(first as ExoPlayer)
            view.setResizeMode(0)
            view.setUseController(false)
            view.setShowBuffering(1)
            view.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
            (second as MutableState<Any?>).value = view
            view
        }
        3 -> {
            val scope = p1 as LazyListScope
            val state = first as State<PlaylistsUiState>
            // The list is read once per invocation, so the emitted item count reflects the state
            // at that moment.
            val playlists = state.value.playlists
            scope.items(
                playlists.size,
                null,
                ListIndexCallback(playlists, 7),
                composableLambdaInstance(
                    -632812321,
                    true,
                    PlaylistItemContent(playlists, second as PlaylistsViewModel, state, 0)
                ) as @Composable LazyItemScope.(Int) -> Unit
            )
            Unit
        }
        4 -> {
            val enabled = p1 as Boolean
            val context = first as Context
            // Any Exception while building the preferred store falls through to the catch block.
            val preferences: SharedPreferences = try {
                val keyBuilder = F2.h_2(context)
                keyBuilder.d()
                p0.b_2.a(context, keyBuilder.b())
            } catch (e: Exception) {
                // Fall back to plain preferences when the encrypted store is unavailable
                context.getSharedPreferences("rcfm_secure_prefs_plain", 0)
            }
            // apply() writes asynchronously, and the state below is updated at once without
            // waiting for the write.
            preferences.edit().putBoolean("biometric_lock_enabled", enabled).apply()
            (second as MutableState<Boolean>).value = enabled
            Unit
        }
        5 -> {
            val text = p1 as String
            (first as MutableState<String>).value = text
            (second as MutableState<Boolean>).value = false
            Unit
        }
        else -> {
            // Grid items use ItemLambda for keys, and a null span gives every item the default
            // one-cell span.
            val scope = p1 as LazyGridScope
            val keySelector = LambdaSelector(8)
            val items = first as List<*>
            scope.items(
                items.size,
                ItemLambda(20, keySelector, items),
                null,
                ListIndexCallback(items, 22),
                composableLambdaInstance(
                    1229287273,
                    true,
                    LazyListItemContent(items, second as (Any?) -> Any?, 5)
                ) as @Composable LazyGridItemScope.(Int) -> Unit
            )
            Unit
        }
    }
}
