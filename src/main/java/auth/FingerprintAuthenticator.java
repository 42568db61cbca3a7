/*
 * Starts framework fingerprint authentication, and also acts as an Initializer that hands work to
 * a background executor. authenticate converts the optional cancel signal and crypto wrapper to
 * framework types. It gets a FingerprintManager only when the device reports the fingerprint
 * feature, then registers a new FingerprintAuthCallback bound to the given AuthHolder. On a device
 * without that feature nothing is started and no callback ever fires.
 */
package auth;

import app.shared.ActivityComponentBuilder2;

import app.tasks.InitRunnable;

import app.startup.Initializer;
import app.startup.NamedThreadFactory;

import app.compat.CancelableSignal;

import app.render.InitCallback;

import app.adapter.AuthHolder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import java.security.Signature;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class FingerprintAuthenticator implements Initializer {
    public final Context context;

    /**
     * Returns null when the package manager does not report the fingerprint feature, so every
     * caller must check the result.
     */
    public static FingerprintManager getFingerprintManager(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            return null;
        }

        FingerprintManager fingerprintManager =
                (FingerprintManager)
                        context.getSystemService(FingerprintManager.class);
        return fingerprintManager;
    }

    /**
     * Modes 1 and 2 keep the application context of the given one, so an Activity passed in is not
     * what gets held. Any other mode keeps the context exactly as given.
     */
    public FingerprintAuthenticator(Context context, int mode) {
        switch (mode) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            case 2:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }

    /**
     * crypto and cancel may both be null, and each is converted only when present.
     */
    public final void authenticate(ActivityComponentBuilder2 crypto,
                                   CancelableSignal cancel,
                                   AuthHolder authHolder) {
        CancellationSignal signal = null;
        if (cancel != null) {
            signal = convertToFrameworkCancellationSignal(cancel);
        }

        // The manager is looked up again on every call, so a device without the feature simply
        // makes this a no-op.
        final FingerprintManager fingerprintManager = getFingerprintManager(context);

        if (fingerprintManager != null) {
            FingerprintManager.CryptoObject cryptoObject = null;
            if (crypto != null) {
                cryptoObject = convertToFingerprintManagerCryptoObject(crypto);
            }

            // Flags are 0 and no handler is given. A new callback object is created for each call.
            fingerprintManager.authenticate(cryptoObject, signal, 0, (new FingerprintAuthCallback(authHolder)), null);
        }
    }

    /**
     * Returns the framework signal held by the given signal, creating it on first use and
     * cancelling it right away if the given signal was already cancelled.
     */
    private static CancellationSignal convertToFrameworkCancellationSignal(CancelableSignal cancellationSignal) {
        CancellationSignal frameworkCancellationSignal = null;
        // A null argument gives null.
        if (cancellationSignal != null) {
            // Holding the given signal's lock means two concurrent calls cannot each create a
            // framework signal. Both get the same one.
            synchronized (cancellationSignal) {
                if (cancellationSignal.signal == null) {
                    CancellationSignal created = cancellationSignal.signal = new CancellationSignal();
                    // When cancel was requested before the framework signal existed, the new
                    // signal is created already cancelled, so the authentication it is passed to
                    // starts out cancelled.
                    if (cancellationSignal.canceled) {
                        created.cancel();
                    }
                }
                frameworkCancellationSignal = cancellationSignal.signal;
            }
        }
        return frameworkCancellationSignal;
    }

    /**
     * Uses the same cipher, signature, mac precedence as the other conversions. When all three are
     * null, the result is null and authentication runs without a crypto object.
     */
    private static FingerprintManager.CryptoObject convertToFingerprintManagerCryptoObject(ActivityComponentBuilder2 cryptoObject) {
        FingerprintManager.CryptoObject frameworkCryptoObject = null;
        if (cryptoObject != null) {
            if (cryptoObject.cipher != null) {
                Cipher cipher = (Cipher) cryptoObject.cipher;
                frameworkCryptoObject = new FingerprintManager.CryptoObject(cipher);
            } else if (cryptoObject.signature != null) {
                Signature signature = (Signature) cryptoObject.signature;
                frameworkCryptoObject = new FingerprintManager.CryptoObject(signature);
            } else if (cryptoObject.mac != null) {
                Mac mac = (Mac) cryptoObject.mac;
                frameworkCryptoObject = new FingerprintManager.CryptoObject(mac);
            }

        }
        return frameworkCryptoObject;
    }

    @Override
    public void initialize(InitCallback callback) {
        NamedThreadFactory helper = new NamedThreadFactory("EmojiCompatInitializer", 0);
        // With core size 0, max size 1 and an unbounded deque, tasks queue up and run one at a
        // time on at most one thread. That thread ends after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                0,
                1,
                15,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque(),
                helper
        );

        executor.allowCoreThreadTimeOut(true);

        // The executor itself is handed to the runnable along with this object and the callback.
        executor.execute(new InitRunnable(this,callback,executor,2));
    }
}
