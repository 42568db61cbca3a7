package com.torratro.player.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.data.TokenManager
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.api.TorratroApi
import com.torratro.player.data.api.VodData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.player.ui.EpisodeUi
import app.player.ui.PlayerContentLoader
import app.player.ui.PlayerState
import player.ProgressRecorder

/**
 * ViewModel do player. Carrega o conteúdo a tocar, guarda o que está tocando no [state]
 * e registra o progresso (recordProgress) que a tela reporta via callback.
 */
class PlayerViewModel(
    internal val api: TorratroApi,
    internal val localStore: LocalMediaStore,
    private val profileStore: LocalProfileStore,
    internal val tokenManager: TokenManager,
    internal val xtreamCache: XtreamCache,
) : ViewModel() {

    internal val _state = MutableStateFlow(PlayerState())
    val state: StateFlow<PlayerState> = _state

    private var loadJob: Job? = null

    /**
     * The profile falls back from the active id, to the first stored profile, to "default".
     */
    fun activeProfileId(): String =
        profileStore.getActiveProfileId() ?: profileStore.getProfiles().firstOrNull()?.id ?: "default"

    fun load(type: String, contentId: Int) {
        // Replaces the whole state, dropping the previous episodes, error and progress before
        // loading.
        loadJob?.cancel()
        _state.value = PlayerState(contentId = contentId, contentType = type, isLoading = true)
        loadJob = viewModelScope.launch {
            PlayerContentLoader(this@PlayerViewModel, type, contentId).load()
            _state.value = _state.value.copy(isLoading = false)
        }
    }

    /**
     * Navega a um episódio por índice na lista de episódios do estado atual
     * (série VOD). Carrega o episódio selecionado reutilizando [load].
     */
    fun playEpisode(index: Int) {
        val eps = _state.value.episodes
        // Out-of-range indexes and the episode already playing are ignored.
        if (index < 0 || index >= eps.size || index == _state.value.episodeIndex) return
        _state.value = _state.value.copy(error = null)
        load("vod", eps[index].id)
    }

    fun recordProgress(positionMs: Long, durationMs: Long) {
        // The snapshot is taken now, so the recorded item is the one playing when progress was
        // reported, even if load replaces the state first.
        val snap = _state.value
        // Only VOD with a positive position and duration is recorded. Channels and zero or unknown
        // durations are skipped.
        if (snap.contentType == "vod" && durationMs > 0L && positionMs > 0L) {
            // Guarda o progresso no histórico local do perfil
            viewModelScope.launch {
                ProgressRecorder.record(localStore, activeProfileId(), snap, positionMs, durationMs)
            }
        }
    }

    fun setPlayerError(error: String) {
        _state.value = _state.value.copy(error = error)
    }

    /**
     * Próximo/anterior canal ao vivo na lista de canais do cache.
     * dir = +1 próximo, -1 anterior.
     */
    fun switchChannel(dir: Int) {
        val snap = _state.value
        if (snap.contentType != "channel") return
        val all = xtreamCache.allChannels()
        if (all.isEmpty()) return
        val idx = all.indexOfFirst { it.id == snap.contentId }
        // If the playing channel is not in the cached list, nothing switches.
        if (idx < 0) return
        val size = all.size
        // Kotlin's % keeps the sign of the dividend, so size is added before the second % to wrap
        // both ways. With size 5: idx 0, dir -1 gives ((-1 % 5) + 5) % 5 = 4, and idx 4, dir +1
        // gives 0.
        val target = all[((idx + dir) % size + size) % size]
        _state.value = _state.value.copy(error = null)
        load("channel", target.id)
    }

    // ── Episódios de uma série (mesmo seriesId) ──
    // Retorna (vazia, -1) se a série não tiver mais de um episódio.
    fun episodesFor(seriesId: Int?, openedContentId: Int): Pair<List<EpisodeUi>, Int> {
        if (seriesId == null) return Pair(emptyList(), -1)
        // Coleta todos os VODs do cache com o mesmo seriesId.
        val all = xtreamCache.allVods()
        val episodes = all.filter { it.seriesId == seriesId }
            .sortedWith(compareBy({ it.seasonNumber }, { it.episodeNumber }))
        // A series with one episode gives the same result as no series: (empty, -1).
        if (episodes.size <= 1) return Pair(emptyList(), -1)
        val uis = episodes.map { EpisodeUi(it.id, it.seasonNumber, it.episodeNumber, it.title, it.posterUrl) }
        // Localiza o episódio aberto na lista ordenada (-1 se ausente).
        val current = uis.indexOfFirst { it.id == openedContentId }
        return Pair(uis, current)
    }

    companion object {
        /** Sort keys of a series' episodes: season, then episode number. */
        fun primaryKey(vod: VodData): Int = vod.seasonNumber
        fun secondaryKey(vod: VodData): Int = vod.episodeNumber
    }
}
