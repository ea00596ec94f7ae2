/*
 * An ordered list of Segment values with a fixed type; type 2 starts with room for five entries.
 */
package app.viewmodel;

import java.util.ArrayList;

import app.segments.Segment;

public final class SegmentList {
    public final int type;
    public final ArrayList<Segment> items;

    public SegmentList(int sugFileType) {
        this.type = sugFileType;
        this.items = sugFileType == 2 ? new ArrayList<>(5) : new ArrayList<>();
    }

    public void add(Segment segment) {
        this.items.add(segment);
    }

    public Segment get(int i) {
        // get throws IndexOutOfBoundsException for any index outside 0 to size - 1.
        return this.items.get(i);
    }

    // Only type 2 renders its segments (from the second one on) as a path
    @Override // java.lang.Object
    public String toString() {
        switch (this.type) {
            case 2:
                {
                    StringBuffer sb = new StringBuffer();
                    // Index 0 is never printed, so an empty or one-item list prints an empty
                    // string.
                    for (int i = 1; i < this.items.size(); i++) {
                        sb.append(get(i));
                        // A slash is added only when the following segment has mCategory 1 or 2;
                        // e.g. for items a, b, c, d where c is in category 1 and d in 0, the
                        // output is b's text, then '/', then c's and d's text with nothing
                        // between.
                        if (i < this.items.size() - 1 && (get(i + 1).mCategory == 1 || get(i + 1).mCategory == 2)) {
                            sb.append('/');
                        }
                    }
                    return sb.toString();
                }
            default:
                return super.toString();
        }
    }
}
