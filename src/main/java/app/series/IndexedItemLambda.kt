/*
 * Renders one episode row per index of a lazy indexed list: invoke takes the item scope, the
 * index, the Composer and the change flags, and returns Unit. It picks the episode from the held
 * list and passes it to episodeRow together with an optional focus requester and a remembered play
 * callback. Both kind branches run the same steps. They differ only in group keys and in the last
 * argument given to VodIdCallback, which is 2 for kind 0 and 3 for any other kind.
 */
package app.series

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.focus.FocusRequester
import app.compose.wrappers.VodIdCallback
import com.torratro.player.data.api.VodData
import kotlin.jvm.internal.Lambda

// Episode row content for itemsIndexed; the first row of the matching season gets the focus requester.
class IndexedItemLambda(
    private val episodes: List<VodData>,
    private val currentSeasonId: Int?,
    private val currentSeasonEpsOrder: Int,
    private val requester: FocusRequester,
    private val onPlay: (VodData) -> Unit,
    private val kind: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // When the caller's flags carry no bits in 6, the item scope is compared here,
                // adding 4 if it changed and 2 if not. For example, changed = 0 with an unchanged
                // scope gives dirty = 2.
                var dirty = if ((changed and 6) == 0) (if (composer.changed(arg0)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    // The index is checked the same way in bits 0x30, adding 32 if it changed and
                    // 16 if not. So changed = 0 with an unchanged scope and index gives 18.
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // A skip needs dirty & 0x93 to equal 146, meaning bits 2, 16 and 128 are set and
                // bit 1 is clear. Bit 128 can only come from the caller's flags, so 18 on its own
                // never skips.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1091073711, dirty, -1,
                            "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)"
                        )
                    }
                    // This throws if index falls outside episodes, so the item count driving this
                    // content must not exceed episodes.size.
                    val episode = episodes[index]
                    composer.startReplaceGroup(-314362744)
                    // The requester goes only to index 0, and only when currentSeasonId is set and
                    // equals currentSeasonEpsOrder. For example, 4 and 4 at index 0 yields the
                    // requester, while index 1, or 4 and 5, yields null.
                    val requesterToUse = if (currentSeasonId == null || currentSeasonId != currentSeasonEpsOrder || index != 0) null else requester
                    composer.startReplaceGroup(821145894)
                    val invalid = composer.changed(onPlay) or composer.changed(episode)
                    var onEpisodePlay = composer.rememberedValue()
                    // The callback is rebuilt on first composition or when onPlay or the episode
                    // changed. Otherwise the stored instance is reused, so episodeRow receives the
                    // same object across recompositions.
                    if (invalid || onEpisodePlay == Composer.Empty) {
                        onEpisodePlay = VodIdCallback(onPlay, episode, 2)
                        composer.updateRememberedValue(onEpisodePlay)
                    }
                    composer.endReplaceGroup()
                    episodeRow(ep = episode, requesterToUse = requesterToUse, onPlay = onEpisodePlay as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.changed(arg0)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1091073711, dirty, -1,
                            "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)"
                        )
                    }
                    val episode = episodes[index]
                    composer.startReplaceGroup(-312870776)
                    val requesterToUse = if (currentSeasonId == null || currentSeasonId != currentSeasonEpsOrder || index != 0) null else requester
                    composer.startReplaceGroup(821194022)
                    val invalid = composer.changed(onPlay) or composer.changed(episode)
                    var onEpisodePlay = composer.rememberedValue()
                    if (invalid || onEpisodePlay == Composer.Empty) {
                        onEpisodePlay = VodIdCallback(onPlay, episode, 3)
                        composer.updateRememberedValue(onEpisodePlay)
                    }
                    composer.endReplaceGroup()
                    episodeRow(ep = episode, requesterToUse = requesterToUse, onPlay = onEpisodePlay as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
        return Unit
    }
}
