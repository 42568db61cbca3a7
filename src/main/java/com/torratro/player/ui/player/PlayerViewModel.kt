package com.torratro.player.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.data.TokenManager
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.api.TorratroApi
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
    private val api: TorratroApi,
    private val localStore: LocalMediaStore,
    private val profileStore: LocalProfileStore,
    private val tokenManager: TokenManager,
    private val xtreamCache: XtreamCache,
) : ViewModel() {

    private val _state = MutableStateFlow(PlayerState())
    val state: StateFlow<PlayerState> = _state

    /**
     * The profile falls back from the active id, to the first stored profile, to "default".
     */
    fun activeProfileId(): String =
        profileStore.activeProfileId ?: profileStore.profiles.firstOrNull()?.id ?: "default"

    fun load(type: String, contentId: Int) {
        // Replaces the whole state, dropping the previous episodes, error and progress before
        // loading.
        _state.value = PlayerState(contentId = contentId, contentType = type, isLoading = true)
        viewModelScope.launch {
            // A remote URL is baseUrl plus streamUrl without its leading '/'.
            // "?token=<accessToken>" is appended only when accessToken is non-null, so "/live/7"
            // with token "abc" ends in "live/7?token=abc".
            PlayerContentLoader.loadContent(
                localStore = localStore,
                api = api,
                activeProfileId = activeProfileId(),
                contentType = type,
                contentId = contentId,
                onLocalStream = { url, name, epgTitle, epgCat, epgDesc, _ ->
                    _state.value = _state.value.copy(
                        isLoading = false,
                        streamUrl = url,
                        ias = null,
                        contentName = name,
                        currentEpgTitle = epgTitle,
                        currentEpgCategory = epgCat,
                        currentEpgDescription = epgDesc,
                    )
                },
                onRemoteStream = { dto, _ ->
                    _state.value = _state.value.copy(
                        isLoading = false,
                        streamUrl = (api.baseUrl + dto.streamUrl.trimStart('/')) + dto.accessToken?.let { t -> "?token=$t" }.orEmpty(),
                        ias = dto.ias,
                        contentName = dto.name,
                        currentEpgTitle = null,
                        currentProgress = dto.progress,
                        episodes = emptyList(),
                        currentEpisodeIndex = -1,
                        seriesId = dto.seriesId,
                    )
                },
                onError = { errMsg ->
                    _state.value = _state.value.copy(isLoading = false, error = errMsg)
                },
            )
        }
    }

    /**
     * Navega a um episódio por índice na lista de episódios do estado atual
     * (série VOD). Carrega o episódio selecionado reutilizando [load].
     */
    fun playEpisode(index: Int) {
        val eps = _state.value.episodes
        // Out-of-range indexes and the episode already playing are ignored.
        if (index < 0 || index >= eps.size || index == _state.value.currentEpisodeIndex) return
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
            // Reporta o progresso ao backend
            viewModelScope.launch {
                ProgressRecorder.record(api, activeProfileId(), snap, positionMs, durationMs)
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
}
