package app.scan4;

import android.view.KeyEvent;

import app.callbacks.EventCallback;

/**
 * Holds a key event callback and an integer type.
 */
public final class KeyEventWrapper implements EventCallback {
    public final int type;
    public final KeyEvent.Callback callback;

    public KeyEventWrapper(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.callback = callback;
    }
}
