/*
 * Sets a cache limit at one fifth of the JVM's maximum heap, computed once when the class loads.
 */
package pdf.runtime;

public abstract class MemoryBudget {
    public static final long maxCacheBytes;

    static {
        maxCacheBytes = Runtime.getRuntime().maxMemory() / 5;
    }
}
