package sorting;

import java.util.Comparator;

import app.imagetopdf.model.ImageBucket;

/**
 * Orders the images-to-PDF gallery's albums: the "All Images" entry (no bucket id) first, then the
 * albums by name, ignoring case. The host is the gallery screen that asked (kind 5).
 */
public final class BucketComparator implements Comparator<ImageBucket> {
    public final Object host;
    public final int kind;

    public BucketComparator(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public int compare(ImageBucket first, ImageBucket second) {
        if (first.bucketId == null || second.bucketId == null) {
            return Boolean.compare(first.bucketId != null, second.bucketId != null);
        }
        return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(first.name), String.valueOf(second.name));
    }
}
