/*
 * Holds the settings screen state, which the jobs replace through copy.
 */
package app.settings

data class SettingsUiState(
    val serverUrl: String,
    val appVersion: String,
    val deviceId: String,
    val deviceKey: String,
    val playlistConfigured: Boolean,
    val iptv: IptvAccountState
)
