package app.scan3;

import java.util.Comparator;

/** Orders detected regions from the left (kind 0, by x) or from the top (kind 1, by y). */
public final class RegionComparator implements Comparator<Region2> {
    public final int kind;

    public RegionComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Region2 a, Region2 b) {
        return kind == 0 ? Double.compare(a.x, b.x) : Double.compare(a.y, b.y);
    }
}
