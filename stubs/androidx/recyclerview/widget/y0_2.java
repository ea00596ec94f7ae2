/*
 * Stand-in for recyclerview's StaggeredGridLayoutManager.SavedState (its fields are package-private
 * there), named only by a branch (kind 20) of the shared creator android.support.v4.media.SharedCreator, which
 * fills it: anchor position (c), visible anchor position (d), span offsets (e: count, f: values),
 * span lookup (g: count, h: values), full-span items (i, of x0_2), reverse layout (j), anchored
 * from the end (k) and last layout right-to-left (l).
 */
package androidx.recyclerview.widget;

import java.util.List;

public class y0_2 {
    public int c;
    public int d;
    public int e;
    public int[] f;
    public int g;
    public int[] h;
    public List i;
    public boolean j;
    public boolean k;
    public boolean l;
}
