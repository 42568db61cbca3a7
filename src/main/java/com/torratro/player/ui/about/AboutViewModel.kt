/*
 * Loads the server's version and date once, when the view model is created, and publishes the
 * result as an AboutState through a read-only state flow. The load first marks the state as
 * loading, then calls the API. On success it fills in the server version fields. On failure it
 * turns the exception into a user-facing message and clears every version field. appVersion is set
 * to null on both paths.
 */
package com.torratro.player.ui.about

import app.about.ui.AboutState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torratro.player.data.api.TorratroApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AboutViewModel(private val api: TorratroApi) : ViewModel() {

    private val _state = MutableStateFlow(AboutState())
    val state: StateFlow<AboutState> = _state

    init {
        loadServerVersion()
    }

    private fun loadServerVersion() {
        // The request runs in viewModelScope, so it is tied to this view model's lifetime.
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true, error = null)
            try {
                val resp = api.fetchApiVersion()
                _state.value = _state.value.copy(
                    isLoading = false,
                    error = null,
                    appVersion = null,
                    serverVersion = resp.getString("version"),
                    serverDate = resp.getString("date")
                )
            } catch (e: Exception) {
                // The message is chosen by exception type. Ktor's ServerResponseException covers
                // 5xx replies and ClientRequestException covers 4xx replies, and both messages
                // include the HTTP status. A JSONException and any other exception share the else
                // branch.
                val msg = when (e) {
                    is java.net.UnknownHostException -> "Нет подключения к серверу"
                    is java.net.SocketTimeoutException -> "Сервер не отвечает"
                    is io.ktor.client.plugins.HttpRequestTimeoutException -> "Сервер не отвечает (таймаут)"
                    is io.ktor.client.plugins.ServerResponseException -> "Ошибка сервера (${e.response.status})"
                    is io.ktor.client.plugins.ClientRequestException -> "Ошибка запроса (${e.response.status})"
                    else -> if (e is org.json.JSONException) "Ошибка формата ответа сервера" else "Ошибка загрузки версии"
                }
                // The version fields are cleared so that values from an earlier load are not shown
                // next to the error.
                _state.value = _state.value.copy(
                    isLoading = false,
                    error = msg,
                    appVersion = null,
                    serverVersion = null,
                    serverDate = null
                )
            }
        }
    }
}
