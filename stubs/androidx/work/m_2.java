/*
 * Stand-in for a WorkManager internal (a coroutine-to-future bridge that the decompiler folded into
 * app.datastore.CallbackHandler); nothing in the app creates it.
 */
package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

/** A job's future: c is settled when the job completes. */
public class m_2 {
    public final SettableFuture<Object> c = SettableFuture.create();
}
