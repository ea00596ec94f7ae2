package sb

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Stand-in for a Kotlin runtime internal (kotlin.coroutines.jvm.internal.ContinuationImpl, internal
 * to the standard library) that only the decompiled sb/i_2.kt copy names: a continuation that runs
 * its suspending body and hands the outcome on to its completion.
 */
public abstract class c_2(public val completion: Continuation<Any?>?) : Continuation<Any?>, java.io.Serializable {
    public override val context: CoroutineContext
        get() = completion!!.context

    protected abstract fun invokeSuspend(result: Result<Any?>): Any?

    public override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
        completion!!.resumeWith(outcome)
    }

    public override fun toString(): String = "Continuation at " + javaClass.name
}
