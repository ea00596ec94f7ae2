/*
 * Stand-in for androidx.media's MediaSessionCompat (androidx.media is not served), named only by a
 * branch (kind 1) of the shared creator android.support.v4.media.SharedCreator: it readies the extras of a
 * media description for reading.
 */
package android.support.v4.media.session;

import android.os.BadParcelableException;
import android.os.Bundle;

public final class MediaSessionCompat {
    private MediaSessionCompat() {
    }

    /**
     * Sets this library's class loader on the bundle and unparcels it; a bundle that can't be
     * unparcelled gives null.
     */
    public static Bundle unparcelWithClassLoader(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        bundle.setClassLoader(MediaSessionCompat.class.getClassLoader());
        try {
            bundle.isEmpty();
            return bundle;
        } catch (BadParcelableException e) {
            return null;
        }
    }
}
