/*
 * Stand-in for Glide's disk-cache write lock (DiskCacheWriteLocker.WriteLock, package-private in
 * Glide), the item of the small lock pool that app.network.MultiDispatcher's no-argument form keeps
 * (obtainPoolItem/recycleItem); nothing in the app takes one. A lock and how many threads wait on it.
 */
package pool;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PoolItem {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
