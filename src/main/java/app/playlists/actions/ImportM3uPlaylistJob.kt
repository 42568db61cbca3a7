/*
 * Downloads and parses an M3U file, saves it as an m3u playlist and caches its channels, keeping
 * isLoading set meanwhile. Any exception clears loading and becomes an error message.
 */
package app.playlists.actions

import com.torratro.player.data.M3uParser
import com.torratro.player.data.SavedPlaylist
import com.torratro.player.data.api.CategoryData
import com.torratro.player.data.api.ChannelData
import com.torratro.player.data.api.StreamData
import com.torratro.player.ui.playlists.PlaylistsViewModel

internal suspend fun PlaylistsViewModel.ImportM3uPlaylistJob(
    url: String,
    name: String
) {
    _state.value = _state.value.copy(isLoading = true)
    try {
        val content  = fetchUrl(url)
        val channels = M3uParser.parse(content)

        // A blank name falls back to the URL's last segment, at most its final 30 characters; a
        // URL with no '/' uses the whole URL.
        val newPlaylist = SavedPlaylist(
            id       = java.util.UUID.randomUUID().toString(),
            name     = name.ifBlank { url.substringAfterLast('/', url).takeLast(30) },
            type     = "m3u",
            url      = url
        )
        // The playlist is saved before the channels are mapped and cached, so a later failure
        // still leaves the playlist added.
        playlistManager.addPlaylist(newPlaylist)

        // Ids count down from -1 by index, so the tenth channel gets -10. A non-blank group such
        // as "News HD" becomes the category slug "news-hd"; a blank group leaves the category
        // null.
        val channelsData = channels.mapIndexed { i, ch ->
            ChannelData(
                id            = -(i + 1),
                name          = ch.name,
                "m3u-$i",
                logoUrl       = ch.logo,
                null,
                epgChannelId  = ch.tvgId,
                null,
                true,
                streams       = listOf(StreamData(-(i + 1), ch.url, "hls", 100, true, null, null)),
                category      = if (ch.group.isNotBlank())
                    CategoryData(0, ch.group, ch.group.lowercase().replace(' ','-'), "live") else null,
                1
            )
        }
        xtreamCache.putChannels(channelsData)

        _state.value = _state.value.copy(
            isLoading = false,
            message   = "M3U importat: ${channels.size} canale"
        )
    } catch (e: Exception) {
        _state.value = _state.value.copy(isLoading = false, message = "Eroare import: ${e.localizedMessage}")
    }
}
