package app.segments;

/**
 * One step of an XMP property path (see app.helpers.AppUtils.parseXmpPath and
 * app.viewmodel.SegmentList): its text, its category (the schema, a struct field, a qualifier, an
 * array index, the last item, a qualifier selector or a field selector) and, for an alias, the
 * alias form of the actual property.
 */
public final class Segment {
    public String name;
    public int mCategory;
    public boolean alias;
    public int aliasForm;

    public Segment(String name, int category) {
        this.name = name;
        this.mCategory = category;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.name;
    }
}
