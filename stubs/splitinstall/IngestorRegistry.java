/*
 * Stand-in for an internal of Play Core split install (a Play service, not served). Only
 * app.receiver.MultiActionReceiver names it, for the service's session broadcasts; nothing in the
 * app installs splits.
 * The ingestor that is set, if any.
 */
package splitinstall;

import java.util.concurrent.atomic.AtomicReference;

public final class IngestorRegistry {
    public static final AtomicReference<Object> current = new AtomicReference<>();

    private IngestorRegistry() {
    }
}
