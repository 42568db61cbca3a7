/*
 * Deletes a content's history from local storage for the resolved profile, then removes all
 * matching items from state.
 */
package app.ui.history

import com.torratro.player.ui.history.HistoryViewModel

suspend fun HistoryViewModel.deleteHistoryEntry(contentId: Int) {
    val profileId = profileStore.getActiveProfileId() ?: profileStore.getProfiles().firstOrNull()?.id ?: "default"
    localStore.deleteHistory(contentId, profileId)
    _state.value = _state.value.copy(history = _state.value.history.filter { it.contentId != contentId })
}
