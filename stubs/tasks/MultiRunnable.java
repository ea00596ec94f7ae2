/*
 * Stand-in for an internal of Play Core split install (a Play service, not served). Only
 * app.receiver.MultiActionReceiver names it, for the service's session broadcasts; nothing in the
 * app installs splits.
 * Ingests the split files of a session; with no split install here the session is reported missing.
 */
package tasks;

import java.util.List;

import splitapi.SplitIngestor;
import support.HandledSession;

public class MultiRunnable implements Runnable {
    public final int kind;
    public final SplitIngestor ingestor;
    public final List splitFileIntents;
    public final HandledSession session;

    public MultiRunnable(int kind, SplitIngestor ingestor, List splitFileIntents, HandledSession session) {
        this.kind = kind;
        this.ingestor = ingestor;
        this.splitFileIntents = splitFileIntents;
        this.session = session;
    }

    @Override
    public void run() {
        session.registry.onSessionMissing();
    }
}
