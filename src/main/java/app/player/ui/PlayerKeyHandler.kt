package app.player.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max
import kotlin.math.min

/**
 * Gestor de teclas D-pad para el reproductor de video.
 *
 * Encapsula toda la lógica de captura de teclas y acciones del reproductor:
 * - OK/Enter: muestra controles o alterna play/pause.
 * - Izquierda/Derecha: muestra controles o retrocede/avanza 10s (si isLive es false).
 * - Arriba/Abajo: muestra controles o, si isLive es true, invoca stepCallback.
 * - Back/Escape: cierra menú, oculta controles, o sale del reproductor.
 * - MediaPlayPause / MediaPlay / MediaPause: control de reproducción.
 *
 * @param playerState estado mutable con el ExoPlayer activo.
 * @param isLive false permite seek con Izquierda/Derecha; true activa stepCallback con Arriba/Abajo.
 * @param stepCallback callback de paso (-1 con Arriba, +1 con Abajo).
 * @param onBack callback que ejecuta la acción de salir del reproductor.
 * @param menuOpen estado mutable que indica si el menú de opciones está abierto.
 * @param controlsVisible estado mutable que indica si los controles están visibles.
 * @param hideScope scope en el que se relanza el temporizador de ocultamiento.
 * @param hideRequest estado mutable usado por el temporizador de ocultamiento.
 * @param interacted estado mutable que se marca true al interactuar con la reproducción.
 */
class PlayerKeyHandler(
    private val playerState: MutableState<ExoPlayer?>,
    private val isLive: Boolean,
    private val stepCallback: (Int) -> Unit,
    private val onBack: () -> Unit,
    private val menuOpen: MutableState<Boolean>,
    private val controlsVisible: MutableState<Boolean>,
    private val hideScope: CoroutineScope,
    private val hideRequest: MutableState<Int>,
    private val interacted: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {

    /**
     * Returns true only when the key is consumed. Returning false lets the event continue to other
     * handlers.
     */
    override fun invoke(event: KeyEvent): Boolean {
        // With no player attached, every key passes through unhandled, including Back.
        val player = playerState.value ?: return false
        // Only KeyDown acts, so the KeyUp of the same press does not trigger a second action.
        if (event.type != KeyEventType.KeyDown) return false
        val key = event.key

        // Si el menú está abierto, manejar Back/Escape para cerrarlo
        if (menuOpen.value) {
            // While the menu is open, only Back/Escape are consumed here; every other key returns
            // false and is left to the menu.
            when (key) {
                Key.Back, Key.Escape -> {
                    menuOpen.value = false
                    return true
                }
            }
            return false // El menú se encarga del resto
        }

        return when (key) {
            Key.DirectionCenter, Key.Enter, Key.NumPadEnter -> {
                // A first press only reveals the controls. Toggling play/pause requires the
                // controls to be visible already.
                if (!controlsVisible.value) {
                    controlsVisible.value = true
                    relaunchJob(hideScope, hideRequest, controlsVisible)
                } else {
                    player.playWhenReady = !player.playWhenReady
                    interacted.value = true
                }
                true
            }

            Key.DirectionLeft -> {
                if (controlsVisible.value) {
                    if (!isLive) {
                        // Clamped at 0, so rewinding 10 s from 4 s lands at 0 and never at a
                        // negative position.
                        player.seekTo(max(0L, player.currentPosition - 10_000L))
                    }
                } else {
                    controlsVisible.value = true
                }
                // Every Left press restarts the hide timer, whether it seeks or only reveals the
                // controls.
                relaunchJob(hideScope, hideRequest, controlsVisible)
                true
            }

            Key.DirectionRight -> {
                if (controlsVisible.value) {
                    if (!isLive) {
                        // A negative (unknown) duration leaves the seek uncapped. Otherwise the
                        // seek caps at the end, e.g. at 55 s of a 60 s clip it lands on 60 s, not
                        // 65 s.
                        player.seekTo(
                            min(
                                player.duration.takeIf { it >= 0 } ?: Long.MAX_VALUE,
                                player.currentPosition + 10_000L,
                            ),
                        )
                    }
                } else {
                    controlsVisible.value = true
                }
                relaunchJob(hideScope, hideRequest, controlsVisible)
                true
            }

            // Up-type keys step by -1 and Down-type keys by +1, so ChannelDown/PageUp pair with
            // Up.
            Key.DirectionUp, Key.ChannelDown, Key.PageUp -> {
                if (isLive) {
                    stepCallback(-1)
                    controlsVisible.value = true
                    relaunchJob(hideScope, hideRequest, controlsVisible)
                    true
                } else {
                    if (!controlsVisible.value) {
                        controlsVisible.value = true
                    }
                    relaunchJob(hideScope, hideRequest, controlsVisible)
                    // Returns false so Up/Down still reach other handlers when stepping is off,
                    // after the controls are shown.
                    false
                }
            }

            Key.DirectionDown, Key.ChannelUp, Key.PageDown -> {
                if (isLive) {
                    stepCallback(1)
                    controlsVisible.value = true
                    relaunchJob(hideScope, hideRequest, controlsVisible)
                    true
                } else {
                    if (!controlsVisible.value) {
                        controlsVisible.value = true
                    }
                    relaunchJob(hideScope, hideRequest, controlsVisible)
                    false
                }
            }

            // Back unwinds one layer per press: first it hides the controls, then it leaves the
            // player.
            Key.Back, Key.Escape -> {
                if (menuOpen.value) {
                    menuOpen.value = false
                } else if (controlsVisible.value) {
                    controlsVisible.value = false
                } else {
                    onBack()
                }
                true
            }

            // Media keys act even while the controls are hidden, and they neither show the
            // controls nor restart the hide timer.
            Key.MediaPlayPause -> {
                player.playWhenReady = !player.playWhenReady
                interacted.value = true
                true
            }

            Key.MediaPlay -> {
                player.play()
                interacted.value = true
                true
            }

            Key.MediaPause -> {
                player.pause()
                interacted.value = true
                true
            }

            else -> {
                // Tecla no especial: mostrar controles si están ocultos
                if (!controlsVisible.value) {
                    controlsVisible.value = true
                    relaunchJob(hideScope, hideRequest, controlsVisible)
                }
                // Other keys reveal the controls but stay unhandled, so they still reach focused
                // elements.
                false
            }
        }
    }
}
