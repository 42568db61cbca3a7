/*
 * Drives the playlist screen through one StateFlow of PlaylistsUiState. init loads the stored list
 * once. Each action then marks itself processing, calls PlaylistManager to persist, and writes the
 * new list, active id and status message back by itself. addM3uPlaylist resolves a URL into an
 * Xtream, Stalker or M3U entry. activatePlaylist saves the choice and then fills XtreamCache. When
 * the list was empty before an add, the add calls activatePlaylist so the first playlist becomes
 * active.
 */
package com.torratro.player.ui.playlists

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playlists.actions.PlaylistsUiState
import com.torratro.player.data.PlaylistManager
import com.torratro.player.data.SavedPlaylist
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps the saved playlists, the active id and a status message. Each add, activate or delete sets
 * isProcessing while it runs and clears it when done.
 */
class PlaylistsViewModel constructor(
    private val playlistManager: PlaylistManager,
    private val xtreamRepository: XtreamRepository,
    private val xtreamCache: XtreamCache,
    @ApplicationContext private val context: Context
) : ViewModel() {
    /**
     * Until init's read finishes, the screen sees no playlists and nothing processing.
     */
    private val _state = MutableStateFlow(PlaylistsUiState(emptyList(), null, false, null))
    val state: StateFlow<PlaylistsUiState> = _state

    init {
        // Reads the stored playlists only once. Later changes from playlistManager are not
        // observed, so each action below updates the list in state itself.
        viewModelScope.launch {
            // existing is captured before first() suspends. activeId, message and isProcessing are
            // copied from that snapshot, so values set by an action in the meantime are replaced.
            val existing = _state.value
            _state.value = PlaylistsUiState(
                playlists = playlistManager.playlists.first(),
                activeId = existing.activeId,
                message = existing.message,
                isProcessing = existing.isProcessing
            )
        }
    }

    /**
     * Leaves the list, active id and processing flag as they are.
     */
    fun clearMessage() {
        _state.value = _state.value.copy(message = null)
    }

    /**
     * Saves the selection first and then preloads the cache. The message shows the channel count
     * or a load failure, depending on xtreamCache.hasData.
     */
    fun activatePlaylist(playlist: SavedPlaylist) {
        viewModelScope.launch {
            val existing = _state.value
            // activeId and message are not passed, so they take the constructor defaults while
            // processing.
            _state.value = PlaylistsUiState(
                playlists = existing.playlists,
                isProcessing = true
            )
            // For Stalker sources the resolved portal base replaces the stored url. An empty
            // result falls back to playlist.url.
            val stalkerHost = when {
                // Any other source type gives an empty host, so the stored url is used unchanged.
                playlist.sourceType == com.torratro.player.data.SOURCE_STALKER -> com.torratro.player.data.resolveStalkerBasePublic(playlist.url)
                else -> ""
            }
            // Persists every connection field of the playlist, so the active source can be rebuilt
            // from storage alone. For example, a Stalker url whose base resolves to an empty
            // string is stored as playlist.url.
            playlistManager.setActivePlaylist(
                id = playlist.id,
                sourceType = playlist.sourceType,
                baseUrl = if (stalkerHost.isNotEmpty()) stalkerHost else playlist.url,
                username = playlist.username,
                password = playlist.password,
                playlistName = playlist.name,
                macAddress = playlist.macAddress,
                portalUrl = playlist.portalUrl,
                deviceId = playlist.deviceId,
                deviceId2 = playlist.deviceId2,
                signature = playlist.signature,
                transportMode = playlist.transportMode,
                tokenUrl = playlist.tokenUrl,
                refreshUrl = playlist.refreshUrl
            )
            // finally clears isProcessing even when preloadAll throws; the exception still leaves
            // the coroutine.
            try {
                // The preload runs only after the active playlist is saved, so it reads the newly
                // chosen source.
                xtreamCache.preloadAll()
            } finally {
                // base is read again after the preload, so list changes made while it ran are
                // kept.
                val base = _state.value
                _state.value = PlaylistsUiState(
                    playlists = base.playlists,
                    activeId = playlist.id,
                    message = if (xtreamCache.hasData) {
                        "Playlist activ schimbat la '${playlist.name}' (${xtreamCache.channelCount} canale)"
                    } else {
                        "Nu am putut încărca conținutul pentru '${playlist.name}'"
                    },
                    isProcessing = false
                )
            }
        }
    }

    /**
     * Takes any source URL and resolves it first. The result is saved as Xtream, Stalker or plain
     * M3U, depending on what the URL resolves to.
     */
    fun addM3uPlaylist(name: String, url: String) {
        viewModelScope.launch {
            // existing is captured before any work, so the empty check below means no playlists
            // were in state when the call began.
            val existing = _state.value
            _state.value = PlaylistsUiState(
                playlists = existing.playlists,
                isProcessing = true
            )
            // Portal-looking URLs go through SocProfiles, and all other URLs through the generic
            // resolver.
            val resolved = if (SourceUrlDetector.isStalkerPortal(url)) {
                SocProfiles.resolvePortalSync(url)
            } else {
                com.torratro.player.data.resolveSourceSync(url)
            }
            // A null result or an unknown kind falls through to the fallback path below.
            when (resolved?.kind) {
                "xtream" -> {
                    // A kind of "xtream" is taken to carry xtream details; if they are null, the
                    // !! throws NullPointerException.
                    val xt = resolved.xtream!!
                    // Only the root of the resolved base URL is stored, together with the resolved
                    // username and password.
                    val saved = playlistManager.addXtreamPlaylist(name, SourceUrlDetector.rootBaseUrl(xt.baseUrl), xt.username, xt.password)
                    val base = _state.value
                    _state.value = PlaylistsUiState(
                        playlists = base.playlists + saved,
                        message = "Playlist Xtream adăugat: $name",
                        isProcessing = false,
                        activeId = saved.id
                    )
                    // Only the first playlist is activated automatically. Otherwise the new id is
                    // only marked in state, and setActivePlaylist is not called.
                    if (existing.playlists.isEmpty()) activatePlaylist(saved)
                    // Returning here skips the fallback path below.
                    return@launch
                }
                "stalker" -> {
                    // A kind of "stalker" is taken to carry stalker details; if they are null, the
                    // !! throws NullPointerException.
                    val soc = resolved.stalker!!
                    val saved = playlistManager.addStalkerPlaylist(
                        name = name,
                        profileId = soc.profileId,
                        hostedUrl = soc.hostedUrl,
                        tokenUrl = soc.tokenUrl,
                        deviceId = soc.deviceId,
                        deviceId2 = soc.deviceId2,
                        signature = soc.signature,
                        transportMode = soc.transportMode
                    )
                    val base = _state.value
                    _state.value = PlaylistsUiState(
                        playlists = base.playlists + saved,
                        message = "Playlist portal adăugat: $name (${soc.displayName})",
                        isProcessing = false,
                        activeId = saved.id
                    )
                    // existing was captured before resolving, so this checks whether the list was
                    // empty when the call began.
                    if (existing.playlists.isEmpty()) activatePlaylist(saved)
                    return@launch
                }
            }
            // Fallback path: a portal URL is resolved again and reports an error if that fails.
            // Any other URL is stored as M3U.
            val saved = if (SourceUrlDetector.isStalkerPortal(url)) {
                // This runs only when a portal URL's first resolution gave null or an unknown
                // kind.
                val r = com.torratro.player.data.resolveStalkerConnectionSync(url)
                    ?: run {
                        // On failure, isProcessing ends and activeId is restored from the starting
                        // snapshot, because the processing state dropped it.
                        _state.value = _state.value.copy(
                            isProcessing = false,
                            activeId = existing.activeId,
                            message = "Portal Stalker/SOC invalid."
                        )
                        return@launch
                    }
                playlistManager.addStalkerPlaylist(
                    name = name,
                    profileId = r.profileId,
                    hostedUrl = r.baseUrl,
                    tokenUrl = r.tokenUrl,
                    deviceId = r.deviceId,
                    deviceId2 = r.deviceId2,
                    signature = r.signature,
                    transportMode = r.profileId
                )
            } else {
                // Any URL that is not a portal is stored as M3U here, including one whose
                // resolution gave null.
                playlistManager.addM3uPlaylist(name, url)
            }
            // The state is read again after the save, so changes made while it ran are kept.
            val existing2 = _state.value
            _state.value = PlaylistsUiState(
                playlists = existing2.playlists + saved,
                message = "Playlist M3U adăugat: $name",
                isProcessing = false,
                activeId = saved.id
            )
            // Activation applies only when no playlists were present at the start.
            if (existing.playlists.isEmpty()) activatePlaylist(saved)
        }
    }

    fun addXtreamPlaylist(name: String, server: String, username: String, password: String) {
        viewModelScope.launch {
            // copy keeps activeId and message while processing; the other actions rebuild the
            // state and drop them.
            _state.value = _state.value.copy(isProcessing = true)
            // A failure while saving is caught, so it ends processing instead of cancelling the
            // coroutine.
            try {
                val saved = playlistManager.addXtreamPlaylist(name, server, username, password)
                val base = _state.value
                _state.value = PlaylistsUiState(
                    playlists = base.playlists + saved,
                    message = "Playlist Xtream adăugat: $name",
                    isProcessing = false,
                    activeId = saved.id
                )
                // base is read after the save, so auto-activation depends on the list at that
                // moment.
                if (base.playlists.isEmpty()) activatePlaylist(saved)
            } catch (e: Exception) {
                // The error text embeds the exception message, which shows as "null" when the
                // exception carries none.
                _state.value = _state.value.copy(
                    isProcessing = false,
                    message = "Eroare: ${e.message}"
                )
            }
        }
    }

    /**
     * The active id is cleared only when the repository's active source, read after the delete,
     * still has this id.
     */
    fun deletePlaylist(id: String) {
        viewModelScope.launch {
            val existing = _state.value
            _state.value = PlaylistsUiState(
                playlists = existing.playlists,
                isProcessing = true
            )
            // The delete completes before the active source is read.
            playlistManager.deletePlaylist(id)
            val active = xtreamRepository.getActiveSource()
            val base = _state.value
            // filter drops every entry with this id. With existing.activeId "b", deleting "a"
            // keeps "b" active, while deleting the active source's id clears it to null.
            _state.value = PlaylistsUiState(
                playlists = base.playlists.filter { it.id != id },
                isProcessing = false,
                message = "Playlist șters",
                activeId = if (active?.id == id) null else existing.activeId
            )
        }
    }

    /**
     * Returns the whole body as UTF-8 text, or null on any failure. This includes a 15 s connect
     * or read timeout, and HTTP error statuses, which throw from getInputStream.
     */
    suspend fun fetchUrl(url: String): String? = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher, so the blocking connect and read never run on the caller's
        // thread.
        try {
            val conn = URL(url).openConnection().apply {
                connectTimeout = 15000
                readTimeout = 15000
                // Every request sends the fallback User-Agent constant in place of the platform
                // default.
                setRequestProperty("User-Agent", VLC_FALLBACK_UA)
            }
            // use closes the reader even when reading throws. Kotlin's bufferedReader decodes as
            // UTF-8, and the whole body is held in memory.
            conn.getInputStream().bufferedReader().use { it.readText() }
        } catch (_: Exception) { null }
    }
}
