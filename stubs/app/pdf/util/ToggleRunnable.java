/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * A switch that picks which of two runnables runs.
 */
package app.pdf.util;

public class ToggleRunnable {
    public boolean active;
}
