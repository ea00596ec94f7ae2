package androidx.navigation;

/** Stand-in for androidx.navigation (not served): options of one navigate call (none are read). */
public final class NavOptions {
}
