package parental

/** Parental mode state holder */
data class ParentalState(
    val isEnabled: Boolean,
    val hasPinSet: Boolean,
    val mode: ParentalMode,
    val enteredPin: String,
    val error: String?,
    val success: String?
)
