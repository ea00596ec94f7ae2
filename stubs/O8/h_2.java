/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. cameraview's worker thread: b the thread, c its handler.
 */
package O8;

import android.os.Handler;
import android.os.HandlerThread;

public class h_2 {
    public final Thread b;
    public final Handler c;

    public h_2(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        this.b = thread;
        this.c = new Handler(thread.getLooper());
    }
}
