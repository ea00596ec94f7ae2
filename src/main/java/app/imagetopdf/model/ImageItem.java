package app.imagetopdf.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the images-to-PDF gallery: its content Uri (also read as path), size in bytes,
 * modification date and whether the user picked it. Passed between the screens as a Parcelable.
 */
public class ImageItem implements Parcelable {
    public Uri uri;
    public Uri path;
    public long size;
    public long modified;
    public boolean selected;

    public ImageItem(Uri uri) {
        this(uri, 0L, 0L);
    }

    public ImageItem(Uri uri, long size, long modified) {
        this.uri = uri;
        this.path = uri;
        this.size = size;
        this.modified = modified;
    }

    protected ImageItem(Parcel in) {
        this((Uri) in.readParcelable(Uri.class.getClassLoader()), in.readLong(), in.readLong());
        this.selected = in.readByte() != 0;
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeLong(size);
        dest.writeLong(modified);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
