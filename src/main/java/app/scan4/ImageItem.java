/*
 * Immutable value holding an image resource id, a filter id and name, and a selection flag.
 * Equality, hashing and the text form each use all four fields, so two items are equal only when
 * every field matches.
 */
package app.scan4;

public final class ImageItem {
    public final int resourceId;
    public final boolean isSelected;
    public final String filterName;
    public final int filterId;

    public ImageItem(int resourceId, int filterId, String filterName, boolean isSelected) {
        this.resourceId = resourceId;
        this.isSelected = isSelected;
        this.filterName = filterName;
        this.filterId = filterId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ImageItem)) {
            return false;
        }
        ImageItem other = (ImageItem) object;
        if (this.resourceId != other.resourceId) {
            return false;
        }
        if (this.isSelected != other.isSelected) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.filterName, other.filterName)) {
            return false;
        }
        return this.filterId == other.filterId;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order resourceId, isSelected, filterName, filterId, multiplying
        // by 31 at each step and using 1231 for true and 1237 for false. filterName must be
        // non-null here or this throws, even though equals compares null names without error.
        return ((this.filterName.hashCode() + (((this.resourceId * 31) + (this.isSelected ? 1231 : 1237)) * 31)) * 31) + this.filterId;
    }

    @Override
    public final String toString() {
        return "ImageItem(resourceId=" + this.resourceId + ", isSelected=" + this.isSelected + ", filterName=" + this.filterName + ", filterId=" + this.filterId + ")";
    }
}
