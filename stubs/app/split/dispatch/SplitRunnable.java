/*
 * Stand-in for a Play Core SplitCompat internal that only a branch of app.tasks.BackgroundTask
 * names; nothing in the app creates one. Tells the callback that splits are installed.
 */
package app.split.dispatch;

import app.split.state.SplitCallback;
import app.split.state.SplitStateHolder;

public class SplitRunnable implements Runnable {
    public final SplitStateHolder holder;
    public final SplitCallback callback;
    public final int kind;
    public final int status;

    public SplitRunnable(SplitStateHolder holder, SplitCallback callback, int kind, int status) {
        this.holder = holder;
        this.callback = callback;
        this.kind = kind;
        this.status = status;
    }

    @Override
    public void run() {
        callback.onInstalled();
    }
}
