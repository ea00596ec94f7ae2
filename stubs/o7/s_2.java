/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. The state of Play Core's install-state receiver: whether it stays registered.
 */
package o7;

public class s_2 {
    public boolean f;
    public boolean registered;

    /** Registers the receiver while f asks it to stay on. */
    public void b() {
        registered = f;
    }
}
