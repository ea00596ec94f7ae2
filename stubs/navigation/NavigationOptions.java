/*
 * Stand-in for androidx.navigation's NavOptions (not served), built the way NavigationUI builds it.
 */
package navigation;

public final class NavigationOptions {
    public final int popUpTo;
    public final int enterAnim;
    public final int exitAnim;
    public final int popEnterAnim;
    public final boolean launchSingleTop;
    public final boolean restoreState;
    public final boolean popUpToInclusive;
    public final boolean popUpToSaveState;
    public final int popExitAnim;

    public NavigationOptions(int popUpTo, int enterAnim, int exitAnim, int popEnterAnim, boolean launchSingleTop,
                             boolean restoreState, boolean popUpToInclusive, boolean popUpToSaveState, int popExitAnim) {
        this.popUpTo = popUpTo;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.popEnterAnim = popEnterAnim;
        this.launchSingleTop = launchSingleTop;
        this.restoreState = restoreState;
        this.popUpToInclusive = popUpToInclusive;
        this.popUpToSaveState = popUpToSaveState;
        this.popExitAnim = popExitAnim;
    }
}
