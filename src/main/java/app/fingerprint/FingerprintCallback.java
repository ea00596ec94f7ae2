/*
 * Forwards FingerprintManager authentication callbacks to the listener held by the RefreshCallback
 * owner. Errors and successes go to that listener as an AuthListener. Failures and help messages
 * go as LiveData posts on an AuthState reached through the same listener seen as a WeakHolder, so
 * that object must pass both casts. On success the platform CryptoObject is converted through
 * FingerprintHelper into a ScrollController. That ScrollController then becomes a CryptoWrapper,
 * built from the first of cipher, signature or mac that is set.
 */
package app.fingerprint;

import app.support.CryptoWrapper;

import androidx.lifecycle.MutableLiveData;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import biometric.AuthListener;
import biometric.AuthResult;
import biometric.AuthState;
import biometric.ListenerHolder;
import biometric.WeakHolder;

import android.hardware.fingerprint.FingerprintManager;

public final class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * Supplies the holder whose listener receives every callback; it is set once in the
     * constructor.
     */
    public final auth.RefreshCallback owner;

    public FingerprintCallback(auth.RefreshCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onAuthenticationError(int code, CharSequence message) {
        ((AuthListener) ((ListenerHolder) this.owner.holder).listener).onError(code, message);
    }

    @Override
    public final void onAuthenticationFailed() {
        // The AuthState is read through a weak reference; if it has been collected, the failure is
        // dropped.
        Reference reference = ((WeakHolder) ((ListenerHolder) this.owner.holder).listener).ref;
        // Failures are posted only while the state is active, whereas help messages below are
        // posted whenever the state still exists.
        if (reference.get() != null && ((AuthState) reference.get()).active) {
            AuthState authState = (AuthState) reference.get();
            // The LiveData is created lazily on the first post, so observers attached earlier
            // never saw it.
            if (authState.failedData == null) {
                authState.failedData = new MutableLiveData();
            }
            AuthState.postValue(authState.failedData, Boolean.TRUE);
        }
    }

    @Override
    public final void onAuthenticationHelp(int code, CharSequence charSequence) {
        Reference reference = ((WeakHolder) ((ListenerHolder) this.owner.holder).listener).ref;
        if (reference.get() != null) {
            AuthState authState = (AuthState) reference.get();
            if (authState.helpData == null) {
                authState.helpData = new MutableLiveData();
            }
            AuthState.postValue(authState.helpData, charSequence);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        auth.RefreshCallback callback = this.owner;
        // getCryptoObject gives null when authentication ran without a crypto object;
        // wrapCryptoObject then returns null, and the result carries no wrapper.
        ScrollController object = FingerprintHelper.wrapCryptoObject(FingerprintHelper.extractCryptoObject(result));
        CryptoWrapper cryptoWrapper = null;
        // Checks cipher, then signature, then mac, the same order wrapCryptoObject uses, so
        // exactly one primitive is wrapped.
        if (object != null) {
            Cipher cipher = object.cipher;
            if (cipher != null) {
                cryptoWrapper = new CryptoWrapper(cipher);
            } else {
                Signature signature = object.signature;
                if (signature != null) {
                    cryptoWrapper = new CryptoWrapper(signature, 1);
                } else {
                    Mac mac = object.mac;
                    if (mac != null) {
                        cryptoWrapper = new CryptoWrapper(mac);
                    }
                }
            }
        }
        // The result is built even when cryptoWrapper is still null, with the constant 2 passed as
        // is.
        AuthResult authResult = new AuthResult(cryptoWrapper, 2);
        ((AuthListener) ((ListenerHolder) callback.holder).listener).onSuccess(authResult);
    }
}
