/*
 * Runs on the store's actor for each queued message. A read message loads data only when the store
 * holds none yet, and an update message is passed to FileDataStore.handleUpdate.
 */
package app.datastore

// Handles one message taken from the store's actor.
class MessageReadContinuation(val store: FileDataStore) : suspend (StoreMessage) -> Unit {
    override suspend fun invoke(message: StoreMessage) {
        if (message is ReadMessage) {
            val state = store.downstreamFlow.value
            if (state !is DataState) {
                if (state is ReadErrorState) {
                    // A read error is retried only when it is the same error instance that the
                    // message saw, so reads queued behind an already retried failure do nothing.
                    if (state === message.lastState) {
                        store.readAndInit()
                    }
                } else if (state == UninitializedState) {
                    store.readAndInit()
                } else if (state is FinalState) {
                    throw IllegalStateException("Can't read in final state.")
                }
            }
        } else if (message is UpdateMessage) {
            FileDataStore.handleUpdate(store, message)
        }
    }
}
