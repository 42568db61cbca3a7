/*
 * Turns a click on a favorite or a continue-watching entry into one of three callbacks with its
 * content id. The callback is picked from the entry's type string, and kind says which of the two
 * entry types content holds.
 */
package app.ui.navigation

import com.torratro.player.data.api.ContinueWatchingData

// Abre el contenido con la acción que corresponde a su tipo.
class ContentClickHandler(
    private val content: Any?,
    private val onPrimary: (Int) -> Unit,
    private val onSecondary: (Int) -> Unit,
    private val onTertiary: (Int) -> Unit,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val favorite = content as FavoriteItem
                // A favorite with any other type calls nothing.
                when (favorite.type) {
                    "channel" -> onPrimary(favorite.contentId)
                    "vod" -> onSecondary(favorite.contentId)
                    "series" -> onTertiary(favorite.contentId)
                }
            }
            else -> {
                val item = content as ContinueWatchingData
                // Unlike favorites, any type other than vod or series goes to onTertiary.
                when (item.contentType) {
                    "vod" -> onPrimary(item.contentId)
                    "series" -> onSecondary(item.contentId)
                    else -> onTertiary(item.contentId)
                }
            }
        }
    }
}
