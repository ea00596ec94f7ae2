/*
 * Static adapters over the platform FingerprintManager that take Object parameters and cast them,
 * so callers can hold the manager, crypto object and callback untyped. getFingerprintManager
 * chooses whether to return the system service based on the API level. wrapCryptoObject and
 * unwrapCryptoObject convert between FingerprintManager.CryptoObject and ScrollController, and
 * each keeps the first non-null of cipher, signature and mac. PdfSharer calls unwrapCryptoObject
 * and then startAuthentication. FingerprintCallback calls extractCryptoObject and then
 * wrapCryptoObject. An argument of the wrong type throws ClassCastException.
 */
package app.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public abstract class FingerprintHelper {

    /**
     * A null crypto object starts authentication without crypto, and a null handler makes the
     * platform deliver callbacks on the main thread.
     */
    public static void startAuthentication(Object manager, Object crypto, CancellationSignal cancellationSignal, int flags, Object callback, Handler handler) {
        ((FingerprintManager)manager).authenticate((FingerprintManager.CryptoObject)crypto, cancellationSignal, flags, (FingerprintManager.AuthenticationCallback)callback, handler);
    }

    public static FingerprintManager.CryptoObject extractCryptoObject(Object object) {
        return ((FingerprintManager.AuthenticationResult)object).getCryptoObject();
    }

    public static FingerprintManager getFingerprintManager(Context context) {
        int n = Build.VERSION.SDK_INT;
        // API 23 returns the service without a feature check. Above 23, the package manager must
        // report fingerprint hardware, so SDK 28 without it gives null. Below 23, such as SDK 22,
        // the result is always null.
        if (n == 23) {
            return context.getSystemService(FingerprintManager.class);
        }
        if (n > 23 && context.getPackageManager().hasSystemFeature("android.hardware.fingerprint")) {
            return context.getSystemService(FingerprintManager.class);
        }
        return null;
    }

    /**
     * Casts and delegates; a null argument throws NullPointerException.
     */
    public static boolean hasEnrolledFingerprints(Object object) {
        return ((FingerprintManager)object).hasEnrolledFingerprints();
    }

    public static boolean isHardwareDetected(Object object) {
        return ((FingerprintManager)object).isHardwareDetected();
    }

    public static ScrollController wrapCryptoObject(Object object) {
        FingerprintManager.CryptoObject cryptoObject = (FingerprintManager.CryptoObject)object;
        // Null input, or a crypto object with none of the three primitives set, yields null.
        if (cryptoObject == null) {
            return null;
        }
        // Only the first non-null of cipher, signature and mac is kept, even if more are set.
        if (cryptoObject.getCipher() != null) {
            return new ScrollController(cryptoObject.getCipher());
        }
        if (cryptoObject.getSignature() != null) {
            return new ScrollController(cryptoObject.getSignature());
        }
        if (cryptoObject.getMac() != null) {
            return new ScrollController(cryptoObject.getMac());
        }
        return null;
    }

    /**
     * Inverse of wrapCryptoObject with the same cipher, signature, mac priority; null in gives
     * null out.
     */
    public static FingerprintManager.CryptoObject unwrapCryptoObject(ScrollController scrollController) {
        if (scrollController == null) {
            return null;
        }
        Cipher cipher = scrollController.cipher;
        if (cipher != null) {
            return new FingerprintManager.CryptoObject(cipher);
        }
        Signature signature = scrollController.signature;
        if (signature != null) {
            return new FingerprintManager.CryptoObject(signature);
        }
        Mac mac = scrollController.mac;
        if (mac != null) {
            return new FingerprintManager.CryptoObject(mac);
        }
        return null;
    }
}
