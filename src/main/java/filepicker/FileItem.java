/*
 * Holds one document found on external storage as an immutable value with nine fields. equals
 * treats two items as the same only when every field matches, comparing the object fields in a
 * null-tolerant way. hashCode folds the same fields with a factor of 31, so equal items hash
 * alike.
 */
package filepicker;

import colors.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import app.util.FileNameFactory;

public final class FileItem {

    public final int id;

    public final String name;

    public final String type;

    public final Uri uri;

    public final String path;

    public final String extension;

    /**
     * The raw value of the MediaStore date_added column, which counts seconds since the epoch.
     */
    public final long dateAdded;

    /**
     * Size in bytes from the _size column. The scan only creates items whose size is above zero.
     */
    public final long size;

    public final String title;

    public FileItem(int id, String name, String type, Uri uri, String path, String extension, long dateAdded, long size, String title) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.uri = uri;
        this.path = path;
        this.extension = extension;
        this.dateAdded = dateAdded;
        this.size = size;
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileItem)) return false;

        FileItem that = (FileItem) o;

        if (id != that.id) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(type, that.type)) return false;
        if (!Intrinsics.areEqual(uri, that.uri)) return false;
        if (!Intrinsics.areEqual(path, that.path)) return false;
        if (!Intrinsics.areEqual(extension, that.extension)) return false;
        if (dateAdded != that.dateAdded) return false;
        if (size != that.size) return false;
        return Intrinsics.areEqual(title, that.title);
    }

    @Override
    public int hashCode() {
        int result = id * 31;
        result = ColorUtils.combineHash(name, result, 31);
        result = ColorUtils.combineHash(type, result, 31);
        // uri and title are hashed by direct calls, so both must be non-null here, whereas equals
        // tolerates null in every field.
        result = (uri.hashCode() + result) * 31;
        result = ColorUtils.combineHash(path, result, 31);
        result = ColorUtils.combineHash(extension, result, 31);
        // Each long is folded to an int by XOR of its high and low halves, as Long.hashCode does;
        // for example, a size of 5 contributes 5.
        return title.hashCode() + ((result + (int) (dateAdded ^ (dateAdded >>> 32))) * 31 + (int) (size ^ (size >>> 32))) * 31;
    }

    @Override
    public String toString() {
        // Produces text such as FileItem(id=3, name=a.pdf, ..., title=a). The title and the
        // closing parenthesis are handed to appendAndBuild to finish the string.
        return FileNameFactory.appendAndBuild(new StringBuilder("FileItem(id=").append(id)
                .append(", name=").append(name)
                .append(", type=").append(type)
                .append(", uri=").append(uri)
                .append(", path=").append(path)
                .append(", extension=").append(extension)
                .append(", dateAdded=").append(dateAdded)
                .append(", size=").append(size)
                .append(", title="), title, ")");
    }
}
