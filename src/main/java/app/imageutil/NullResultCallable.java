/*
 * A singleton Callable whose call returns null on every invocation, giving any task built on it a
 * null result.
 */
package app.imageutil;

import R7.c_2;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.concurrent.Callable;

public final class NullResultCallable implements Callable {

    public static final NullResultCallable INSTANCE = new NullResultCallable();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        GmsLogger gmsLogger = c_2.g;
        return null;
    }
}
