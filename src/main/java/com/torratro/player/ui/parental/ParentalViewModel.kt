package com.torratro.player.ui.parental

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torratro.player.data.ParentalControlsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import parental.CheckPinStatusAction
import parental.ClearPinAction
import parental.EnabledFlowCollector
import parental.ParentalMode
import parental.ParentalState
import parental.SetPinAction
import parental.SetPinEnabledAction
import parental.VerifyPinAction

/**
 * ViewModel de gerenciamento do PIN parental nas configurações.
 *
 * Segue o padrão [ViewModel] + [StateFlow] único.
 * Gerencia a máquina de estado de PIN: [ParentalMode.Overview] → [ParentalMode.VerifyOldPin]
 * (se já houver PIN) → [ParentalMode.ChangePin], senão [ParentalMode.SetPin] → salva.
 */
class ParentalViewModel(
    internal val manager: ParentalControlsManager,
) : ViewModel() {

    internal val _state = MutableStateFlow(
        ParentalState(
            isEnabled = false,
            hasPinSet = false,
            mode = ParentalMode.Overview,
            enteredPin = "",
            error = null,
            success = null,
        )
    )
    val state: StateFlow<ParentalState> = _state

    init {
        // Observa mudanças na flag de habilitação em tempo real
        viewModelScope.launch { EnabledFlowCollector(this@ParentalViewModel).run() }
        // Verifica se PIN já está configurado
        viewModelScope.launch { CheckPinStatusAction(this@ParentalViewModel).run() }
    }

    fun onEnabledChanged(enabled: Boolean) {
        _state.value = _state.value.copy(isEnabled = enabled)
    }

    /** Liga/desliga o controle parental. */
    fun toggleEnabled(enabled: Boolean) {
        // The isEnabled collector delivers the new value to the state.
        viewModelScope.launch { SetPinEnabledAction(this@ParentalViewModel, enabled).run() }
    }

    /** Inicia o fluxo de definição/alteração de PIN adulto. */
    fun startSetPin() {
        _state.value = _state.value.copy(
            mode = if (_state.value.hasPinSet) {
                ParentalMode.VerifyOldPin   // exige PIN atual antes de permitir troca
            } else {
                ParentalMode.SetPin
            },
            enteredPin = "",
            success = null,
        )
    }

    /** Cancela o fluxo de PIN e volta à Overview. */
    fun cancelPinEntry() {
        _state.value = _state.value.copy(
            mode = ParentalMode.Overview,
            enteredPin = "",
            success = null,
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
            success = null,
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
        _state.value = _state.value.copy(enteredPin = current.dropLast(1), success = null)
    }

    /** Limpa o PIN adulto e confirma. */
    fun clearPin() {
        // hasPinSet follows through CheckPinStatusAction once the PIN is gone.
        viewModelScope.launch { ClearPinAction(this@ParentalViewModel).run() }
    }

    /** Limpa mensagens transitórias (mensagem de sucesso/erro). */
    fun clearMessage() {
        _state.value = _state.value.copy(success = null, error = null)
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
            ParentalMode.Overview -> Unit
            // Verifica PIN atual — só deixa prosseguir para ChangePin se correto
            ParentalMode.VerifyOldPin -> viewModelScope.launch { VerifyPinAction(this@ParentalViewModel, pin).run() }
            // A new PIN is stored from one 4-digit entry, in SetPin as in ChangePin.
            ParentalMode.SetPin, ParentalMode.ChangePin -> viewModelScope.launch { SetPinAction(this@ParentalViewModel, pin).run() }
        }
    }
}
