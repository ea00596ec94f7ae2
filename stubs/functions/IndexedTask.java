package functions;

import android.app.ActivityManager;
import android.content.Context;

import app.anr.AnrDetector;

/**
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.anr.AnrDetector names: the periodic ANR check over the application's activity manager.
 */
public class IndexedTask implements Runnable {
    public final int kind;

    public IndexedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = com.facebook.p_2.a();
        if (context != null) {
            AnrDetector.reportAnrs((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        }
    }
}
