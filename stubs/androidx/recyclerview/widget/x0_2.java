/*
 * Stand-in for recyclerview's StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem (package-private
 * there), named only by the branches (kinds 19 and 20) of the shared creator
 * android.support.v4.media.SharedCreator: an item's position (c), gap direction (d), gap of each span (e) and
 * whether an unwanted gap follows it (f).
 */
package androidx.recyclerview.widget;

public class x0_2 {
    public int c;
    public int d;
    public int[] e;
    public boolean f;
}
