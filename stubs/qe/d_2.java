/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. A queued task: k when it is due (System.nanoTime), work what it runs.
 */
package qe;

public class d_2 {
    public long k;
    public Runnable work;
}
