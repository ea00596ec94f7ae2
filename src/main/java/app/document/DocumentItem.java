/*
 * Immutable value record for a document entry holding an id, a name, a path, a favorite flag and a
 * numeric type. equals and hashCode both cover all five fields, so two items match only when every
 * field agrees, and toString prints the fields in that same order.
 */
package app.document;

import app.callbacks.ActionFlags;
import colors.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentItem {
    public final boolean favorite;
    public final int id;
    public final String name;
    public final int docType;
    public final String path;

    public DocumentItem(int id, String name, String path, boolean favorite, int docType) {
        // A null name or path is rejected with an exception before any field is assigned.
        Intrinsics.checkNotNullParameter(name, "Name");
        Intrinsics.checkNotNullParameter(path, "Path");
        this.id = id;
        this.name = name;
        this.path = path;
        this.favorite = favorite;
        this.docType = docType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This also returns false for null, since instanceof fails on it.
        if (!(obj instanceof DocumentItem)) {
            return false;
        }
        DocumentItem recentItem = (DocumentItem) obj;
        if (this.id != recentItem.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, recentItem.name)) {
            return false;
        }
        if (Intrinsics.areEqual(this.path, recentItem.path)) {
            return this.favorite == recentItem.favorite && this.docType == recentItem.docType;
        }
        return false;
    }

    public int hashCode() {
        int i = this.id * 31;
        int hash = ColorUtils.mixHash(this.path, ColorUtils.mixHash(this.name, i, 31), 31);
        // The favorite flag adds 1231 or 1237, the same constants Boolean.hashCode uses; e.g. with
        // mixed hash h, favorite true and docType 3, the result is (h + 1231) * 31 + 3.
        return ((hash + (this.favorite ? 1231 : 1237)) * 31) + this.docType;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Document(Id=");
        sb.append(this.id);
        sb.append(", Name=");
        sb.append(this.name);
        sb.append(", Path=");
        sb.append(this.path);
        sb.append(", Fav=");
        sb.append(this.favorite);
        sb.append(", DocType=");
        return ActionFlags.appendAndBuild(sb, this.docType, ")");
    }
}
