package app.ui.channels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class ComposableContent(
    private val content: Any,
    private val mode: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The three arguments are ignored. Mode 0 needs a String; other modes need a composable
     * lambda.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> Text(content as String, fontSize = 14.sp)
            else -> (content as @Composable () -> Unit).invoke()
        }
        return Unit
    }
}
