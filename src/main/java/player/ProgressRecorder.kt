/*
 * Converts the player's millisecond position and duration to whole seconds and writes one history
 * record under profileId. The record uses the snapshot's content type, content id and channel
 * name, with an empty poster.
 */
package player

import app.player.ui.PlayerState
import com.torratro.player.data.LocalMediaStore

/**
 * Saves how far a VOD was watched to the profile's local history, in seconds, which feeds
 * continue watching and the resume offer of the next load.
 */
object ProgressRecorder {
    suspend fun record(store: LocalMediaStore, profileId: String, snap: PlayerState, positionMs: Long, durationMs: Long) {
        // Integer division truncates, so 90_999 ms is stored as 90 s; toInt() narrows the result.
        store.recordHistory(
            type = snap.contentType,
            contentId = snap.contentId,
            title = snap.channelName,
            poster = "",
            duration = (durationMs / 1000).toInt(),
            progress = (positionMs / 1000).toInt(),
            id = profileId,
        )
    }
}
