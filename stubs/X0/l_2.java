/*
 * Stand-in for androidx.navigation's NavBackStackEntryState (androidx.navigation is not served),
 * named only by a branch (kind 10) of the shared creator android.support.v4.media.SharedCreator: a back stack
 * entry's id, destination id, arguments and saved state.
 */
package X0;

import android.os.Bundle;
import android.os.Parcel;

public final class l_2 {
    public final String id;
    public final int destinationId;
    public final Bundle args;
    public final Bundle savedState;

    public l_2(Parcel in) {
        this.id = in.readString();
        this.destinationId = in.readInt();
        this.args = in.readBundle(l_2.class.getClassLoader());
        this.savedState = in.readBundle(l_2.class.getClassLoader());
    }
}
