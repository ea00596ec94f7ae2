/*
 * Stand-in for an internal of Play Core split install (a Play service, not served). Only
 * app.receiver.MultiActionReceiver names it, for the service's session broadcasts; nothing in the
 * app installs splits.
 * Takes the files of installed splits in, on its executor.
 */
package splitapi;

import java.util.concurrent.Executor;

public class SplitIngestor {
    public final Executor executor;

    public SplitIngestor(Executor executor) {
        this.executor = executor;
    }
}
