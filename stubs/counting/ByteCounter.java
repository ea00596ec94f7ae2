/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. A running count of bytes with a listener told of each change.
 */
package counting;

import java.util.concurrent.atomic.AtomicLong;

public class ByteCounter {
    public final AtomicLong total = new AtomicLong();
    public Runnable listener;

    public void notifyUpdate() {
        if (listener != null) {
            listener.run();
        }
    }
}
