/*
 * Stand-in for a CameraX internal that the shared app.callbacks.DispatchRunnable names: the
 * listeners of an observable and the executor that each runs on.
 */
package app.callbacks;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class ListenerRegistry {
    public final Set<Object> listeners = new LinkedHashSet<>();
    public final Map<Object, Executor> executors = new HashMap<>();
}
