/*
 * Stand-in for a kotlinx.coroutines internal (the served library keeps it internal) that only the
 * app's folded flow builder (app.datastore.FlowBuilder) names; it hands on to the public flow API.
 */
package flowinternal

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A scope that runs in the caller's context and resumes the caller when its block ends. */
class ScopeCoroutine(val uCont: Continuation<Any?>, override val context: CoroutineContext) : Continuation<Any?>, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context

    override fun resumeWith(result: Result<Any?>) {
        uCont.resumeWith(result)
    }
}
