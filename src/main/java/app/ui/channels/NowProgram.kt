/*
 * Data for the programme now airing, with its progress value.
 */
package app.ui.channels

data class NowProgram(
    val title: String,
    val start: String,
    val end: String,
    val progress: Float,
)
