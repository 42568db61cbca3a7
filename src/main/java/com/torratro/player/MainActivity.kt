/*
 * Hosts the app's Compose UI, turns incoming deep links into events on a shared channel, and can
 * lock the app behind a biometric or device-credential prompt. onCreate sets the content, routes
 * the launch intent, starts an update check and may show the prompt. onNewIntent routes later
 * intents the same way. The prompt's success callback sets biometricPassed, and onResume clears
 * it, so once an unlock succeeds, each later resume outside the player screen prompts again. The
 * public isInPlayerScreen flag stops that re-prompt and makes onUserLeaveHint enter 16:9
 * picture-in-picture.
 */
package com.torratro.player

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.os.ExecutorCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import auth.BiometricCallback
import com.torratro.player.update.TorratroUpdateChecker
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor
import javax.inject.Inject
import app.ui.navigation2.ActivateEvent
import app.ui.navigation2.ConfigureEvent
import app.ui.navigation2.EventChannelHolder

@AndroidEntryPoint
class MainActivity : BaseMainActivity() {
    /**
     * Filled in by injection during super.onCreate, so it is ready by the time
     * handleDeepLinkIntent first runs.
     */
    @Inject lateinit var deepLinkManager: EventChannelHolder
    /**
     * Only the prompt's success callback sets this. While the lock is off it stays false, so
     * onResume never prompts.
     */
    private var biometricPassed = false

    private companion object {
        // Set once an activity has been created in this process; cleared when the process dies.
        var startedInProcess = false
    }
    // True while the player screen is shown: onResume then skips the
    // biometric prompt and leaving the app enters picture-in-picture.
    var isInPlayerScreen: Boolean = false

    private fun handleDeepLinkIntent(intent: Intent?) {
        val uri = intent?.data ?: return
        if (uri.scheme == "rcfm" && uri.host == "activate") {
            val deviceId = uri.getQueryParameter("device_id")
            val key = uri.getQueryParameter("key")
            deepLinkManager.eventChannel.tryEmit(ActivateEvent(deviceId, key))
        } else if (uri.scheme == "https" && uri.host == "player.example") {
            val path = uri.path
            if (path != null && path.startsWith("/configure", ignoreCase = false)) {
                deepLinkManager.eventChannel.tryEmit(ConfigureEvent)
            }
        }
    }

