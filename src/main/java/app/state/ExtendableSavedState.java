/*
 * Parcelable view state that carries, beside the parent's saved state, a map from string keys to
 * Bundles. writeToParcel writes the parent state, the entry count, the key array and then the
 * bundle array. The Parcel constructor reads them back in exactly that order, rebuilding the map
 * with room for count entries.
 */
package app.state;

import app.customview.SavedStateBase;

import app.collection.IndexedMap;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.ui.listeners.ParcelCreator;

public final class ExtendableSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new ParcelCreator(13);
    public final IndexedMap states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new IndexedMap(0);
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        IndexedMap map = this.states;
        int count = map.size;
        dest.writeInt(count);
        String[] keys = new String[count];
        Bundle[] values = new Bundle[count];
        // Keys and values are copied by the same index, so the two arrays stay paired position for
        // position.
        for (int i = 0; i < count; i++) {
            keys[i] = (String) map.keyAt(i);
            values[i] = (Bundle) map.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(values, 0);
    }

    public ExtendableSavedState(Parcel source, ClassLoader classLoader) {
        super(source, classLoader);
        // The count comes first because readStringArray and readTypedArray fill arrays that must
        // already have the written length.
        int count = source.readInt();
        String[] keys = new String[count];
        source.readStringArray(keys);
        Bundle[] values = new Bundle[count];
        source.readTypedArray(values, Bundle.CREATOR);
        this.states = new IndexedMap(count);
        for (int i = 0; i < count; i++) {
            this.states.put(keys[i], values[i]);
        }
    }
}
