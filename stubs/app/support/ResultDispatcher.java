/*
 * Stand-in for a Play Core internal (split-install local testing; not rebuilt) that only a branch of
 * app.failure.ActionDispatcher names; nothing in the app creates it.
 */
package app.support;

/** The split-install manager of the graph: its config, the manager and a kind. */
public class ResultDispatcher implements providers.ProvidesModuleHost {
    public final Object config;
    public final providers.ProvidesModuleHost manager;
    public final int kind;

    public ResultDispatcher(Object config, providers.ProvidesModuleHost manager, int kind) {
        this.config = config;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return manager.get();
    }
}
