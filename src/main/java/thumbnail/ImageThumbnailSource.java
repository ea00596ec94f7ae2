/*
 * Looks up the MediaStore thumbnail row for an image content URI and returns a cursor over its
 * _data column.
 */
package thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ImageThumbnailSource implements ThumbnailSource {
    public static final String[] PROJECTION = {"_data"};
    public final ContentResolver resolver;

    public ImageThumbnailSource(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }

    @Override // thumbnail.ThumbnailSource
    public final Cursor queryThumbnail(Uri uri) {
        // The image id is the URI's last segment, so ".../images/media/42" queries id "42", and
        // only thumbnails of kind 1 match; the caller must close the cursor, which may be null.
        return this.resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND image_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }
}
