package biometric;

/**
 * Stand-in for an androidx.biometric internal (package-private in the served library) that only app.fingerprint names; nothing in the app creates it.
 * The provider of the fingerprint callback: it holds the listener that the events go to.
 */
public class ListenerHolder {
    public final Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