    /**
     * Returns without prompting unless the stored biometric_lock_enabled flag is true and strong
     * biometrics or the device credential are usable. In either of those cases biometricPassed is
     * left unchanged.
     */
    private fun triggerBiometricIfNeeded() {
        // If the encrypted preferences cannot be opened, the flag is read from a separate private
        // plain file instead. There it defaults to false, so the lock stays off.
        val prefs = try {
            val mk = MasterKey.Builder(this)
            mk.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            EncryptedSharedPreferences.create(this, "rcfm_secure_prefs", mk.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
        } catch (e: Exception) {
            getSharedPreferences("rcfm_secure_prefs_plain", Context.MODE_PRIVATE)
        }
        if (!prefs.getBoolean("biometric_lock_enabled", false)) return

        // Because DEVICE_CREDENTIAL is allowed, the prompt needs no negative button, which is what
        // the checks below expect.
        val authenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL
        if (BiometricManager.from(this).canAuthenticate(authenticators) == BiometricManager.BIOMETRIC_SUCCESS) {
            // Below API 28 the executor wraps a Handler on the main looper, so callbacks run on
            // the main thread on every version.
            val executor: Executor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ContextCompat.getMainExecutor(this)
            } else {
                val handler = Handler(mainLooper)
                ExecutorCompat.create(handler)
            }
            // The first lambda records the unlock. The lambda taking a String calls
            // finishAffinity, closing this task's activities. The last lambda does nothing.
            val callback = BiometricCallback(
                { biometricPassed = true },
                { _: String -> finishAffinity() },
                { },
            )
            val fragmentManager = supportFragmentManager
            val prompt = BiometricPrompt(this, executor, callback)
            if (TextUtils.isEmpty("Stream Player")) {
                throw IllegalArgumentException("Title must be set and non-empty.")
            }
            // This is always true here since authenticators includes DEVICE_CREDENTIAL, and with
            // no negative text neither of the next two checks throws.
            val credentialAllowed = (authenticators and BiometricManager.Authenticators.DEVICE_CREDENTIAL) != 0
            if (TextUtils.isEmpty(null) && !credentialAllowed) {
                throw IllegalArgumentException("Negative text must be set and non-empty.")
            }
            if (!TextUtils.isEmpty(null) && credentialAllowed) {
                throw IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.")
            }
            // The builder also checks that the authenticator combination is supported.
            val promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle("Stream Player")
                .setSubtitle("Autentifică-te pentru a continua").setAllowedAuthenticators(authenticators).build()

            // Shows the prompt through the biometric fragment, adding it first if missing.
            if (fragmentManager == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            } else if (fragmentManager.isStateSaved) {
                // No prompt is shown after onSaveInstanceState. biometricPassed then stays false,
                // so onResume will not retry either.
                Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            } else {
                prompt.authenticate(promptInfo)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge system bars
        val statusBarStyle = SystemBarStyle.auto(0, 0)
        // The navigation bar keeps the library's default scrims.
        enableEdgeToEdge(statusBarStyle)

        // Reuses a ComposeView already at the content root if there is one, and otherwise creates
        // one and installs it as the content view.
        val view = MainComposables.mainLambdaTwo as @Composable () -> Unit
        val rootView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val existingComposeView = rootView?.getChildAt(0) as? ComposeView

        if (existingComposeView != null) with(existingComposeView) {
            setParentCompositionContext(null)
            setContent(view)
        } else ComposeView(this).apply {
            setParentCompositionContext(null)
            setContent(view)

            // Registers the activity as view-tree owner where none is set.
            val rootDecorView = window.decorView
            if (rootDecorView.findViewTreeLifecycleOwner() == null) {
                rootDecorView.setViewTreeLifecycleOwner(this@MainActivity)
            }
            if (rootDecorView.findViewTreeViewModelStoreOwner() == null) {
                rootDecorView.setTag(2131362050, this@MainActivity)
            }
            if (rootDecorView.findViewTreeSavedStateRegistryOwner() == null) {
                rootDecorView.setTag(2131362049, this@MainActivity)
            }
            setContentView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        // Only the launch intent is handled here. Intents delivered to an already running instance
        // arrive through onNewIntent.
        handleDeepLinkIntent(intent)

        // The lifecycle's coroutine scope (SupervisorJob + Main.immediate), cancelled on destroy.
        val eventScope = lifecycleScope
        // Runs on every onCreate, including recreations after configuration changes.
        TorratroUpdateChecker.checkAsync(this, eventScope)

        // A recreated activity with saved state in the same process skips the prompt, so a
        // configuration change does not ask again; a restore into a new process still asks.
        if (savedInstanceState == null || !startedInProcess) {
            triggerBiometricIfNeeded()
        }
        // This is set after the check, so the first creation in a process can prompt. For example,
        // a fresh launch has null saved state and prompts. A rotation has saved state and the flag
        // set, so it skips. A restore after process death has saved state but the flag cleared, so
        // it prompts.
        startedInProcess = true

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLinkIntent(intent)
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    override fun onResume() {
        super.onResume()
        // After a successful unlock, leaving and returning clears the flag and prompts again. On
        // the player screen the flag stays true, so the first resume after leaving that screen
        // prompts.
        if (biometricPassed && !isInPlayerScreen) {
            biometricPassed = false
            triggerBiometricIfNeeded()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Picture-in-picture is entered only from the player screen, when the user leaves the app,
        // for example by pressing Home.
        if (isInPlayerScreen) {
            val params = android.app.PictureInPictureParams.Builder()
                .setAspectRatio(android.util.Rational(16, 9))
                .build()
            enterPictureInPictureMode(params)
        }
    }
}
