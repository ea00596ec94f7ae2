/*
 * Carries one image through the image-to-PDF screens: a thumbnail bitmap, a preview bitmap, its
 * source Uri and a selected flag. The object can be written to a Parcel and read back. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so changing one
 * order without the other misreads every later field.
 */
package app.imagelist;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ImageItem implements Parcelable {
    public Bitmap thumbnail;
    public Bitmap preview;
    public Uri uri;
    public boolean selected;

    public ImageItem(Bitmap thumbnail, Bitmap preview, Uri uri) {
        this.thumbnail = thumbnail;
        this.preview = preview;
        this.uri = uri;
    }

    public ImageItem() {}

    protected ImageItem(Parcel in) {
        thumbnail = in.readParcelable(Bitmap.class.getClassLoader());
        preview = in.readParcelable(Bitmap.class.getClassLoader());
        uri = in.readParcelable(Uri.class.getClassLoader());
        // The flag travels as a single byte, 1 for true and 0 for false.
        selected = in.readByte() != 0;
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(thumbnail, flags);
        dest.writeParcelable(preview, flags);
        dest.writeParcelable(uri, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
