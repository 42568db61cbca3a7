package app.player.ui

/** One episode of the series playing, as the episode drawer lists it. */
data class EpisodeUi(
    val id: Int,
    val season: Int,
    val episode: Int,
    val title: String,
    val posterUrl: String?,
)
