package app.geometry;

/** Carries a coordinate from one extent to another: scaled by target / source, then offset. */
public final class CoordinateMapper {
    private CoordinateMapper() {
    }

    /** E.g. 50 in a 100 px source mapped onto 300 px with offset 20 gives 170. */
    public static float map(int value, int targetSize, int sourceSize, int offset) {
        return (float) value * targetSize / sourceSize + offset;
    }
}
