package app.document;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/** A picked document by its content Uri: whether it can still be opened for reading. */
public final class DocumentDao {
    public final Context context;
    public final Uri uri;

    public DocumentDao(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public boolean isAvailable() {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            return inputStream != null;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isAccessible() {
        return isAvailable();
    }
}
