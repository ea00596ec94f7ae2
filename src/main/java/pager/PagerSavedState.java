/*
 * Carries a pager's current position and its adapter's saved state through a Parcel, on top of the
 * fields that AbstractSavedState handles itself.
 */
package pager;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.listeners.SavedStateCreator;

import com.documentreader.docxreader.xs.fc.hssf.formula.StringHelper;

public final class PagerSavedState extends savedstate.AbstractSavedState {

    public static final Parcelable.Creator<PagerSavedState> CREATOR = new SavedStateCreator(5);
    public Parcelable adapterState;
    public ClassLoader loader;
    public int position;

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // A null loader falls back to this class's own loader, which is also stored in loader.
        if (classLoader == null) {
            classLoader = PagerSavedState.class.getClassLoader();
        }

        // Reads must follow the order of writeToParcel after the superclass data: position first,
        // then the adapter parcelable.
        position = parcel.readInt();
        adapterState = parcel.readParcelable(classLoader);
        loader = classLoader;
    }

    @Override
    public final String toString() {
        StringBuilder body = new StringBuilder("FragmentPager.SavedState{")
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append(" position=");

        return StringHelper.appendAndBuild(body, position, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(position);
        parcel.writeParcelable(adapterState, i);
    }

    public PagerSavedState(Parcelable parcelable) {
        // Here position starts at 0, and adapterState and loader start as null until the caller
        // sets them.
        super(parcelable);
    }
}
