/*
 * Holds what thumbnail loading works with: an item list, the thumbnail source, the store and a
 * content resolver, all fixed at construction. The list is kept, not copied.
 */
package thumbnail;

import cache.ThumbnailStore;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailContext {
    public final ContentResolver resolver;
    public final ThumbnailSource source;
    public final ThumbnailStore store;
    public final List items;

    public ThumbnailContext(ArrayList arrayList, ThumbnailSource thumbnailSource, ThumbnailStore thumbnailStore, ContentResolver contentResolver) {
        this.source = thumbnailSource;
        this.store = thumbnailStore;
        this.resolver = contentResolver;
        this.items = arrayList;
    }
}
