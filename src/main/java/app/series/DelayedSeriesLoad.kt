package app.series

import com.torratro.player.ui.series.SeriesViewModel
import kotlinx.coroutines.delay

// Waits briefly before reloading the first page.
internal suspend fun SeriesViewModel.delayedLoadFn() {
    // Cancelling during this 400 ms pause means loadSeries(1) never runs.
    delay(400)
    loadSeries(1)
}
