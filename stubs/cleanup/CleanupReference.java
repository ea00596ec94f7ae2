/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from) that only
 * a branch of app.listeners2.ActionRunnable names; nothing in the app creates one. A phantom reference with the action to run once its object is collected, and the registry that keeps it.
 */
package cleanup;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public class CleanupReference extends PhantomReference<Object> {
    public final Set<CleanupReference> registry;
    public final Runnable action;

    public CleanupReference(Object referent, ReferenceQueue<Object> queue, Set<CleanupReference> registry, Runnable action) {
        super(referent, queue);
        this.registry = registry;
        this.action = action;
        registry.add(this);
    }
}
