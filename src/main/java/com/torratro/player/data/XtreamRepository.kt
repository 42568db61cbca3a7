/*
 * Gives the player its Xtream catalogue, info lookups and playback URLs, each resolved against
 * credentials that are found again on every call. Credentials come from a manual override, then
 * from a backend pull keyed by the device identity, then from the locally stored assigned playlist
 * when the pull cannot be used. A successful pull also stores the returned preferences in the
 * shared cache and saves the playlist, so later offline calls can fall back to it. A pull that
 * reports the device as inactive clears that saved playlist instead.
 */
package com.torratro.player.data

import com.torratro.player.data.api.TorratroBackendApi
import com.torratro.player.data.api.XtreamApi
import com.torratro.player.data.api.XtreamApiFactory
import com.torratro.player.data.api.XtreamCategory
import com.torratro.player.data.api.XtreamLiveStream
import com.torratro.player.data.api.XtreamLogin
import com.torratro.player.data.api.XtreamSeries
import com.torratro.player.data.api.XtreamSeriesInfo
import com.torratro.player.data.api.XtreamShortEpgResponse
import com.torratro.player.data.api.XtreamUrls
import com.torratro.player.data.api.XtreamVodInfo
import com.torratro.player.data.api.XtreamVodStream
import kotlinx.coroutines.flow.first
import timber.log.Timber

