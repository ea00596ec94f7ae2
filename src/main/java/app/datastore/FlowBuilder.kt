/*
 * Adapts three kinds of source to a Flow, chosen by kind. A flow of store states is unwrapped
 * through RethrowingCollector. An array of flows is combined into one. A suspend block is run
 * against a checked collector. Each collect call runs its source anew.
 */
package app.datastore

import common.CoroutineStarts
import flowinternal.CheckedCollector
import flowinternal.CombineBlock
import flowinternal.ScopeCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import transforms.CombineTransform
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// kind 0 maps store states to data, 1 combines an array of flows, 2 runs a collecting block.
@Suppress("UNCHECKED_CAST")
class FlowBuilder(val source: Any?, val kind: Int) : Flow<Any?> {
    /**
     * Wraps a collecting block such as DataStoreFlowCollect, fixing kind to 2.
     */
    constructor(source: DataStoreFlowCollect) : this(source, 2)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<Any?>).collect(RethrowingCollector(collector))
            1 -> {
                val flows = source as Array<Flow<Any?>>
                val block = CombineBlock(null, ArrayFactory(flows, 6), CombineTransform(3, null), collector, flows)
                // Starts the combine block undispatched in a scope coroutine bound to the caller's
                // continuation, so collect either returns the result directly or suspends until
                // that scope finishes.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = ScopeCoroutine(continuation, continuation.context)
                    CoroutineStarts.startUndispatchedOrReturn(scope, scope, block)
                }
            }
            else -> {
                // Emissions pass through a collector checked against the current context; finally
                // releases its intercepted state even when the block throws or is cancelled.
                val safeCollector = CheckedCollector(collector, coroutineContext)
                try {
                    (source as suspend (FlowCollector<Any?>) -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
