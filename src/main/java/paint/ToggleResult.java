package paint;

/** A paint screen's on/off result, observed by ValueObserver kind 2: on saves the drawing, off hides the progress. */
public final class ToggleResult {
    public final boolean enabled;

    public ToggleResult(boolean enabled) {
        this.enabled = enabled;
    }
}
