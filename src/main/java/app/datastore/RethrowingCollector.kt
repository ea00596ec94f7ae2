/*
 * Turns each store state into either emitted data or a thrown exception, so downstream collectors
 * receive only plain values and a failure ends collection.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector

// Passes loaded data downstream and rethrows failures carried by the state.
class RethrowingCollector(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    /**
     * A value that is not a StoreState fails the cast, and an uninitialized state is treated as
     * impossible here and throws.
     */
    override suspend fun emit(value: Any?) {
        val state = value as StoreState
        when (state) {
            is ReadErrorState -> throw state.readException
            is FinalState -> throw state.finalException
            is DataState -> downstream.emit(state.value)
            is UninitializedState -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
