package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

// Emits the store's data, asking the actor to read first unless data is already loaded.
class DataStoreFlowCollect(val store: FileDataStore) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val state = store.downstreamFlow.value
        // Loaded data needs no read. Otherwise a read is queued, tagged with the state seen here.
        if (state !is DataState) {
            store.actor.offer(ReadMessage(state))
        }
        // The predicate gets the same snapshot the read request carries.
        val flow = FlowBuilder(store.downstreamFlow.dropWhile(StatePredicate(state, null)), 0)
        flow.collect(collector)
    }
}
