/*
 * Stand-in for a holder that only a branch of R.DispatchRunnable names; nothing in the app creates
 * one. The activity that a preview fragment is added to.
 */
package zipviewer;

public class ZipFragmentHost {
    public Object activity;
}
