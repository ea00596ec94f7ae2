/*
 * Stand-in for a library internal (event transport) that only app.protect.ui.SdkInitializer names. The encoding of stored events.
 */
package persistence;

import transport.api.Encoding;

public final class EventStore {
    public static final Encoding ENCODING = new Encoding("proto");

    private EventStore() {
    }
}
