/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. cameraview's preview renderer: d its texture owner.
 */
package T8;

public class d_2 {
    public final Owner d = new Owner();

    public static class Owner {
        public g_2 c;
    }
}
