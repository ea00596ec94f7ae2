/*
 * Stand-in for a library internal that app.receiver.MultiActionReceiver names (kind 3, a library's
 * broadcast lambda); nothing in the app registers that receiver kind. Holds the executor that
 * the library's broadcast work runs on.
 */
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    public static final Executor executor = Executors.newSingleThreadExecutor();
}
