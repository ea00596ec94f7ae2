/*
 * Stand-in for androidx.navigation's ActivityNavigator.Destination (not served): a destination that
 * starts an activity.
 */
package navigation;

public class ActivityDestination extends Destination {
    public ActivityDestination(int id) {
        super(id);
    }
}
