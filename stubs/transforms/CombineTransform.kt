/*
 * Stand-in for a kotlinx.coroutines internal (the served library keeps it internal) that only the
 * app's folded flow builder (app.datastore.FlowBuilder) names; it hands on to the public flow API.
 */
package transforms

import kotlinx.coroutines.flow.FlowCollector

/** Emits each combination of the flows' latest values as a list. */
class CombineTransform(val kind: Int, val completion: Any?) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        collector.emit(values.toList())
    }
}
