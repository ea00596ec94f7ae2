package androidx.navigation.ui;

import java.util.Set;

/** Stand-in for androidx.navigation (not served): the top-level destinations (no up arrow there). */
public final class AppBarConfiguration {
    public interface OnNavigateUpListener {
        boolean onNavigateUp();
    }

    public final Set<Integer> topLevelDestinations;
    public final OnNavigateUpListener fallbackOnNavigateUpListener;

    public AppBarConfiguration(Set<Integer> topLevelDestinations, OnNavigateUpListener fallbackOnNavigateUpListener) {
        this.topLevelDestinations = topLevelDestinations;
        this.fallbackOnNavigateUpListener = fallbackOnNavigateUpListener;
    }
}
