/*
 * Stand-in for a Firebase internal (the SDK's own code is not served; nothing in the app creates it):
 * only branches of the dispatch hubs (app.dispatch.TaggedCallback, app.dispatch3.DeferredSessionTask) name it.
 */
package com.google.firebase.encoders;

import java.io.IOException;
import java.io.Writer;

/** Writes an object as JSON. */
public interface DataEncoder {
    void encode(Object value, Writer writer) throws IOException;
}
