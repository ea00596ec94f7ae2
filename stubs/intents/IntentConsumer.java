/*
 * Stand-in for a library internal that app.receiver.MultiActionReceiver names (kind 1): takes a
 * broadcast intent.
 */
package intents;

import android.content.Intent;

public interface IntentConsumer {
    void consume(Intent intent);
}
