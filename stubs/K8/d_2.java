/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. cameraview's job scheduler: a its owner, b the queue, c whether a job runs, d the lock.
 */
package K8;

import java.util.ArrayDeque;

public class d_2 {
    public Object a;
    public final ArrayDeque<c_2> b = new ArrayDeque<>();
    public boolean c;
    public final Object d = new Object();
}
