/*
 * Immutable parental-control snapshot: enabled flag, whether a PIN exists, current mode, PIN typed
 * so far, and optional error or success text.
 */
package com.torratro.player.ui.parental

data class ParentalState(
    val isEnabled: Boolean = false,
    val hasPinSet: Boolean = false,
    val mode: ParentalMode = ParentalMode.Overview,
    val enteredPin: String = "",
    val error: String? = null,
    val success: String? = null,
)
