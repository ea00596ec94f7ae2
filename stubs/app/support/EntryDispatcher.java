/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * Receives one map entry together with its resource.
 */
package app.support;

import java.util.Map;

import app.pdf.util.PdfResource;

public interface EntryDispatcher {
    void dispatch(PdfResource resource, Map.Entry entry);
}
