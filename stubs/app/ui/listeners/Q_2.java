/*
 * Stand-in for appcompat's AppCompatSpinner.SavedState (package-private there), named only by a
 * branch (kind 8) of the shared creator android.support.v4.media.SharedCreator: the view's super state, and in
 * c whether the drop-down was showing.
 */
package app.ui.listeners;

import android.os.Parcel;
import android.view.View;

public class Q_2 extends View.BaseSavedState {
    public boolean c;

    public Q_2(Parcel in) {
        super(in);
    }
}
