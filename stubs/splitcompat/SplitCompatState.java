/*
 * Stand-in for an internal of Play Core split install (a Play service, not served). Only
 * app.receiver.MultiActionReceiver names it, for the service's session broadcasts; nothing in the
 * app installs splits.
 * Whether SplitCompat mode is on.
 */
package splitcompat;

import java.util.concurrent.atomic.AtomicReference;

public final class SplitCompatState {
    public static final AtomicReference<Object> instance = new AtomicReference<>();

    private SplitCompatState() {
    }
}
