package app.player.ui

/**
 * What the player shows: written by PlayerViewModel and PlayerContentLoader, read by PlayerScreen.
 * startPositionMs is the saved progress to resume from; episodeIndex is -1 outside a series.
 */
data class PlayerState(
    val contentId: Int = 0,
    val contentType: String = "",
    val isLoading: Boolean = false,
    val streamUrl: String? = null,
    val streamToken: String = "",
    val debugInfo: String = "",
    val error: String? = null,
    val errorDetail: String? = null,
    val channelName: String = "",
    val programName: String = "",
    val currentProgram: String = "",
    val programProgress: Float = 0f,
    val programStart: String = "",
    val programEnd: String = "",
    val isLive: Boolean = false,
    val year: String = "",
    val startPositionMs: Long = 0L,
    val seriesId: Int? = null,
    val episodes: List<EpisodeUi> = emptyList(),
    val episodeIndex: Int = -1,
)
