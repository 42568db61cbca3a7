package app.ui.player

/**
 * subtitle may be empty: VodScreen fills it with the year only when the year is above zero.
 */
data class Poster(val id: Int, val title: String, val subtitle: String, val url: String, val rating: Double)

/** The poster under the name the browse grid and its list contents use. */
typealias PosterItem = Poster
