package app.ui.channels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp

internal class ComposableContent(
    private val content: Any,
    private val mode: Int
) : (Any?, Any?, Any?) -> Any? {

    // The content, run by invoke with the composer it is handed.
    private val body: @Composable () -> Unit = {
        when (mode) {
            0 -> Text(content as String, fontSize = 14.sp)
            else -> (content as @Composable () -> Unit).invoke()
        }
    }

    /**
     * The arguments are the scope, which is ignored, the Composer and the changed bits. Mode 0
     * needs a String; other modes need a composable lambda.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (body as (Composer, Int) -> Unit)(p2 as Composer, p3 as Int)
        return Unit
    }
}
