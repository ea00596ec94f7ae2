/*
 * Stand-in for androidx.media's MediaDescriptionCompat (androidx.media is not served), named only by
 * a branch (kind 1) of the shared creator android.support.v4.media.SharedCreator, which reads it from a
 * framework MediaDescription: the copied fields, and in k the framework object they came from.
 */
package android.support.v4.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

public final class MediaDescriptionCompat {
    public static final Parcelable.Creator CREATOR = new SharedCreator(1);

    public final String mediaId;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final Bitmap iconBitmap;
    public final Uri iconUri;
    public final Bundle extras;
    public final Uri mediaUri;
    /** The framework description this one was read from. */
    public Object k;

    public MediaDescriptionCompat(String mediaId, CharSequence title, CharSequence subtitle, CharSequence description, Bitmap iconBitmap, Uri iconUri, Bundle extras, Uri mediaUri) {
        this.mediaId = mediaId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.iconBitmap = iconBitmap;
        this.iconUri = iconUri;
        this.extras = extras;
        this.mediaUri = mediaUri;
    }
}
