/*
 * Stand-in for a Firebase internal (the SDK's own code is not served; nothing in the app creates it):
 * only branches of the dispatch hubs (app.dispatch.TaggedCallback, app.dispatch3.DeferredSessionTask) name it.
 */
package com.google.firebase.sessions;

/** Logs session events to the transport; nothing is sent. */
public class EventGDTLogger {
    public static byte[] a(EventGDTLogger logger, SessionEvent event) {
        return String.valueOf(event).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
