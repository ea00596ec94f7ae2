/*
 * Stand-in for androidx.preference's SeekBarPreference.SavedState (package-private there), named only by a branch
 * (kind 16) of the shared creator android.support.v4.media.SharedCreator: the preference's super state, then the value, minimum and maximum.
 */
package b1;

import android.os.Parcel;

import androidx.preference.Preference;

public class J_2 extends Preference.BaseSavedState {
    public int seekBarValue;
    public int min;
    public int max;

    public J_2(Parcel source) {
        super(source);
        this.seekBarValue = source.readInt();
        this.min = source.readInt();
        this.max = source.readInt();
    }
}
