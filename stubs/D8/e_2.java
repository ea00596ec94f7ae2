/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. A cameraview engine action.
 */
package D8;

public interface e_2 {
    void start(C8.n_2 engine);
}
