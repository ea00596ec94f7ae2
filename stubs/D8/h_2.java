/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. cameraview's action that runs its actions one after another; l(engine) starts it.
 */
package D8;

import java.util.List;

public class h_2 {
    public final List<e_2> actions;

    public h_2(List<e_2> actions) {
        this.actions = actions;
    }

    public void l(C8.n_2 engine) {
        for (e_2 action : actions) {
            action.start(engine);
        }
    }
}
