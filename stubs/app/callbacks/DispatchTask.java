package app.callbacks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Stand-in for lifecycle's service dispatch runnable, which only the kind 9 branch of
 * app.support.TaggedHolder (a service lifecycle dispatcher folded into that hub) names; nothing in
 * the app creates it. It hands its event to the registry once.
 */
public class DispatchTask implements Runnable {

    public final LifecycleRegistry registry;

    public final Lifecycle.Event event;

    public boolean wasExecuted;

    public DispatchTask(LifecycleRegistry registry, Lifecycle.Event event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event);
            wasExecuted = true;
        }
    }
}
