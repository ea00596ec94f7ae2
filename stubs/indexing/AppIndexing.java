/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * a branch of tasks.DispatchRunnable names; nothing in the app creates one.
 * The app-indexing session state: indexing stays off without the SDK.
 */
package indexing;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppIndexing {
    public static final AtomicBoolean appIndexingEnabled = new AtomicBoolean(false);
    public static String deviceSessionId;
    public static boolean isCheckingSession;
    public static ViewIndexer viewIndexer;

    private AppIndexing() {
    }

    public static synchronized String currentDeviceSessionId() {
        if (deviceSessionId == null) {
            deviceSessionId = UUID.randomUUID().toString();
        }
        return deviceSessionId;
    }

    /** Indexes the views of the screen shown; none is made without the SDK. */
    public static final class ViewIndexer {
        public void schedule() {
        }
    }
}
