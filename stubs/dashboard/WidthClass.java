package dashboard;

/**
 * Stand-in for androidx.window's window width size class (compact, medium, expanded), which the
 * served androidx.window keeps internal. The dashboard picks its grid span count from it.
 */
public enum WidthClass {
    COMPACT,
    MEDIUM,
    EXPANDED
}
