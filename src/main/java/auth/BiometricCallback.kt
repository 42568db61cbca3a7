/*
 * Turns BiometricPrompt's three outcomes into plain lambdas. Success and failure pass nothing, and
 * an error passes only its message text, so the error code never reaches the caller. A failed
 * attempt leaves the prompt open.
 */
package auth

import androidx.biometric.BiometricPrompt

/** MainActivity's biometric lock: success unlocks, an error (cancel, lockout) ends the app, a miss retries. */
class BiometricCallback(
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit,
    private val onFailed: () -> Unit,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onError(errString.toString())

    override fun onAuthenticationFailed() = onFailed()
}
