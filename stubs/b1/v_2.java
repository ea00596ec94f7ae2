/*
 * Stand-in for androidx.preference's PreferenceGroup.SavedState (package-private there), named only by a branch
 * (kind 15) of the shared creator android.support.v4.media.SharedCreator: the preference's super state, then how many children show before the group is expanded.
 */
package b1;

import android.os.Parcel;

import androidx.preference.Preference;

public class v_2 extends Preference.BaseSavedState {
    public int initialExpandedChildrenCount;

    public v_2(Parcel source) {
        super(source);
        this.initialExpandedChildrenCount = source.readInt();
    }
}
