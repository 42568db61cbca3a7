package app.ui.navigation2

/**
 * Navigation event carrying device activation data.
 */
internal data class ActivateEvent(
    val deviceId: String?,
    val key: String?
) : NavigationEvent() {
    /**
     * Both fields are printed as they are, and a null value appears as "null".
     */
    override fun toString(): String = "Activate(deviceId=$deviceId, key=$key)"
}
