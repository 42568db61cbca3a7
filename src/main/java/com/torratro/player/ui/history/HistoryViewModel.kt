package com.torratro.player.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.history.HistoryState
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
    private val localStore: LocalMediaStore,
    private val profileStore: LocalProfileStore
) : ViewModel() {

    private val _state = MutableStateFlow(HistoryState())
    val state: StateFlow<HistoryState> = _state
    /**
     * Profile id of the most recent load; onResume compares against it to skip needless reloads.
     */
    private var loadedForProfile: String? = null
    /**
     * Uses the device locale captured at construction. It runs only on the launch dispatcher after
     * the IO call returns.
     */
    private val fmt = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault())

    init {
        loadHistory()
    }

    fun loadHistory() {
        viewModelScope.launch {
            val pid = profileStore.getActiveProfileId()
                ?: profileStore.getProfiles().firstOrNull()?.id
                ?: "default"
            // Recorded before the fetch, so a failed load still counts as loaded, and onResume
            // will not retry it for the same profile.
            loadedForProfile = pid
            _state.update { it.copy(loading = true, error = null) }
            runCatching {
                withContext(Dispatchers.IO) { localStore.getWatchHistory(pid) }
            }.onSuccess { entries ->
                val display = entries.map { e ->
                    HistoryEntryDisplay(
                        id = e.id,
                        title = e.title,
                        contentType = ContentType.entries.find { it.name.equals(e.type, ignoreCase = true) }
                            ?: ContentType.movie,
                        watchedAtLabel = fmt.format(Date(e.watchedAt)),
                        progressSeconds = e.position,
                        durationSeconds = e.duration,
                        posterUrl = e.poster
                    )
                }
                // Builds a fresh state instead of copying, so any other fields reset to their
                // defaults.
                _state.update { HistoryState(entries = display, loading = false, error = null) }
            }.onFailure { err ->
                _state.update { it.copy(loading = false, error = err.message ?: "Failed to load") }
            }
        }
    }

    // Reload only when the active profile changed since the last load
    fun onResume() {
        val activeProfileId = profileStore.getActiveProfileId()
            ?: profileStore.getProfiles().firstOrNull()?.id
            ?: "default"
        if (activeProfileId != loadedForProfile) loadHistory()
    }

    fun deleteEntry(id: Int) {
        viewModelScope.launch {
            val pid = profileStore.getActiveProfileId()
                ?: profileStore.getProfiles().firstOrNull()?.id
                ?: "default"
            withContext(Dispatchers.IO) {
                localStore.deleteHistoryEntry(id, pid)
            }
            // Runs only after the store delete returns; if the delete throws, the list stays
            // unchanged. Every entry with this id is removed.
            _state.update { it.copy(entries = it.entries.filter { e -> e.id != id }) }
        }
    }
}
