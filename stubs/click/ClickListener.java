/*
 * Stand-in for a library internal that only a branch of app.failure.ActionDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package click;

import android.view.View;

/** An accessibility action that swipes a view away; tells whether it did. */
public interface ClickListener extends app.accessibility.NavigationHook {
    boolean dismissSwipe(View view);

    /** The accessibility action runs the swipe. */
    @Override
    default boolean onPageSelected(View view) {
        return dismissSwipe(view);
    }
}
