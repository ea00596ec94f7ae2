/*
 * A scanned page with its full bitmap, thumbnail, source Uri and selection flag, made parcelable
 * for passing between Android components. writeToParcel writes the fields in a fixed order that
 * CREATOR must read back in the same order.
 */
package model.document;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ScannedPage implements Parcelable {

    public Bitmap bitmap;
    public Bitmap thumbnail;
    public Uri uri;

    public boolean selected;

    public static final Creator<ScannedPage> CREATOR = new android.support.v4.media.SharedCreator(27);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bitmap, flags);
        dest.writeParcelable(thumbnail, flags);
        dest.writeParcelable(uri, flags);
        // Parcel has no boolean write here, so the flag is stored as a byte: 1 for true, 0 for
        // false.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
