/*
 * Scans the processes the ActivityManager reports in error state for a not-responding entry whose
 * uid matches this process. For each match it captures the main thread's stack as a JSON array of
 * frame strings and passes it, with the entry's short message, to i_2.b(...).b(). The static
 * lastStack holds the last stack passed on, so the same stack is not handed on twice in a row.
 * reportAnrs returns at once while FensaTix reports AnrDetector as shielded, and its failures go
 * to FensaTix under that class.
 */
package app.anr;

import android.app.ActivityManager;
import android.os.Looper;
import android.os.Process;

import app.fensatix.FensaTix;

import com.facebook.appevents.i_2;
import com.facebook.appevents.o_2;

import functions.IndexedTask;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;

public abstract class AnrDetector {

    /**
     * Uid of the running process, read once at class load; only error entries carrying this uid
     * are reported.
     */
    public static final int processUid;
    public static final IndexedTask throttle;
    public static final ScheduledExecutorService executor;
    /**
     * Serialized stack of the last reported ANR; it starts empty and is replaced only after a
     * stack passes both the equality check and the o_2.i(thread) check.
     */
    public static String lastStack = "";

    static {
        int myUid = Process.myUid();
        processUid = myUid;
        executor = Executors.newSingleThreadScheduledExecutor();
        lastStack = "";
        throttle = new IndexedTask(19);
    }

    public static final void reportAnrs(ActivityManager activityManager) {
        if (FensaTix.isShielded(AnrDetector.class)) {
            return;
        }
        try {
            // A null result means there is nothing to scan, so the method ends without reporting.
            List<ActivityManager.ProcessErrorStateInfo> processesInErrorState = activityManager.getProcessesInErrorState();
            if (processesInErrorState == null) {
                return;
            }
            for (ActivityManager.ProcessErrorStateInfo processErrorStateInfo : processesInErrorState) {
                // 2 is ProcessErrorStateInfo.NOT_RESPONDING
                if (processErrorStateInfo.condition == 2) {
                    int i = processErrorStateInfo.uid;
                    int i2 = processUid;
                    if (i == i2) {
                        // The stack is sampled from the main looper's thread, not from the thread
                        // running this method.
                        Thread thread = Looper.getMainLooper().getThread();
                        StackTraceElement[] stackTrace = thread.getStackTrace();
                        JSONArray jSONArray = new JSONArray();
                        int length = stackTrace.length;
                        int i3 = 0;
                        while (i3 < length) {
                            StackTraceElement stackTraceElement = stackTrace[i3];
                            i3++;
                            jSONArray.put(stackTraceElement.toString());
                        }
                        String string = jSONArray.toString();
                        // Consecutive identical stacks are skipped: if two polls see the same
                        // frames, only the first is reported. lastStack changes only when a report
                        // goes out.
                        if (!Objects.equals(string, lastStack) && o_2.i(thread)) {
                            lastStack = string;
                            i_2.b(processErrorStateInfo.shortMsg, string).b();
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Any throwable, from the ActivityManager call or the JSON building, goes to FensaTix
            // instead of propagating to the caller.
            FensaTix.shield(AnrDetector.class, th);
        }
    }
}
