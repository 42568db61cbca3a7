/*
 * Repeatedly refreshes a shared weather state. It fetches off the main thread and keeps the
 * previous value when the fetch returns null. It then waits and loops until its coroutine is
 * cancelled.
 */
package app.ui.browse

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class WeatherRefreshCoroutine(
    private val weatherState: MutableState<WeatherData>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val data = withContext(Dispatchers.IO) { fetchWeather() }
            if (data != null) {
                weatherState.value = data
            }
            // Refresh every 30 minutes.
            delay(1800000L)
        }
    }
}
