package windowinsets;

/** Controls how the system bars of a window behave, by the means that the Android version has. */
public abstract class WindowInsetsHelperBase {
    /** behavior: 1 shows hidden bars on a swipe, 2 shows them for a moment on a swipe. */
    public abstract void setSystemBarsBehavior(int behavior);

    /** Hides the bars of the given types (1 status bars, 2 navigation bars). */
    public abstract void hide(int types);

    /** Shows the status and navigation bars. */
    public abstract void showSystemBars();
}
