/*
 * Immutable pairing of a Uri with an int index.
 */
package appinfo;

import android.net.Uri;

public final class IconSource {
    public final int index;
    public final Uri uri;

    public IconSource(Uri uri, int index) {
        this.index = index;
        this.uri = uri;
    }
}
