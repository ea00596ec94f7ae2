/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. cameraview's timeout action (its count of frames to wait).
 */
package E8;

public class c_2 implements D8.e_2 {
    public final int frames;

    public c_2(int frames) {
        this.frames = frames;
    }

    @Override
    public void start(C8.n_2 engine) {
    }
}
