/*
 * Stand-in for androidx.preference's EditTextPreference.SavedState (package-private there), named only by a branch
 * (kind 11) of the shared creator android.support.v4.media.SharedCreator: the preference's super state, then the text.
 */
package b1;

import android.os.Parcel;

import androidx.preference.Preference;

public class d_2 extends Preference.BaseSavedState {
    public String text;

    public d_2(Parcel source) {
        super(source);
        this.text = source.readString();
    }
}
