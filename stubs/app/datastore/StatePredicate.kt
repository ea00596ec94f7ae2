/*
 * Stand-in for an androidx.datastore internal (the served datastore-core keeps it private) that only
 * the app's folded copies in app.datastore name; nothing in the app creates it.
 */
package app.datastore

import kotlin.coroutines.Continuation

/**
 * The data flow's dropWhile test: states are skipped while they are still the one the collector
 * saw before asking for a read, unless that one already held data.
 */
class StatePredicate(val lastState: Any?, val completion: Continuation<*>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = lastState !is DataState && state === lastState
}
