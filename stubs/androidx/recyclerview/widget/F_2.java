/*
 * Stand-in for recyclerview's LinearLayoutManager.SavedState (its fields are package-private there),
 * named only by a branch (kind 18) of the shared creator android.support.v4.media.SharedCreator, which fills
 * it: the anchor position (c), the anchor offset (d) and whether the layout is anchored from the
 * end (e).
 */
package androidx.recyclerview.widget;

public class F_2 {
    public int c;
    public int d;
    public boolean e;
}
