/*
 * Stand-in for a Play Core internal (split-install local testing; not rebuilt) that only a branch of
 * app.failure.ActionDispatcher names; nothing in the app creates it.
 */
package modules;

import module.ConfigHolder;

/** Hands out the graph's config. */
public class ModuleHolder implements providers.ProvidesModuleHost, app.update.inject.ProvidesModuleHost {
    public final ConfigHolder config;

    public ModuleHolder(ConfigHolder config) {
        this.config = config;
    }

    @Override
    public Object get() {
        return config.context;
    }
}
