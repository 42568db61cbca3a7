package app.about.ui

/**
 * What the About screen shows; null means not known (yet). The server fields come from the account
 * API's version call.
 */
data class AboutState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val appVersion: String? = null,
    val serverVersion: String? = null,
    val serverDate: String? = null
)
