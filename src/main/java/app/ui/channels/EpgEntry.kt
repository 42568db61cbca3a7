package app.ui.channels

/**
 * One guide row. minutesAgo and durationMin are what catch-up preparation uses.
 */
data class EpgEntry(
    val title: String,
    val description: String,
    val start: String,
    val end: String,
    val isLive: Boolean,
    val isPast: Boolean,
    val progress: Float,
    val minutesAgo: Int,
    val durationMin: Int,
)

/** The name the view model and the programme lambdas use. */
typealias EpgEntry2 = EpgEntry
