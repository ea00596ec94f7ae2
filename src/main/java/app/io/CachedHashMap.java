/*
 * Wraps HandleMap so its hash is computed once and then reused. Each mutator overridden here
 * zeroes hashCache before delegating, and hashCode asks the superclass again only when the cache
 * reads 0.
 */
package app.io;

import collection.BaseMap;
import collection.HandleMap;

public final class CachedHashMap extends HandleMap {
    public int hashCache;

    @Override
    public final void clear() {
        this.hashCache = 0;
        super.clear();
    }

    @Override
    public final void putAll(BaseMap map) {
        this.hashCache = 0;
        super.putAll(map);
    }

    @Override
    public final Object removeAt(int i) {
        this.hashCache = 0;
        return super.removeAt(i);
    }

    @Override
    public final int hashCode() {
        // Zero doubles as "not cached", so a map whose real hash is 0 is hashed again on every
        // call.
        if (this.hashCache == 0) {
            this.hashCache = super.hashCode();
        }
        return this.hashCache;
    }

    @Override
    public final Object setValueAt(int i, Object value) {
        this.hashCache = 0;
        return super.setValueAt(i, value);
    }

    @Override
    public final Object put(Object key, Object value) {
        this.hashCache = 0;
        return super.put(key, value);
    }

    public CachedHashMap(int i) {
        super(i);
    }
}
