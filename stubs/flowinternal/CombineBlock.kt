/*
 * Stand-in for a kotlinx.coroutines internal (the served library keeps it internal) that only the
 * app's folded flow builder (app.datastore.FlowBuilder) names; it hands on to the public flow API.
 */
package flowinternal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import transforms.CombineTransform

/** Combines the flows' latest values and hands each combination to the transform. */
class CombineBlock(
    val completion: Any?,
    val arrayFactory: () -> Array<Any?>,
    val transform: CombineTransform,
    val collector: FlowCollector<Any?>,
    val flows: Array<Flow<Any?>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine(flows.asIterable()) { values: Array<Any?> -> values }.collect { values -> transform.invoke(collector, values) }
    }
}
