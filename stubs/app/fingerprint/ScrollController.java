package app.fingerprint;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * Stand-in for an androidx.core internal (FingerprintManagerCompat's crypto object, whose fields the
 * decompiled app.fingerprint code reads) that only app.fingerprint names: one cipher, signature or mac.
 */
public class ScrollController {
    public final Cipher cipher;
    public final Signature signature;
    public final Mac mac;

    public ScrollController(Cipher cipher) {
        this.cipher = cipher;
        this.signature = null;
        this.mac = null;
    }

    public ScrollController(Signature signature) {
        this.cipher = null;
        this.signature = signature;
        this.mac = null;
    }

    public ScrollController(Mac mac) {
        this.cipher = null;
        this.signature = null;
        this.mac = mac;
    }
}
