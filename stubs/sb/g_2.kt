package sb

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Stand-in for a Kotlin runtime internal (kotlin.coroutines.jvm.internal.RestrictedContinuationImpl,
 * internal to the standard library) that only the decompiled sb/h_2.kt copy names: a continuation
 * of a restricted suspending body, which runs in no coroutine context.
 */
public abstract class g_2(completion: Continuation<Any?>?) : c_2(completion) {
    public override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
