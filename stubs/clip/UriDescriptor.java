/*
 * Stand-in for a library internal that only a branch of app.network.MultiDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package clip;

import android.content.ClipDescription;
import android.net.Uri;

/** Received content: its URI, description and link (API 25 and up). */
public class UriDescriptor {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public UriDescriptor(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
