/*
 * Stand-in for a Play Core internal (split-install local testing; not rebuilt) that only a branch of
 * app.failure.ActionDispatcher names; nothing in the app creates it.
 */
package app.support;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/** The split files found so far and whether all of them were ready. */
public class ResourceHolder implements providers.ProvidesModuleHost {
    public final int kind;
    public final Object[] parts;
    public Object files = new HashSet();
    public Object ready = new AtomicBoolean(true);

    public ResourceHolder(int kind, Object... parts) {
        this.kind = kind;
        this.parts = parts;
    }

    @Override
    public Object get() {
        return (Set) files;
    }
}
