/*
 * Stand-in for androidx.core's android.support.v4.os.ResultReceiver (its Parcel constructor is not
 * public), named only by a branch (kind 4) of the shared creator android.support.v4.media.SharedCreator: a
 * result receiver read from a parcel is the remote receiver's binder.
 */
package app.dispatch2;

import android.os.IBinder;
import android.os.Parcel;

public class e_2 {
    public final IBinder receiver;

    public e_2(Parcel in) {
        this.receiver = in.readStrongBinder();
    }
}
