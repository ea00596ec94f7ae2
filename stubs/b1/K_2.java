/*
 * Stand-in for androidx.preference's TwoStatePreference.SavedState (package-private there), named only by a branch
 * (kind 17) of the shared creator android.support.v4.media.SharedCreator: the preference's super state, then whether it is checked (the int 1).
 */
package b1;

import android.os.Parcel;

import androidx.preference.Preference;

public class K_2 extends Preference.BaseSavedState {
    public boolean checked;

    public K_2(Parcel source) {
        super(source);
        this.checked = source.readInt() == 1;
    }
}
