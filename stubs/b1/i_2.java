/*
 * Stand-in for androidx.preference's MultiSelectListPreference.SavedState (package-private there), named only by a branch
 * (kind 13) of the shared creator android.support.v4.media.SharedCreator: the preference's super state, then the chosen values.
 */
package b1;

import android.os.Parcel;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import androidx.preference.Preference;

public class i_2 extends Preference.BaseSavedState {
    public final Set<String> values = new HashSet<>();

    public i_2(Parcel source) {
        super(source);
        Collections.addAll(this.values, source.createStringArray());
    }
}
