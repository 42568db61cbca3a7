/*
 * Loads stored history for the resolved profile into state, first marking loading and then
 * replacing the whole state, which also clears any error.
 */
package app.ui.history

import com.torratro.player.ui.history.HistoryViewModel

import java.util.Date

suspend fun HistoryViewModel.loadHistory() {
        val profileId = profileStore.getActiveProfileId() ?: profileStore.getProfiles().firstOrNull()?.id ?: "default"
        // Records which profile this load used.
        loadedForProfile = profileId
        _state.value = _state.value.copy(isLoading = true, error = null)
        // watchedAt is treated as epoch milliseconds, wrapped in a Date, and formatted by fmt.
        val history = localStore.getHistory(profileId).map { h -> HistoryItem(h.contentId, h.type, h.contentId, h.title, h.posterUrl, h.progress, h.duration, fmt.format(Date(h.watchedAt))) }
        _state.value = HistoryState(history = history, isLoading = false)
    }
