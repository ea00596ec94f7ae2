/*
 * Stand-in for an internal of Play Core split install (a Play service, not served). Only
 * app.receiver.MultiActionReceiver names it, for the service's session broadcasts; nothing in the
 * app installs splits.
 * The registry of session listeners that a broadcast is handed to.
 */
package splitinstall;

import logging.CoreLogger;

public interface ListenerRegistry {
    CoreLogger getConfigLogger();

    void onSessionMissing();

    /** Hands a session's state to the registered listeners. */
    void notifyListeners(SessionState state);
}
