/*
 * Stand-in for a Play Core SplitCompat internal that only a branch of app.tasks.BackgroundTask
 * names; nothing in the app creates one. The handler that install results are posted to and the reporter of odd states.
 */
package app.split.state;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class SplitStateHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Reporter reporter = new Reporter();

    public static class Reporter {
        public void report(String message) {
            Log.w("SplitCompat", message);
        }
    }
}
