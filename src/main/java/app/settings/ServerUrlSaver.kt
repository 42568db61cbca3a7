/*
 * Function object that passes each URL it receives to viewModel.saveServerUrl.
 */
package app.settings

import com.torratro.player.ui.settings.SettingsViewModel

private class ServerUrlSaver(private val viewModel: SettingsViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        viewModel.saveServerUrl(url)
    }
}
