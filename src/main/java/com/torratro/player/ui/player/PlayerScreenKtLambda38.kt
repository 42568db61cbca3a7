/*
 * Captures an icon button's icon, label, selection state, callbacks, modifier, description and
 * optional tint, and forwards them with composer and changed to playerScreenLambda38.
 */
package com.torratro.player.ui.player

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class PlayerScreenKtLambda38(
    val icon: ImageVector,
    val label: String,
    val selected: Boolean,
    val onClick: () -> Unit,
    val onFocus: () -> Unit,
    val modifier: Modifier,
    val description: String,
    val tint: Color?,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // label and description are both Strings, and onClick and onFocus are both () -> Unit, so
        // swapping either pair still compiles.
        return playerScreenLambda38(
            icon,
            label,
            selected,
            onClick,
            onFocus,
            modifier,
            description,
            tint,
            changedFlags,
            defaultFlags,
            composer,
            changed
        )
    }
}
