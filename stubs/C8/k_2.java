/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. cameraview's metering reset action of the Camera2 engine.
 */
package C8;

public class k_2 implements D8.e_2 {
    public final n_2 engine;
    public final int kind;

    public k_2(n_2 engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public void start(n_2 engine) {
        engine.metered = false;
    }
}
