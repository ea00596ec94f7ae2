package app.support;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * Stand-in for an androidx.biometric internal (package-private in the served library) that only app.fingerprint names; nothing in the app creates it.
 * The crypto object of an authentication result: one cipher, signature or mac.
 */
public class CryptoWrapper {
    public final Cipher cipher;
    public final Signature signature;
    public final Mac mac;

    public CryptoWrapper(Cipher cipher) {
        this.cipher = cipher;
        this.signature = null;
        this.mac = null;
    }

    public CryptoWrapper(Signature signature, int unused) {
        this.cipher = null;
        this.signature = signature;
        this.mac = null;
    }

    public CryptoWrapper(Mac mac) {
        this.cipher = null;
        this.signature = null;
        this.mac = mac;
    }
}
