package app.listeners2;

import callbacks.BaseCallback;

/**
 * Carries only an owner and an index; it defines no behavior of its own.
 */
public final class ScopedIndexHolder extends BaseCallback {
    public final int index;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public ScopedIndexHolder(androidx.appcompat.app.AppCompatActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
