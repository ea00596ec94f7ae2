/*
 * Two shared ArrayPool instances, created once when the class loads.
 */
package app.io;

import pool.ArrayPool;

public abstract class PoolSizes {
    public static final ArrayPool smallPool = new ArrayPool(3);
    public static final ArrayPool largePool = new ArrayPool(4);
}
