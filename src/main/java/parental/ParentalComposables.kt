/*
 * Wraps the cancel label in a ComposableLambda, built once when the object loads. It is kept in a
 * static field so Java code can pass it as a button's content.
 */
package parental

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.playlists.actions.ComposableBlock

/** Composable singletons of the parental package: the unlock dialog's cancel button label. */
object ParentalComposables {
    private val cancelLabel: @Composable RowScope.() -> Unit = { CancelButtonLabel() }

    /**
     * The key identifies this lambda's group in the composition, and false makes the instance
     * untracked.
     */
    @JvmField val buttonLabelLambda: ComposableLambda = composableLambdaInstance(-1817688264, false, ComposableBlock(cancelLabel))
}
