/*
 * Routes a one-argument callback to a view model action chosen by kind: 0 plays an episode, 1 sets
 * an error, and any other value switches channel.
 */
package app.player.ui

import com.torratro.player.ui.player.PlayerViewModel

internal class PlayerActionHandler(
    private val kind: Int,
    private val viewModel: PlayerViewModel,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.playEpisode(value as Int)
            1 -> viewModel.setPlayerError(value as String)
            else -> viewModel.switchChannel(value as Int)
        }
    }
}
