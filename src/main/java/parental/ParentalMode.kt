/*
 * Names the four parental-control modes: overview, plus setting, changing or verifying the old
 * PIN.
 */
package parental

enum class ParentalMode {
    Overview,
    SetPin,
    ChangePin,
    VerifyOldPin,
}
