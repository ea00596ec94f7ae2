/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * Camera2 capture-session state (CameraX): the listener that a session reports to.
 */
package app.doc2pdf.progress;

public class ProgressSessionState {
    public Object callback;
}
