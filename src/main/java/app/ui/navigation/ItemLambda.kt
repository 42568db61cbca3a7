/*
 * A one-argument callback whose kind picks its job. It can build a key from the list element at an
 * index, close and drain an actor's channel on failure, adjust navigation options, move an
 * observer to a new lifecycle owner, create an observer disposer, or cancel a pending runnable.
 * handler and data are cast differently for each kind, so a kind paired with the wrong objects
 * throws ClassCastException when invoked.
 */
package app.ui.navigation

import actors.ChannelActor
import androidx.compose.runtime.State
import androidx.lifecycle.v_2
import androidx.navigation.C_2
import androidx.navigation.F_2
import androidx.navigation.J_2
import androidx.navigation.b_2
import androidx.navigation.g_2
import androidx.navigation.z_2
import channels.ClosedResult
import channels.MessageChannel
import components.IndexedKeyLambda
import components.ObserverDisposer
import dispatch.HandlerDispatcher
import effects.EmptyEffectResult
import effects.StateObserver
import flows.CompletionHandler
import flows.UndeliveredElementHandler
import kotlin.jvm.internal.Lambda
import lists.ItemKeyLambda
import tasks.PendingRunnable

// Lambdas de un argumento agrupadas; "kind" elige el comportamiento.
class ItemLambda(
    private val kind: Int,
    private val handler: Any?,
    private val data: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0, 1 -> {
                // arg is a list index, and an index outside data throws IndexOutOfBoundsException.
                // With a NavTransitionLambda of kind 0 or 1 as handler, this returns the element's
                // favoriteId or historyId.
                val index = (arg as Number).toInt()
                val item = (data as List<*>)[index]
                return (handler as NavTransitionLambda).invoke(item)
            }
            3, 4, 5, 8, 14, 18, 19 -> {
                val index = (arg as Number).toInt()
                val item = (data as List<*>)[index]
                return (handler as ItemKeyLambda).invoke(item)
            }
            9 -> {
                // The completion handler runs before the channel is closed with the same cause.
                val cause = arg as Throwable
                (handler as CompletionHandler).invoke(cause)
                val actor = data as ChannelActor
                (actor.channel as MessageChannel).close(cause, false)
                // Entrega los elementos pendientes al manejador de no entregados.
                do {
                    var element = (actor.channel as MessageChannel).poll()
                    if (element is ClosedResult) {
                        // A closed marker counts as no element and ends the loop.
                        element = null
                    }
                    val delivered = if (element != null) {
                        UndeliveredElementHandler.INSTANCE.invoke(element, cause)
                        Unit
                    } else {
                        null
                    }
                } while (delivered != null)
                return Unit
            }
            10 -> {
                val builder = arg as J_2
                val options = builder.a
                // Both option fields are reset to 0 before any early return, so they stay reset
                // even when the builder call below is skipped.
                options.g = 0
                options.h = 0
                val destination = handler as z_2
                if (destination is C_2) {
                    val iterator = g_2.c(destination).iterator()
                    val navController = data as F_2
                    // Solo hace popUpTo al inicio del grafo si se cambia de grafo.
                    while (iterator.hasNext()) {
                        val ancestor = iterator.next() as z_2
                        // This returns without reaching the builder call below; that call runs
                        // only when no element from g_2.c matches.
                        if (ancestor == navController.g()?.c) {
                            return Unit
                        }
                    }
                    builder.a(g_2.a(navController.h()).g, b_2.h)
                }
                return Unit
            }
            11 -> {
                val navController = handler as F_2
                val owner = data as v_2
                // If the owner is the same, nothing changes. Otherwise observer s is passed to c
                // on the old owner's lifecycle, skipped when there is no old owner, and then to a
                // on the new one.
                if (owner != navController.o) {
                    val previousOwner = navController.o
                    val observer = navController.s
                    previousOwner?.lifecycle?.c(observer)
                    navController.o = owner
                    owner.lifecycle.a(observer)
                }
                return EmptyEffectResult()
            }
            12 -> return ObserverDisposer(2, handler as State<*>, data as StateObserver)
            13 -> {
                (handler as HandlerDispatcher).handler.removeCallbacks(data as PendingRunnable)
                return Unit
            }
            else -> {
                // Kinds not listed above, such as 2, 6 or 7, pass both the index and the element.
                val index = (arg as Number).toInt()
                val item = (data as List<*>)[index]
                return (handler as IndexedKeyLambda).invoke(index, item)
            }
        }
    }
}
