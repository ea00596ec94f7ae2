/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. A cameraview engine event: g the engine, e the gesture, f the point.
 */
package n;

public class g_2 {
    public Object g;
    public Object e;
    public Object f;
}
