/*
 * Stand-in for a kotlinx.coroutines internal (the served library keeps it internal) that only the
 * app's folded flow builder (app.datastore.FlowBuilder) names; it hands on to the public flow API.
 */
package common

import flowinternal.ScopeCoroutine
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Starts a block at once in the caller's thread; returns its result, or COROUTINE_SUSPENDED. */
object CoroutineStarts {
    fun <R> startUndispatchedOrReturn(scope: ScopeCoroutine, receiver: R, block: suspend R.() -> Unit): Any? =
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
}
