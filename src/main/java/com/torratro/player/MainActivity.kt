package com.torratro.player

import A2.z_2
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import androidx.biometric.BiometricViewModel
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Q_2
import androidx.lifecycle.a0_2
import auth.BiometricCallback
import com.torratro.player.update.TorratroUpdateChecker
import app.ui.lifecycle.H_2
import app.ui.lifecycle.I_2
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor
import javax.inject.Inject
import app.ui.navigation2.ActivateEvent
import app.ui.navigation2.ConfigureEvent
import app.ui.navigation2.EventChannelHolder

@AndroidEntryPoint
class MainActivity : BaseMainActivity() {
    @Inject lateinit var deepLinkManager: EventChannelHolder
    private var biometricPassed = false
    // True while the player screen is shown: onResume then skips the
    // biometric prompt and leaving the app enters picture-in-picture.
    var isInPlayerScreen: Boolean = false

    private fun handleDeepLinkIntent(intent: Intent?) {
        val uri = intent?.data ?: return
        // Only these exact scheme and host pairs act. device_id and key are passed on as null when
        // the query lacks them.
        if (uri.scheme == "rcfm" && uri.host == "activate") {
            val deviceId = uri.getQueryParameter("device_id")
            val key = uri.getQueryParameter("key")
            A2.j_2.r()
            deepLinkManager.eventChannel.b(ActivateEvent(deviceId, key))
        } else if (uri.scheme == "https" && uri.host == "player.example") {
            val path = uri.path
            // The prefix match is case-sensitive: "/configure" and "/configure/x" pass,
            // "/Configure" does not.
            if (path != null && path.startsWith("/configure", ignoreCase = false)) {
                A2.j_2.r()
                deepLinkManager.eventChannel.b(ConfigureEvent)
            }
        }
    }

