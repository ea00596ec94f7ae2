/*
 * Stand-in for a CameraX internal that only a branch of app.dispatch3.MultiCallback names; nothing in the app
 * creates one. The start of the camera system; it completes the start at once.
 */
package app.camerainit;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public class InitTask implements Runnable {
    public final CallbackToFutureAdapter.Completer completer;

    public InitTask(Object initializer, Context context, Executor executor, CallbackToFutureAdapter.Completer completer, long startTime, int kind) {
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
