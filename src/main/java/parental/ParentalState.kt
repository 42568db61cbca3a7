package parental

/** Parental mode state holder */
data class ParentalState(
    val isEnabled: Boolean,
    val hasPinSet: Boolean,
    val mode: NavigationEvent,
    val enteredPin: String,
    val error: String?,
    val success: String?
)
