/*
 * Packs many small one-argument functions into one class, picking the body by the integer given at
 * construction. invoke casts its argument to the type that branch expects and returns the result.
 * Branches 0, 1 and 4 set navigation options by popping up to a route, and each builds another
 * instance (3, 2 or 5) to set inclusive on the PopUpToBuilder. The other branches return keys,
 * numbers or text taken from their argument.
 */
package app.ui.navigation2

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

import app.settings.MenuItem
import com.torratro.player.data.ParentalControlsManager
import com.torratro.player.data.UserProfile
import com.torratro.player.data.api.CategoryData
import com.torratro.player.data.api.ChannelData
import com.torratro.player.data.api.StreamData
import com.torratro.player.data.api.VodData

// Shared lambda bodies for navigation options, list keys and selectors, chosen by actionType.
internal class MultiActionLambda(
    private val actionType: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(options: Any?): Any? {
        // An argument of the wrong type for the chosen branch throws ClassCastException. An
        // actionType with no branch falls to else and returns Unit.
        when (actionType) {
            // Pops back to the "device_key" route and removes that entry too, because branch 3
            // sets inclusive to true.
            0 -> {
                val builder = options as NavOptionsBuilder
                builder.popUpTo("device_key", MultiActionLambda(3) as PopUpToBuilder.() -> Unit)
                return Unit
            }

            // Same target as branch 0, but "device_key" itself stays on the back stack because
            // branch 2 sets inclusive to false.
            1 -> {
                val builder = options as NavOptionsBuilder
                builder.popUpTo("device_key", MultiActionLambda(2) as PopUpToBuilder.() -> Unit)
                return Unit
            }

            2 -> {
                val popUpToBuilder = options as PopUpToBuilder
                popUpToBuilder.inclusive = false
                return Unit
            }

            3 -> {
                val popUpToBuilder = options as PopUpToBuilder
                popUpToBuilder.inclusive = true
                return Unit
            }

            // Clears the back stack up to and including "login", through branch 5.
            4 -> {
                val builder = options as NavOptionsBuilder
                builder.popUpTo("login", MultiActionLambda(5) as PopUpToBuilder.() -> Unit)
                return Unit
            }

            5 -> {
                val popUpToBuilder = options as PopUpToBuilder
                popUpToBuilder.inclusive = true
                return Unit
            }

            6 -> {
                return options as Int
            }
            // Negates the value, so ordering by this result reverses ordering by branch 6; for
            // example, 5 becomes -5.
            7 -> {
                return -(options as Int)
            }
            8 -> {
                return options as Int
            }
            9 -> {
                return -(options as Int)
            }
            10 -> {
                return (options as VodData).seasonNumber
            }
            11 -> {
                return (options as VodData).episodeNumber
            }
            12 -> {
                val data = options as StreamData
                return "${data.url} [${data.streamFormat}] active=${data.isActive}"
            }
            13 -> {
                val profile = options as UserProfile
                return profile.id
            }
            14 -> {
                val data = options as VodData
                return "vod_${data.id}"
            }
            15 -> {
                return Unit
            }
            16 -> {
                val data = options as ChannelData
                return "ch_${data.id}"
            }
            17 -> {
                val item = options as MenuItem
                return item.label
            }
            18 -> {
                return ParentalControlsManager.formatHexByte(options as Byte)
            }
            // Returns a Boolean that is true only for a null argument.
            19 -> {
                return options == null
            }
            20 -> {
                return Unit
            }
            21 -> {
                return options
            }
            22 -> {
                val data = options as CategoryData
                return data.id
            }
            // Integer division truncates toward zero: 27 gives 1, 13 gives 0 and -15 gives -1.
            23 -> {
                return (options as Int) / 14
            }
            24 -> {
                // The star projection accepts any Pair; only the second component is returned.
                val pair = options as Pair<*, *>
                return pair.second
            }
            25 -> {
                val pair = options as Pair<*, *>
                return pair.second
            }
            else -> return Unit
        }
    }
}