class XtreamRepository(
    private val api: XtreamApi,
    private val backend: TorratroBackendApi,
    private val deviceKeyManager: DeviceKeyManager,
    private val xtreamCache: XtreamCache,
    private val playlistManager: PlaylistManager
) {
    /**
     * Separates a definite refusal, which wipes the saved playlist, from a failed or empty reply,
     * which keeps it and falls back to it.
     */
    sealed interface BackendCredsResult {
        data class Ok(val creds: XtreamCreds) : BackendCredsResult
        object NotActive : BackendCredsResult
        object NetworkError : BackendCredsResult
    }

    /**
     * The Xtream API endpoint is derived from the credential server plus this device's identity id
     * and key, so a fresh identity may be created here.
     */
    private suspend fun apiUrl(creds: XtreamCreds): String {
        val identity = deviceKeyManager.getOrCreateIdentity()
        return XtreamApiFactory.playerApiUrl(creds.server, identity.id, identity.key)
    }

    /**
     * Rebuilds credentials from the saved playlist without any network access; any missing, blank
     * or unparseable part yields null.
     */
    private suspend fun readCachedCreds(): XtreamCreds? {
        val assigned = deviceKeyManager.assignedPlaylist().first() ?: return null
        return when (assigned.type) {
            "xtream" -> {
                val server = assigned.server.trimEnd('/').takeIf { it.isNotBlank() } ?: return null
                val username = assigned.username?.takeIf { it.isNotBlank() } ?: return null
                val password = assigned.password?.takeIf { it.isNotBlank() } ?: return null
                XtreamCreds(server, username, password)
            }
            "" -> {
                if (!assigned.server.startsWith("", ignoreCase = true)) return null
                // A server string that is not a valid URL gives null instead of throwing.
                val url = runCatching { java.net.URL(assigned.server) }.getOrNull() ?: return null
                val query = url.query ?: return null
                val params = query.split(*charArrayOf()).associate {
                    val pair = it.split(*charArrayOf(), limit = 2)
                    pair[0] to pair.getOrElse(1) { "" }
                }
                val rawUser = params["username"]?.takeIf { it.isNotBlank() } ?: return null
                val rawPass = params["password"]?.takeIf { it.isNotBlank() } ?: return null
                val server = buildString {
                    append(url.protocol ?: "http").append("://").append(url.host ?: return null)
                    if (url.port > 0) append(":").append(url.port)
                }
                // Query values are URL-encoded, so the username and password are decoded before
                // use.
                XtreamCreds(
                    server,
                    java.net.URLDecoder.decode(rawUser, "UTF-8"),
                    java.net.URLDecoder.decode(rawPass, "UTF-8")
                )
            }
            else -> null
        }
    }

    /**
     * A non-null manual override wins outright, with no backend call and no change to the saved
     * playlist.
     */
    suspend fun creds(): XtreamCreds? {
        playlistManager.manualCredsOverride()?.let { return it }
        val identity = deviceKeyManager.getOrCreateIdentity()
        val result = runCatching<BackendCredsResult> {
            val response = backend.pull(identity.id, identity.key)
            response.preferences?.let { xtreamCache.preferences = it }
            val playlist = response.playlist
            // An active status is not enough: the playlist must also be of xtream type. A reply
            // with no status at all counts as a network problem, so cached creds are still tried.
            if (response.status != "active" || playlist?.type != "xtream") {
                return@runCatching if (response.status == null) {
                    BackendCredsResult.NetworkError
                } else {
                    BackendCredsResult.NotActive
                }
            }
            val server = playlist.server.trimEnd('/').takeIf { it.isNotBlank() }
            val username = playlist.username?.takeIf { it.isNotBlank() }
            val password = playlist.password?.takeIf { it.isNotBlank() }
            // An active account whose playlist lacks any field is treated as not active, which
            // clears the saved copy.
            if (server == null || username == null || password == null) {
                return@runCatching BackendCredsResult.NotActive
            }
            // Persisting here is what lets readCachedCreds work later when the backend cannot be
            // reached.
            deviceKeyManager.saveAssignedPlaylist(
                AssignedPlaylist(
                    type = "xtream",
                    server = server,
                    username = username,
                    password = password
                ),
                label = response.label
            )
            BackendCredsResult.Ok(XtreamCreds(server = server, user = username, pass = password))
        }
            .onFailure {
                // Any exception, including HTTP or parse failures, is logged and then mapped to
                // NetworkError by the default below.
                Timber.tag("XtreamRepo").w(it, "Device pull failed")
            }
            .getOrDefault(BackendCredsResult.NetworkError)
        return when (result) {
            is BackendCredsResult.Ok -> result.creds
            BackendCredsResult.NotActive -> {
                deviceKeyManager.clearAssignedPlaylist()
                null
            }
            BackendCredsResult.NetworkError -> readCachedCreds()
        }
    }

    /**
     * Errors here give null, while the list methods below let API exceptions reach the caller.
     */
    suspend fun shortEpg(streamId: Int, limit: Int = 4): XtreamShortEpgResponse? {
        val xt = creds() ?: return null
        return runCatching {
            api.shortEpg(apiUrl(xt), xt.user, xt.pass, streamId = streamId, limit = limit)
        }.getOrNull()
    }

    /**
     * The list methods return an empty list only when no credentials exist.
     */
    suspend fun liveCategories(): List<XtreamCategory> {
        val xt = creds() ?: return emptyList()
        return api.liveCategories(apiUrl(xt), xt.user, xt.pass)
    }

    suspend fun liveStreams(category: String? = null): List<XtreamLiveStream> {
        val xt = creds() ?: return emptyList()
        return api.liveStreams(apiUrl(xt), xt.user, xt.pass, categoryId = category)
    }

    suspend fun vodCategories(): List<XtreamCategory> {
        val xt = creds() ?: return emptyList()
        return api.vodCategories(apiUrl(xt), xt.user, xt.pass)
    }

    suspend fun vodStreams(category: String? = null): List<XtreamVodStream> {
        val xt = creds() ?: return emptyList()
        return api.vodStreams(apiUrl(xt), xt.user, xt.pass, categoryId = category)
    }

    suspend fun seriesCategories(): List<XtreamCategory> {
        val xt = creds() ?: return emptyList()
        return api.seriesCategories(apiUrl(xt), xt.user, xt.pass)
    }

    suspend fun seriesList(category: String? = null): List<XtreamSeries> {
        val xt = creds() ?: return emptyList()
        return api.seriesList(apiUrl(xt), xt.user, xt.pass, categoryId = category)
    }

    /**
     * As with vodInfo, a failed request and missing credentials both show up as null, so the
     * caller cannot tell them apart.
     */
    suspend fun seriesInfo(seriesId: Int): XtreamSeriesInfo? {
        val xt = creds() ?: return null
        return runCatching { api.seriesInfo(apiUrl(xt), xt.user, xt.pass, seriesId = seriesId) }.getOrNull()
    }

    suspend fun vodInfo(vodId: Int): XtreamVodInfo? {
        val xt = creds() ?: return null
        return runCatching { api.vodInfo(apiUrl(xt), xt.user, xt.pass, vodId = vodId) }.getOrNull()
    }

    /**
     * Playback URLs are built from the bare server and credentials, not from the device-specific
     * API URL.
     */
    suspend fun liveUrl(streamId: Int, ext: String = ""): String? {
        val xt = creds() ?: return null
        return XtreamUrls.live(xt.server, xt.user, xt.pass, streamId, ext)
    }

    suspend fun vodUrl(streamId: Int, ext: String): String? {
        val xt = creds() ?: return null
        return XtreamUrls.vod(xt.server, xt.user, xt.pass, streamId, ext)
    }

    suspend fun episodeUrl(episodeId: Long, ext: String): String? {
        val xt = creds() ?: return null
        return XtreamUrls.episode(xt.server, xt.user, xt.pass, episodeId, ext)
    }

    /**
     * The API call is not wrapped, so a login failure surfaces as an exception, while missing
     * credentials give null.
     */
    suspend fun login(): XtreamLogin? {
        val xt = creds() ?: return null
        return api.login(apiUrl(xt), xt.user, xt.pass)
    }
}
