/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. cameraview's queued job: e is when it is due (ms).
 */
package K8;

public class c_2 {
    public long e;
}
