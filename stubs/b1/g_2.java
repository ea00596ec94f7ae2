/*
 * Stand-in for androidx.preference's ListPreference.SavedState (package-private there), named only by a branch
 * (kind 12) of the shared creator android.support.v4.media.SharedCreator: the preference's super state, then the chosen value.
 */
package b1;

import android.os.Parcel;

import androidx.preference.Preference;

public class g_2 extends Preference.BaseSavedState {
    public String value;

    public g_2(Parcel source) {
        super(source);
        this.value = source.readString();
    }
}
