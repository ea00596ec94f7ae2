/*
 * Reads two package-private settings of Material's SwipeDismissBehavior (served) for the
 * behavior's own accessibility dismiss step, which the decompiler folded into
 * app.failure.ActionDispatcher.
 */
package com.google.android.material.behavior;

public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    /** SWIPE_DIRECTION_START_TO_END 0, END_TO_START 1, ANY 2. */
    public static int swipeDirection(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }

    public static SwipeDismissBehavior.OnDismissListener listener(SwipeDismissBehavior behavior) {
        return behavior.listener;
    }
}
