/*
 * Runs one of three two-argument callbacks, chosen by variant. Variant 0 consumes a pointer change
 * and adds the drag offset's x and y to two float refs. Variant 1 adds an M3U playlist from two
 * strings. Any other variant adds a profile from a name and an icon index. Both non-drag variants
 * then set the boolean state to false.
 */
package app.player.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import com.torratro.player.ui.playlists.PlaylistsViewModel
import com.torratro.player.ui.profile.ProfilePickerViewModel
import kotlin.jvm.internal.Ref

class InputCallback(val variant: Int, val target: Any?, val dialogVisible: Any?) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                p1 as PointerInputChange
                val drag = p2 as Offset
                p1.consume(); target as Ref.FloatRef; target.element += drag.x
                dialogVisible as Ref.FloatRef; dialogVisible.element += drag.y
            }
            1 -> { p1 as String; p2 as String; (target as PlaylistsViewModel).addM3uPlaylist(p1, p2); (dialogVisible as MutableState<Boolean>).value = false }
            else -> { val name = p1 as String; val iconIndex = p2 as Int; (target as ProfilePickerViewModel).addProfile(name, iconIndex); (dialogVisible as MutableState<Boolean>).value = false }
        }
    }
}
