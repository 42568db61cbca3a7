/*
 * A zero-argument function reference whose kind picks which view model method runs on the bound
 * receiver: loading, refresh, dialog dismissal, login, favorite toggling or a generic action. The
 * reference metadata goes only to FunctionReferenceImpl.
 */
package app.ui.navigation

import action.ActionHandler
import com.torratro.player.ui.favorites.FavoritesViewModel
import com.torratro.player.ui.history.HistoryViewModel
import com.torratro.player.ui.home.TorratroHomeViewModel
import com.torratro.player.ui.login.LoginViewModel
import com.torratro.player.ui.series.SeriesDetailViewModel
import com.torratro.player.ui.vod.VodDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Referencias a métodos agrupadas; "kind" elige la acción sobre el receptor.
class ViewModelActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        // The receiver must match the kind's type, or the cast throws. Kinds 5 and 6 make the same
        // call, as do kinds 8 and 9, and kind 4 and any unlisted kind.
        when (kind) {
            0 -> (receiver as FavoritesViewModel).loadFavorites()
            1 -> (receiver as HistoryViewModel).loadHistory()
            2 -> (receiver as TorratroHomeViewModel).dismissUpdateDialog()
            3 -> (receiver as TorratroHomeViewModel).onRefreshClicked()
            4 -> (receiver as LoginViewModel).login()
            5 -> (receiver as SeriesDetailViewModel).toggleFavorite()
            6 -> (receiver as SeriesDetailViewModel).toggleFavorite()
            7 -> (receiver as VodDetailViewModel).toggleFavorite()
            8 -> (receiver as ActionHandler).onAction()
            9 -> (receiver as ActionHandler).onAction()
            else -> (receiver as LoginViewModel).login()
        }
        // Unit is returned whatever the called method returns.
        return Unit
    }
}
