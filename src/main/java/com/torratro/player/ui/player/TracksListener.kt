/*
 * Rebuilds three lists of (index, label) pairs for subtitles, video qualities and audio each time
 * the player's tracks change, then replaces the Compose states in one pass. The index is the
 * format's position inside its own group, so pairs from different groups can share an index.
 */
package com.torratro.player.ui.player

import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Tracks

class TracksListener internal constructor(
    private val subtitleTracks: MutableState<List<Pair<Int, String>>>,
    private val qualityTracks: MutableState<List<Pair<Int, String>>>,
    private val audioTracks: MutableState<List<Pair<Int, String>>>
) : Player.Listener {
    override fun onTracksChanged(tracks: Tracks) {
        val subs = mutableListOf<Pair<Int, String>>()
        val quals = mutableListOf<Pair<Int, String>>()
        val auds = mutableListOf<Pair<Int, String>>()
        tracks.groups.forEach { group ->
            val trackGroup = group.mediaTrackGroup
            for (i in 0 until trackGroup.length) {
                val fmt = trackGroup.getFormat(i)
                when (trackGroup.type) {
                    // The label falls back from label to language to a numbered name. For example,
                    // a third text track with neither becomes "Track 3".
                    C.TRACK_TYPE_TEXT -> subs += i to (fmt.label ?: fmt.language ?: "Track ${subs.size + 1}")
                    // Video formats with no positive height are left out, so they never appear as
                    // a quality choice.
                    C.TRACK_TYPE_VIDEO -> if (fmt.height > 0) {
                        quals += i to "${fmt.height}p"
                    }
                    C.TRACK_TYPE_AUDIO -> {
                        val lang = fmt.language
                        val label = when {
                            // A blank label counts as missing, and the language is upper-cased
                            // instead. For example, "en" becomes "EN".
                            !fmt.label.isNullOrBlank() -> fmt.label!!
                            !lang.isNullOrBlank() -> lang.uppercase()
                            else -> "Audio ${auds.size + 1}"
                        }
                        auds += i to label
                    }
                }
            }
        }
        subtitleTracks.value = subs
        // Quality and audio keep only the first entry for each label, so two 720p formats show as
        // one. Subtitles are not deduplicated.
        qualityTracks.value = quals.distinctBy { it.second }
        audioTracks.value = auds.distinctBy { it.second }
    }
}