    private fun triggerBiometricIfNeeded() {
        // Any exception while building these preferences falls back to a plain private file. If
        // the flag is missing there, no prompt is shown.
        val prefs = try {
            val mk = F2.h_2(this)
            mk.d()
            p0.b_2.a(this, mk.b())
        } catch (e: Exception) {
            getSharedPreferences("rcfm_secure_prefs_plain", Context.MODE_PRIVATE)
        }
        if (!prefs.getBoolean("biometric_lock_enabled", false)) return

        // 32783 = BIOMETRIC_STRONG | DEVICE_CREDENTIAL
        if (z_2(H.b_2(this, 2)).l(32783) == 0) {
            val sdk = Build.VERSION.SDK_INT
            val executor: Executor = if (sdk >= 28) {
                D.a_2.g(this)
            } else {
                val handler = Handler(mainLooper)
                J.e_2(0, handler)
            }
            val callback = BiometricCallback(
                { biometricPassed = true },
                { _: String -> finishAffinity() },
                { },
            )
            val fragmentManager = supportFragmentManager
            val model = a0_2(this).b(BiometricViewModel::class) as BiometricViewModel
            model.a = executor
            model.b = callback
            if (TextUtils.isEmpty("Stream Player")) {
                throw IllegalArgumentException("Title must be set and non-empty.")
            }
            if (!I2.m_2.e0(32783)) {
                throw IllegalArgumentException(
                    "Authenticator combination is unsupported on API $sdk: BIOMETRIC_STRONG | DEVICE_CREDENTIAL"
                )
            }
            val credentialAllowed = I2.m_2.d0(32783)
            // Negative text is null here, so this throws only when device credential is not
            // allowed, and the next check never fires.
            if (TextUtils.isEmpty(null) && !credentialAllowed) {
                throw IllegalArgumentException("Negative text must be set and non-empty.")
            }
            if (!TextUtils.isEmpty(null) && credentialAllowed) {
                throw IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.")
            }
            val promptInfo = A2.o_2("Stream Player", "Autentifică-te pentru a continua")

            // Shows the prompt through the biometric fragment, adding it first if missing.
            if (fragmentManager == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            } else if (fragmentManager.K()) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            } else {
                var fragment = fragmentManager.B("androidx.biometric.BiometricFragment") as r.m_2?
                if (fragment == null) {
                    fragment = r.m_2()
                    val transaction = androidx.fragment.app.a_2(fragmentManager)
                    transaction.e(0, fragment, "androidx.biometric.BiometricFragment")
                    transaction.d(true)
                    fragmentManager.y(true)
                    fragmentManager.C()
                }
                val hostActivity = fragment.c()
                if (hostActivity == null) {
                    Log.e("BiometricFragment", "Not launching prompt. Client activity was null.")
                } else {
                    val fragmentModel = fragment.U
                    fragmentModel.c = promptInfo
                    fragmentModel.d = null
                    if (fragment.H()) {
                        fragment.U.h = fragment.h(2131755046)
                    } else {
                        fragment.U.h = null
                    }
                    if (fragment.H() && z_2(H.b_2(hostActivity, 2)).l(255) != 0) {
                        fragment.U.k = true
                        fragment.J()
                    } else if (fragment.U.m) {
                        fragment.T.postDelayed(r.l(fragment), 600L)
                    } else {
                        fragment.O()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge system bars
        val detectDarkMode = H_2.c
        val statusBarStyle = I_2(0, 0, detectDarkMode)
        val navigationBarStyle = I_2(d.q_2.a, d.q_2.b, detectDarkMode)
        val decorView = window.decorView
        val statusBarIsDark = detectDarkMode.invoke(decorView.resources) as Boolean
        val navigationBarIsDark = detectDarkMode.invoke(decorView.resources) as Boolean
        val sdk = Build.VERSION.SDK_INT
        // Checked from the newest API level down, so each device gets the highest variant it
        // supports.
        val edgeToEdge: d.r_2 = if (sdk >= 30) {
            d.u_2()
        } else if (sdk >= 29) {
            d.t_2()
        } else if (sdk >= 28) {
            d.s_2()
        } else {
            d.r_2()
        }
        edgeToEdge.b(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark)
        edgeToEdge.a(window)

        val view = mainLambdaTwo
        val rootView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val existingComposeView = rootView.getChildAt(0) as? ComposeView

        // Reuses a ComposeView already at the content root instead of adding a second one.
        if (existingComposeView != null) with(existingComposeView) {
            setParentCompositionContext(null)
            setContent(view)
        } else ComposeView(this).apply {
            setParentCompositionContext(null)
            setContent(view)

            // Registers the activity as view-tree owner where none is set.
            val rootDecorView = window.decorView
            // Owners are filled in only when absent, so ones already on the decor view are kept.
            // All are set before setContentView attaches the view.
            if (Q_2.f(rootDecorView) == null) {
                Q_2.j(rootDecorView, this@MainActivity)
            }
            if (Q_2.g(rootDecorView) == null) {
                rootDecorView.setTag(2131362050, this@MainActivity)
            }
            if (I2.m_2.Y(rootDecorView) == null) {
                rootDecorView.setTag(2131362049, this@MainActivity)
            }
            setContentView(this, e.f_2.a)
        }

        handleDeepLinkIntent(intent)

        // Reuses the lifecycle's coroutine scope, or creates and registers a new one.
        val lifecycle = lifecycle
        var eventScope: androidx.lifecycle.q_2
        // Two threads may race to create the scope. Only the compareAndSet winner registers its
        // scope, and a loser loops back to read and reuse the winner's.
        outer@ while (true) {
            val scopeRef = lifecycle.a
            val existingScope = scopeRef.get() as androidx.lifecycle.q_2?
            if (existingScope != null) {
                eventScope = existingScope
                break
            }
            val context = android.support.v4.media.session.b_2.V(r2.F_2.b(), w2.n_2.a.e)
            eventScope = androidx.lifecycle.q_2(lifecycle, context)
            // Retries only while the slot is still empty; once another scope is stored, the outer
            // loop picks it up instead.
            do {
                if (scopeRef.compareAndSet(null, eventScope)) {
                    r2.F_2.u(eventScope, w2.n_2.a.e, null, androidx.lifecycle.p_2(eventScope, null), 2)
                    break@outer
                }
            } while (scopeRef.get() == null)
        }
        TorratroUpdateChecker.checkAsync(this, eventScope)

        // A recreated activity with saved state skips the prompt, so a configuration change does
        // not ask again.
        if (savedInstanceState == null) {
            triggerBiometricIfNeeded()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handles links that arrive while the activity already exists. getIntent() still returns
        // the launch intent.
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
        // Clearing the flag first means any resume before the next success never starts another
        // prompt. Only a return after an unlock asks again.
        if (biometricPassed && !isInPlayerScreen) {
            biometricPassed = false
            triggerBiometricIfNeeded()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Only the player screen enters picture-in-picture, always at a fixed 16:9 ratio.
        if (isInPlayerScreen) {
            val params = android.app.PictureInPictureParams.Builder()
                .setAspectRatio(android.util.Rational(16, 9))
                .build()
            enterPictureInPictureMode(params)
        }
    }
}
