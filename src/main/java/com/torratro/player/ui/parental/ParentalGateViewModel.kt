package com.torratro.player.ui.parental

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torratro.player.data.ParentalControlsManager
import com.torratro.player.data.PrefsFilter
import com.torratro.player.data.XtreamCache
import kotlinx.coroutines.launch
import parental.DefaultPinEnsurer

/**
 * Resolve o conteúdo via [XtreamCache] e aplica a heurística ([PrefsFilter.isAdult])
 * para decidir se o item é adulto.
 *
 * [isAdult] retorna true se o item é adulto; [isUnlocked] / [unlock] controlam o estado
 * de sessão no [ParentalControlsManager] e [verify] confere o PIN.
 */
class ParentalGateViewModel(
    internal val manager: ParentalControlsManager,
    private val cache: XtreamCache,
) : ViewModel() {

    /**
     * Retorna true se o item (canal ou VOD) tem conteúdo adulto segundo a heurística.
     * Retorna false se o item não estiver no cache (sem evidência = não gate).
     */
    fun isAdult(type: String, contentId: Int): Boolean {
        // Type strings other than "channel" and "vod" are never treated as adult.
        return when (type) {
            "channel" -> {
                // An id missing from the cache returns false early, so the item is not gated.
                val ch = cache.channel(contentId) ?: return false
                // Channels are judged by category name and channel name; the category name may be
                // null.
                PrefsFilter.isAdult(ch.category?.name, ch.name)
            }
            "vod" -> {
                val v = cache.vod(contentId) ?: return false
                PrefsFilter.isAdult(v.category?.name, v.title)
            }
            else -> false
        }
    }

    /**
     * Retorna true se a sessão já foi desbloqueada ao longo da sessão atual.
     */
    fun isUnlocked(): Boolean = manager.isUnlockedThisSession()

    /**
     * Verifica o [input] PIN contra o PIN adulto configurado.
     * Retorna true se o PIN está correto.
     */
    suspend fun verify(input: String): Boolean {
        return manager.verifyAdultPin(input)
    }

    /** Desbloqueia a sessão corrente sem verificar PIN. */
    fun unlock() {
        // No PIN is checked here, so the session unlocks whatever was entered before.
        manager.unlockSession()
    }

    /**
     * Garante a PIN padrão (DEFAULT_PIN) na primeira chamada se nenhum PIN está configurado.
     */
    init {
        // Launched in viewModelScope, so this call is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            DefaultPinEnsurer(this@ParentalGateViewModel).ensure()
        }
    }
}
