package biometric;

import app.support.CryptoWrapper;

/**
 * Stand-in for an androidx.biometric internal (package-private in the served library) that only app.fingerprint names; nothing in the app creates it.
 * The result of an authentication: its crypto object (or none) and how the user authenticated.
 */
public class AuthResult {
    public final CryptoWrapper crypto;
    public final int type;

    public AuthResult(CryptoWrapper crypto, int type) {
        this.crypto = crypto;
        this.type = type;
    }
}
