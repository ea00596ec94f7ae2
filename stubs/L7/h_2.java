/*
 * Stand-in for an ML Kit language-id internal (its scrambled name in the build this code was taken from)
 * that only app.apk.SignatureUtils.createLanguageIdentifier names; nothing in the app calls it.
 * The on-device identifier (no model here) and the count of clients holding it.
 */
package L7;

import java.util.concurrent.atomic.AtomicInteger;

public final class h_2 {
    public final AtomicInteger b = new AtomicInteger();
}
