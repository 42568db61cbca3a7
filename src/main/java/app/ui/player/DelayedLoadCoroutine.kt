package app.ui.player

import com.torratro.player.ui.vod.VodViewModel
import kotlinx.coroutines.delay

class DelayedLoadCoroutine(private val viewModel: VodViewModel) {
    // Waits briefly before reloading the first page.
    suspend operator fun invoke() {
        // Cancelling during this wait skips the load entirely.
        delay(400)
        viewModel.loadVods(1)
    }
}
