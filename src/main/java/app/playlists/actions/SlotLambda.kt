package app.playlists.actions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.sp
import app.compose.wrappers.BooleanStateAction
import app.profile.ui.AddProfileCard
import com.torratro.player.ui.theme.TorratroColors as ColorPalette

// Variant 0 is the show/hide label of a text button, any other variant is the "add profile" list item.
internal class SlotLambda(private val state: MutableState<Boolean>, private val variant: Int) : Function3<Any, Composer, Int, Unit> {
    // The slot's content; invoke runs it with the composer that rememberComposableLambda hands over.
    private val content: @Composable () -> Unit = {
        // Any variant other than 0, negatives included, shows the profile card.
        when (variant) {
            // The label reads state.value on every recomposition, so it flips as soon as the state
            // toggles.
            0 -> Text(if (state.value) "Ascunde" else "Arată", color = ColorPalette.toggleText, fontSize = 11.sp)
            else -> AddProfileCard(remember { BooleanStateAction(state, 20) } as () -> Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
