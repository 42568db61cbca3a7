package com.torratro.player.ui.parental

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torratro.player.data.ParentalControlsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import parental.ParentalPinMode
import parental.ParentalState

/**
 * ViewModel de gerenciamento do PIN parental nas configurações.
 *
 * Segue o padrão [ViewModel] + [StateFlow] único.
 * Gerencia a máquina de estado de PIN: [ParentalPinMode.Overview] → [ParentalPinMode.VerifyOldPin]
 * (se já houver PIN) → [ParentalPinMode.SetPin] → salva.
 */
class ParentalViewModel(
    private val manager: ParentalControlsManager,
) : ViewModel() {

    private val _state = MutableStateFlow(
        ParentalState(
            isEnabled = false,
            hasPinSet = false,
            mode = ParentalPinMode.Overview,
            enteredPin = "",
            message = null,
            error = null,
        )
    )
    val state: StateFlow<ParentalState> = _state

    init {
        // Observa mudanças na flag de habilitação em tempo real
        viewModelScope.launch {
            manager.isEnabled.collect { enabled ->
                _state.value = _state.value.copy(isEnabled = enabled)
            }
        }
        // Verifica se PIN já está configurado
        viewModelScope.launch {
            // hasPinSet stays false until this read finishes.
            _state.value = _state.value.copy(hasPinSet = manager.hasAdultPin())
        }
    }

    /** Liga/desliga o controle parental. */
    fun toggleEnabled(enabled: Boolean) {
        viewModelScope.launch {
            manager.setEnabled(enabled)
            // The isEnabled collector also delivers the new value. This line sets it and clears
            // any error once setEnabled returns.
            _state.value = _state.value.copy(isEnabled = enabled, error = null)
        }
    }

    /** Inicia o fluxo de definição/alteração de PIN adulto. */
    fun startSetPin() {
        _state.value = _state.value.copy(
            mode = if (_state.value.hasPinSet) {
                ParentalPinMode.VerifyOldPin   // exige PIN atual antes de permitir troca
            } else {
                ParentalPinMode.SetPin
            },
            enteredPin = "",
            message = null,
        )
    }

    /** Cancela o fluxo de PIN e volta à Overview. */
    fun cancelPinEntry() {
        _state.value = _state.value.copy(
            mode = ParentalPinMode.Overview,
            enteredPin = "",
            message = null,
        )
    }

    /** Adiciona um dígito ao PIN em entrada. Ao fechar 4 dígitos, processa automaticamente. */
    fun appendDigit(digit: Char) {
        val current = _state.value.enteredPin
        // Entry caps at 4 digits. After the fourth digit, enteredPin stays full until the launched
        // check clears it, so extra taps during the check are ignored.
        if (current.length >= 4) return
        val next = "$current$digit"
        _state.value = _state.value.copy(
            enteredPin = next,
            message = null,
        )
        // Only reaching exactly 4 digits triggers processing, so each complete entry is processed
        // once.
        if (next.length == 4) {
            processPin()
        }
    }

    /** Remove o último dígito do PIN. */
    fun deleteDigit() {
        val current = _state.value.enteredPin
        if (current.isEmpty()) return
        _state.value = _state.value.copy(enteredPin = current.dropLast(1), message = null)
    }

    /** Limpa o PIN adulto e confirma. */
    fun clearPin() {
        viewModelScope.launch {
            manager.clearAdultPin()
            // hasPinSet is reset only after clearAdultPin has completed.
            _state.value = _state.value.copy(
                hasPinSet = false,
                message = "PIN parental removido",
                error = null,
            )
        }
    }

    /** Limpa mensagens transitórias (mensagem de sucesso/erro). */
    fun clearMessage() {
        _state.value = _state.value.copy(message = null, error = null)
    }

    /**
     * Processa o PIN completo (4 dígitos): decide baseado no modo ativo.
     */
    private fun processPin() {
        // The PIN is read before launching, so the coroutine uses the completed entry even if the
        // state changes meanwhile.
        val pin = _state.value.enteredPin
        when (_state.value.mode) {
            // A full entry in Overview does nothing and stays full, so further digits are ignored
            // until startSetPin or cancelPinEntry clears it.
            ParentalPinMode.Overview -> Unit
            ParentalPinMode.VerifyOldPin -> {
                // Verifica PIN atual — só deixa prosseguir para SetPin se correto
                viewModelScope.launch {
                    val valid = manager.verifyAdultPin(pin)
                    if (valid) {
                        _state.value = _state.value.copy(
                            mode = ParentalPinMode.SetPin,
                            enteredPin = "",
                            error = null,
                        )
                    } else {
                        // A wrong PIN keeps the mode at VerifyOldPin and clears the digits so the
                        // user can retry.
                        _state.value = _state.value.copy(
                            enteredPin = "",
                            error = "PIN incorreto. Tente novamente.",
                        )
                    }
                }
            }
            // ConfirmPin is handled like SetPin. One 4-digit entry is stored directly, with no
            // second entry to compare against.
            ParentalPinMode.SetPin, ParentalPinMode.ConfirmPin -> {
                viewModelScope.launch {
                    val wasStored = manager.setAdultPinOnce(pin)
                    if (wasStored) {
                        _state.value = _state.value.copy(
                            hasPinSet = true,
                            mode = ParentalPinMode.Overview,
                            enteredPin = "",
                            message = "PIN parental definido com sucesso",
                            error = null,
                        )
                    } else {
                        // A rejected PIN keeps the current mode and clears the digits, so the user
                        // can retry entering a new PIN.
                        _state.value = _state.value.copy(
                            enteredPin = "",
                            error = "PIN inválido (não pode ser vazio ou o PIN padrão).",
                        )
                    }
                }
            }
        }
    }
}
