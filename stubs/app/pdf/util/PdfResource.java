/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * A resource handed to an EntryDispatcher with each map entry.
 */
package app.pdf.util;

public class PdfResource {
}
