/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. cameraview's focus reset step: a the engine event.
 */
package C8;

public class b_2 {
    public n.g_2 a;
}
