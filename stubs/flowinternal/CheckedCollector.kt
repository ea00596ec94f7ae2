/*
 * Stand-in for a kotlinx.coroutines internal (the served library keeps it internal) that only the
 * app's folded flow builder (app.datastore.FlowBuilder) names; it hands on to the public flow API.
 */
package flowinternal

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/** Passes emissions on to the collector, in the collecting coroutine's context. */
class CheckedCollector(val collector: FlowCollector<Any?>, val collectContext: CoroutineContext) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }

    /** Nothing is intercepted ahead of time, so there is nothing to give back. */
    fun releaseIntercepted() {
    }
}
