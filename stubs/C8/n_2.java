/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. cameraview's Camera2 engine.
 */
package C8;

public class n_2 {
    public static int j0;
    public boolean metered;
}
