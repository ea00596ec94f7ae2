/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. The listener of an animated drawable: a() when it opened, b() when it closed.
 */
package tc;

public interface a_2 {
    void a();

    void b();
}
