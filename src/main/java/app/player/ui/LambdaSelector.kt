/*
 * A single function object whose kind chooses the behavior. Kinds 0–2, 5–7 and the fallback return
 * a key from the second argument, some of them prefixed through keyFor. Kind 3 folds context
 * elements into a comma-separated string, and kind 4 adds an element to a coroutine context. The
 * first argument is read only by the two folds, and an argument of the wrong type throws
 * ClassCastException.
 */
package app.player.ui

import app.ui.channels.keyFor as prefixedKey
import app.ui.player.PosterItem
import com.torratro.player.data.api.ChannelData
import com.torratro.player.data.api.VodData
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class LambdaSelector(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        0 -> (b as EpisodeUi).id
        1 -> prefixedKey((b as VodData).id, "te_")
        2 -> prefixedKey((b as VodData).id, "se_")
        3 -> {
            val acc = a as String
            val element = b as CoroutineContext.Element
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }
        4 -> {
            // Adauga elementul la context, pastrand interceptorul la final.
            val acc = a as CoroutineContext
            val element = b as CoroutineContext.Element
            // Example: acc = Dispatcher + Job and element = Name gives removed = Dispatcher + Job,
            // left = Job, and the result is Job + Name + Dispatcher.
            val removed = acc.minusKey(element.key)
            if (removed == EmptyCoroutineContext) element
            else {
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) removed + element
                else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left == EmptyCoroutineContext) element + interceptor
                    else left + element + interceptor
                }
            }
        }
        5 -> (b as ChannelData).id
        6 -> (b as ChannelData).id
        7 -> prefixedKey((b as ChannelData).id, "c_")
        else -> (b as PosterItem).id
    }
}
