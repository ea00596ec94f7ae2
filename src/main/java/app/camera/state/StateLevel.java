package app.camera.state;

/**
 * Levels must stay ascending, because isAtLeast compares these numbers and not the declaration
 * order.
 */
public enum StateLevel {
    OFF(0),

    ENGINE(1),

    BIND(2),

    PREVIEW(3);

    public final int level;

    StateLevel(int level) {
        this.level = level;
    }

    /**
     * Return true if this state level is equal to or higher than the other.
     */
    public final boolean isAtLeast(StateLevel other) {
        return this.level >= other.level;
    }
}
