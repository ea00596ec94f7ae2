/*
 * Stand-in for a library internal that only a branch of app.network.MultiDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

/** Holds the pager that the previous-page action moves. */
public class PagerHolder {
    public ViewPager2 pages;
}
