/*
 * Holds history screen state in a StateFlow that starts from a default HistoryState. The imported
 * load job is launched at construction, and again from onResume when the resolved profile id
 * differs from loadedForProfile. Deletions run through deleteHistoryEntry in viewModelScope.
 */
package com.torratro.player.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.history.HistoryState
import app.ui.history.deleteHistoryEntry
import app.ui.history.loadHistory as loadHistoryJob
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryViewModel(
    internal val localStore: LocalMediaStore,
    internal val profileStore: LocalProfileStore
) : ViewModel() {

    internal val _state = MutableStateFlow(HistoryState())
    val state: StateFlow<HistoryState> = _state
    /**
     * While this is null, onResume always reloads, because the id it resolves is never null.
     */
    internal var loadedForProfile: String? = null
    /**
     * Uses the device locale captured at construction. It runs only on the launch dispatcher.
     */
    internal val fmt = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault())

    init {
        loadHistory()
    }

    fun loadHistory() {
        // Each call launches a new coroutine, and an earlier load that is still running is not
        // cancelled.
        viewModelScope.launch { loadHistoryJob() }
    }

    // Reload only when the active profile changed since the last load
    fun onResume() {
        // Falls back to the first stored profile, then to "default".
        val activeProfileId = profileStore.getActiveProfileId()
            ?: profileStore.getProfiles().firstOrNull()?.id
            ?: "default"
        if (activeProfileId != loadedForProfile) loadHistory()
    }

    fun deleteEntry(id: Int) {
        viewModelScope.launch { deleteHistoryEntry(id) }
    }
}
