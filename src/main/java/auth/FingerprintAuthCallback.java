/*
 * Receives fingerprint authentication events from the framework FingerprintManager and forwards
 * them to the AuthListener kept in the owner's holder. Errors go straight to onError. Failures and
 * help messages are posted to the BiometricViewModel that the listener reaches through a
 * Reference, and they are dropped when that reference is empty. A success wraps whatever cipher,
 * signature or mac the framework result carries into an AuthResult and passes it to onSuccess.
 */
package auth;

import app.shared.ActivityComponentBuilder2;
import app.shared.FragmentComponentBuilder2;

import android.hardware.fingerprint.FingerprintManager;

import androidx.biometric.BiometricViewModel;
import androidx.lifecycle.C_2;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import app.adapter.AuthHolder;

import app.prompt.AuthListener;
import app.prompt.AuthResult;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * The owner's holder must be an ActivityComponentBuilder2 whose mac field holds an
     * AuthListener, because every callback casts to these types.
     */
    public final AuthHolder owner;

    public FingerprintAuthCallback(AuthHolder authHolder) {
        this.owner = authHolder;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        // The listener is looked up again on every event instead of being cached, so later events
        // see whatever the holder holds at that moment.
        AuthListener authListener = (AuthListener) ((ActivityComponentBuilder2) owner.holder).mac;
        authListener.onError(errorCode, errString);
    }

    @Override
    public final void onAuthenticationFailed() {
        AuthListener authListener = (AuthListener) ((ActivityComponentBuilder2) owner.holder).mac;
        Reference model = authListener.viewModelRef;

        // The failure is dropped when the reference is empty, or when the view model's k field is
        // false.
        if (model.get() != null && ((BiometricViewModel) model.get()).k) {
            BiometricViewModel viewModel = (BiometricViewModel) model.get();
            // r is created with a new C_2 the first time it is needed, so it is not null at the f
            // call below.
            if (viewModel.r == null) {
                viewModel.r = new C_2();
            }
            BiometricViewModel.f(viewModel.r, Boolean.TRUE);
        }

    }

    @Override
    public final void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        AuthListener authListener = (AuthListener) ((ActivityComponentBuilder2) owner.holder).mac;
        Reference model = authListener.viewModelRef;

        if (model.get() != null) {
            BiometricViewModel viewModel = (BiometricViewModel) model.get();
            // q is filled in the same lazy way as r, the first time a help message arrives.
            if (viewModel.q == null) {
                viewModel.q = new C_2();
            }
            // The help text is posted exactly as the framework gave it.
            BiometricViewModel.f(viewModel.q, helpString);
        }

    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        ActivityComponentBuilder2 cryptoObject = null;
        // The framework result may carry no crypto object. In that case cryptoObject stays null
        // and the AuthResult gets a null crypto object.
        FingerprintManager.CryptoObject oldCryptoObject = result.getCryptoObject();
        if (oldCryptoObject != null) {
            // Cipher is checked first, then signature, then mac, so only the first non-null one is
            // wrapped.
            if (oldCryptoObject.getCipher() != null) {
                Cipher cipher = oldCryptoObject.getCipher();
                cryptoObject = new ActivityComponentBuilder2(cipher);
            } else if (oldCryptoObject.getSignature() != null) {
                Signature signature = oldCryptoObject.getSignature();
                cryptoObject = new ActivityComponentBuilder2(signature);
            } else if (oldCryptoObject.getMac() != null) {
                Mac mac = oldCryptoObject.getMac();
                cryptoObject = new ActivityComponentBuilder2(mac);
            }
        }
        AuthResult authResult =
                new AuthResult(convertToBiometricPromptCryptoObject(cryptoObject), 2);
        AuthListener authListener = (AuthListener) ((ActivityComponentBuilder2) owner.holder).mac;
        authListener.onSuccess(authResult);
    }

    /**
     * Copies the wrapper's cipher, signature or mac into a FragmentComponentBuilder2, with the
     * same cipher-first precedence. A null wrapper, or one whose three fields are all null, gives
     * null.
     */
    private FragmentComponentBuilder2 convertToBiometricPromptCryptoObject(ActivityComponentBuilder2 frameworkCryptoObject) {
        FragmentComponentBuilder2 cryptoObject = null;
        if (frameworkCryptoObject != null) {
            if (frameworkCryptoObject.cipher != null) {
                // Each field is cast back to its framework type, so a field holding some other
                // type throws ClassCastException.
                Cipher cipher = (Cipher) frameworkCryptoObject.cipher;
                cryptoObject = new FragmentComponentBuilder2(cipher);
            } else if (frameworkCryptoObject.signature != null) {
                Signature signature = (Signature) frameworkCryptoObject.signature;
                cryptoObject = new FragmentComponentBuilder2(signature);
            } else if (frameworkCryptoObject.mac != null) {
                Mac mac = (Mac) frameworkCryptoObject.mac;
                cryptoObject = new FragmentComponentBuilder2(mac);
            }

        }
        return cryptoObject;
    }
}
