package app.invalidation;

import androidx.room.IMultiInstanceInvalidationCallback;

/** Stand-in for a Room internal (its multi-instance invalidation, which the decompiled app.invalidation code copies under these names) that only app.invalidation names: the callback that the service tells of invalidated tables. */
public interface TextEditor extends IMultiInstanceInvalidationCallback {
    void onTablesInvalidated(String[] tables);

    @Override
    default void onInvalidation(String[] tables) {
        onTablesInvalidated(tables);
    }
}
