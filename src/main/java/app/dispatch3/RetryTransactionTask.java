/*
 * Runs one delivery attempt for a transport context. It first runs a guarded clean-up on the event
 * store, then checks connectivity. When offline, it schedules attempt plus one inside a database
 * transaction, retrying while the database is locked; when online, it uploads. A
 * SynchronizationException reschedules attempt plus one outside any transaction, and callback runs
 * on every exit.
 */
package app.dispatch3;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import app.core.DeliveryContext;
import app.encoding.EncodingFormat;
import app.functions.BoundFunction;
import app.storage.EventStorage;
import app.storage.SqlEventStorage;
import app.sync.LockGuard;
import app.time.TimeSource;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Objects;

public final class RetryTransactionTask implements Runnable {
    public final EventUploader uploader;
    public final DeliveryContext transportContext;
    /**
     * Attempt number passed to upload; each reschedule uses this value plus one.
     */
    public final int attempt;
    public final Runnable callback;

    public RetryTransactionTask(EventUploader uploader, DeliveryContext transportContext, int attempt, Runnable callback) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public final void run() {
        DeliveryContext context = this.transportContext;
        int attemptInt = this.attempt;
        Runnable runnable1 = this.callback;
        EventUploader eventUploader = this.uploader;
        UploadScheduler scheduler = eventUploader.workScheduler;
        LockGuard guard = eventUploader.guard;
        try {
            EventStorage eventStore = eventUploader.eventStore;
            Objects.requireNonNull(eventStore);
            // The clean-up runs under the guard before the network check, so it happens whether or
            // not an upload follows.
            BoundFunction cleanup = new BoundFunction(eventStore, 16);
            ((SqlEventStorage) guard).runGuarded(cleanup);
            NetworkInfo networkinfo = ((ConnectivityManager) eventUploader.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network and is treated the same as
            // disconnected.
            if(networkinfo == null || !networkinfo.isConnected()) {
                // Offline: reschedule inside a transaction, retrying while the database is locked.
                SqlEventStorage storage = (SqlEventStorage) guard;
                SQLiteDatabase sqlitedatabase = storage.getDatabase();
                TimeSource clock = (TimeSource) storage.clock;
                long start = clock.now();
                while(true) {
                    int nextAttempt;
                    try {
                        sqlitedatabase.beginTransaction();
                        nextAttempt = attemptInt + 1;
                    } catch(SQLiteDatabaseLockedException lockedException) {
                        // With a 10000 ms lockTimeoutMs and start at 1000, attempts stop once the
                        // clock reaches 11000, sleeping 50 ms between tries.
                        if(clock.now() >= storage.config.lockTimeoutMs + start) {
                            EncodingFormat format = SqlEventStorage.DEFAULT_FORMAT;
                            throw new SynchronizationException("Timed out while trying to acquire the lock.", lockedException);
                        }
                        SystemClock.sleep(50L);
                        continue;
                    }
                    try {
                        ((JobUploadScheduler) scheduler).schedule(context, nextAttempt, false);
                        // The transaction is marked successful only after schedule returns; if
                        // schedule throws, endTransaction rolls it back.
                        sqlitedatabase.setTransactionSuccessful();
                    } finally {
                        sqlitedatabase.endTransaction();
                    }
                    // After an offline reschedule the method returns without uploading; the
                    // finally block still runs callback.
                    return;
                }
            }
            eventUploader.upload(context, attemptInt);
        } catch(SynchronizationException _ex) {
            // Reached both from a lock timeout above and from SynchronizationException thrown by
            // the guarded clean-up or by upload.
            attemptInt++;
            ((JobUploadScheduler) scheduler).schedule(context, attemptInt, false);
        }
        finally {
            // Runs after success, reschedule or any other exception, which then propagates once
            // callback has finished.
            runnable1.run();
        }
    }
}
