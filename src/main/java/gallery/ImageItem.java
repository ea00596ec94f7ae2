package gallery;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a gallery listing: its display name, size in bytes, modification date and content
 * Uri. Whether it is selected is not parcelled, so an item read back starts unselected.
 */
public final class ImageItem implements Parcelable {
    public boolean selected;
    public String name;
    public long size;
    public long dateModified;
    public Uri uri;

    // Any kind outside 0 to 28 selects the gallery item's branch of the shared creator.
    public static final Creator<ImageItem> CREATOR = new android.support.v4.media.SharedCreator(29);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeLong(dateModified);
        dest.writeParcelable(uri, flags);
    }
}
