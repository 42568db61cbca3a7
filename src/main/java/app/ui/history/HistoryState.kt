/*
 * Screen state for history: items, a loading flag that starts true, and an optional error.
 */
package app.ui.history

data class HistoryState(
    val history: List<HistoryItem> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null
)
