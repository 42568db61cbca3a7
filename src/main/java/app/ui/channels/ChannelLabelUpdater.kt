/*
 * Sets a channel label after a short pause, or clears it immediately when visibility is required
 * but currently false.
 */
package app.ui.channels

import androidx.compose.runtime.MutableState
import com.torratro.player.data.api.ChannelData
import kotlinx.coroutines.delay

class ChannelLabelUpdater(
    private val requireVisible: Boolean,
    private val channel: ChannelData?,
    private val visibleState: MutableState<Boolean>,
    private val labelState: MutableState<String?>
) {
    suspend fun update() {
        if (requireVisible && !visibleState.value) {
            labelState.value = null
            return
        }

        // A null channel yields a null label after the wait.
        delay(350)
        labelState.value = channel?.let { pickStreamUrl(it) }
    }
}
