package app.imagetopdf.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One album of the images-to-PDF gallery: its name, MediaStore bucket id, cover picture, and the
 * pictures found in it. Two buckets are equal when their bucket ids are.
 */
public class ImageBucket {
    public String name;
    public String bucketId;
    public Uri cover;
    public int count;
    public ArrayList<ImageItem> items = new ArrayList<>();

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageBucket && Objects.equals(bucketId, ((ImageBucket) other).bucketId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(bucketId);
    }
}
