/*
 * Stand-in for swiperefreshlayout's SwipeRefreshLayout.SavedState (package-private there), named only
 * by a branch (kind 21) of the shared creator android.support.v4.media.SharedCreator: the view's super state,
 * then whether it was refreshing (a byte).
 */
package q1;

import android.os.Parcel;
import android.view.View;

public class k_2 extends View.BaseSavedState {
    public final boolean refreshing;

    public k_2(Parcel in) {
        super(in);
        this.refreshing = in.readByte() != 0;
    }
}
