/*
 * Exposes the token manager's unauthorized event and the deep-link holder's event flow to the UI,
 * each passed through unchanged.
 */
package com.torratro.player.ui

import androidx.lifecycle.ViewModel
import com.torratro.player.data.TokenManager
import app.ui.navigation2.EventChannelHolder

class AppViewModel(
    tokenManager: TokenManager,
    val deepLinkManager: EventChannelHolder
) : ViewModel() {

    val unauthorizedEvent = tokenManager.unauthorizedEvent

    val deepLinkEvents = deepLinkManager.eventFlow
}
