/*
 * Stand-in for androidx.activity's ActivityResult (its Parcel constructor is not public), named only
 * by a branch (kind 5) of the shared creator android.support.v4.media.SharedCreator: the result code, then the
 * result intent behind a presence flag.
 */
package f;

import android.content.Intent;
import android.os.Parcel;

public final class a_2 {
    public final int resultCode;
    public final Intent data;

    public a_2(Parcel in) {
        this.resultCode = in.readInt();
        this.data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }
}
