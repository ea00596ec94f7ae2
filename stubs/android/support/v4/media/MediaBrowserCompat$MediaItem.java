/*
 * Stand-in for androidx.media's MediaBrowserCompat.MediaItem (androidx.media is not served), named
 * only by a branch (kind 0) of the shared creator android.support.v4.media.SharedCreator: a browsable or
 * playable item read from a parcel, its flags and then its description.
 */
package android.support.v4.media;

import android.os.Parcel;

public class MediaBrowserCompat$MediaItem {
    public final int flags;
    public final MediaDescriptionCompat description;

    public MediaBrowserCompat$MediaItem(Parcel in) {
        this.flags = in.readInt();
        this.description = (MediaDescriptionCompat) MediaDescriptionCompat.CREATOR.createFromParcel(in);
    }
}
