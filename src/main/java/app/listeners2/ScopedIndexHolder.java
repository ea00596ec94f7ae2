package app.listeners2;

import callbacks.BaseCallback;

/**
 * Carries only an owner and an index; it defines no behavior of its own.
 */
public final class ScopedIndexHolder extends BaseCallback {
    public final int index;
    public final i.p_2 owner;

    public ScopedIndexHolder(i.p_2 owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
