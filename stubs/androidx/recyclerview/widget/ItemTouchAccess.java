/*
 * Reads ItemTouchHelper's (served) package-private swipe state for the helper's own post-swipe step,
 * which the decompiler folded into app.dispatch2.CallbackRunner (kind 8): the recycler, the pending
 * recover animations and the callback that is told of the swipe.
 */
package androidx.recyclerview.widget;

import java.util.List;

public final class ItemTouchAccess {
    private ItemTouchAccess() {
    }

    public static RecyclerView recyclerView(ItemTouchHelper helper) {
        return helper.mRecyclerView;
    }

    public static List<?> recoverAnimations(ItemTouchHelper helper) {
        return helper.mRecoverAnimations;
    }

    /** Whether a recover animation was taken over by a new drag or swipe. */
    public static boolean overridden(Object animation) {
        return ((ItemTouchHelper.RecoverAnimation) animation).mOverridden;
    }

    public static boolean ended(Object animation) {
        return ((ItemTouchHelper.RecoverAnimation) animation).mEnded;
    }

    public static RecyclerView.ViewHolder viewHolder(Object animation) {
        return ((ItemTouchHelper.RecoverAnimation) animation).mViewHolder;
    }

    public static void dispatchSwiped(ItemTouchHelper helper, RecyclerView.ViewHolder holder, int direction) {
        helper.mCallback.onSwiped(holder, direction);
    }
}
