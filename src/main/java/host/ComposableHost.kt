/*
 * Wraps composable content in TorratroTheme, exposed as a static method so Java callers can invoke
 * it directly.
 */
package host

import androidx.compose.runtime.Composable
import com.torratro.player.ui.theme.TorratroTheme

/** The theme host around the app's content (ComposableLambdaSingleton renders it). */
object ComposableHost {
    @JvmStatic
    @Composable
    fun render(content: @Composable () -> Unit) = TorratroTheme(content)
}
