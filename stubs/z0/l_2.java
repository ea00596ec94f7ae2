/*
 * Stand-in for androidx.core's NestedScrollView.SavedState (package-private there), named only by a
 * branch (kind 9) of the shared creator android.support.v4.media.SharedCreator: the view's super state, and in
 * c the scroll position.
 */
package z0;

import android.os.Parcel;
import android.view.View;

public class l_2 extends View.BaseSavedState {
    public int c;

    public l_2(Parcel in) {
        super(in);
    }
}
