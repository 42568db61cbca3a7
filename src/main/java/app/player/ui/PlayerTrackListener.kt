/*
 * Rebuilds the subtitle, video and audio lists in Compose state each time the player reports a
 * track change. Each entry pairs an index with a display label.
 */
package app.player.ui

import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Tracks

internal class PlayerTrackListener(
    private val textTracks: MutableState<List<Pair<Int, String>>>,
    private val videoTracks: MutableState<List<Pair<Int, String>>>,
    private val audioTracks: MutableState<List<Pair<Int, String>>>,
) : Player.Listener {

    override fun onTracksChanged(tracks: Tracks) {
        val subs = mutableListOf<Pair<Int, String>>()
        val videos = mutableListOf<Pair<Int, String>>()
        val audios = mutableListOf<Pair<Int, String>>()

        tracks.groups.forEach { group ->
            val trackGroup = group.mediaTrackGroup
            val type = trackGroup.type
            // The stored index is the track's position among all tracks of its type, across groups.
            for (index in 0 until trackGroup.length) {
                val format = trackGroup.getFormat(index)
                when (type) {
                    C.TRACK_TYPE_TEXT -> {
                        // The label falls back to the language, then to a 1-based number; for
                        // example, a third subtitle with neither gets "Track 3".
                        val label = format.label ?: format.language
                            ?: "Track ${subs.size + 1}"
                        subs.add(subs.size to label)
                    }
                    C.TRACK_TYPE_VIDEO -> {
                        // Tracks with unknown height are skipped. Here the index is the track's
                        // position inside its own group, and the label is the height, such as
                        // "720p".
                        if (format.height > 0) videos.add(index to "${format.height}p")
                    }
                    C.TRACK_TYPE_AUDIO -> {
                        // Blank labels and languages are ignored, and a language such as "en" is
                        // shown as "EN".
                        val label = format.label?.takeIf { it.isNotBlank() }
                            ?: format.language?.takeIf { it.isNotBlank() }?.uppercase()
                            ?: "Audio ${audios.size + 1}"
                        audios.add(audios.size to label)
                    }
                }
            }
        }

        // Subtitles are not deduplicated, so tracks with the same label all stay listed.
        textTracks.value = subs
        // Video și audio: păstrăm doar prima pistă pentru fiecare etichetă.
        videoTracks.value = videos.distinctBy { it.second }
        // Deduplication runs after indexing, so kept entries keep their original indices; for
        // example, two "EN" tracks at indices 0 and 1 leave only index 0.
        audioTracks.value = audios.distinctBy { it.second }
    }
}
