/*
 * Stand-in for androidx.media's MediaMetadataCompat (androidx.media is not served), named only by a
 * branch (kind 2) of the shared creator android.support.v4.media.SharedCreator: the metadata bundle read from
 * a parcel.
 */
package android.support.v4.media;

import android.os.Bundle;
import android.os.Parcel;

public final class MediaMetadataCompat {
    public final Bundle bundle;

    public MediaMetadataCompat(Parcel in) {
        this.bundle = in.readBundle(MediaMetadataCompat.class.getClassLoader());
    }
}
