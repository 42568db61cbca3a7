/*
 * One watch-history entry; SwitchLambda turns progress over duration into a fraction.
 */
package app.ui.history

data class HistoryItem(
    val historyId: Int,
    val type: String,
    val contentId: Int,
    val title: String,
    val posterUrl: String?,
    val progress: Int,
    val duration: Int,
    val watchedAt: String
)
