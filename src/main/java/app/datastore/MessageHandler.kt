package app.datastore

import java.util.concurrent.CancellationException

// Fails the pending update of a message that was never delivered.
object MessageHandler : (StoreMessage, Throwable?) -> Unit {
    override fun invoke(msg: StoreMessage, cause: Throwable?) {
        // Only updates carry an ack. With no cause given, the ack fails with cancellation so the
        // waiting caller is released.
        if (msg is UpdateMessage) {
            val failure = cause
                ?: CancellationException("DataStore scope was cancelled before updateData could complete")
            msg.ack.completeExceptionally(failure)
        }
    }
}
