package auth;

/**
 * Stand-in for an androidx.biometric internal (the fingerprint callback of its callback provider,
 * package-private in the served library) that only app.fingerprint names: it knows its provider.
 */
public class RefreshCallback {
    public final Object holder;

    public RefreshCallback(Object holder) {
        this.holder = holder;
    }
}
