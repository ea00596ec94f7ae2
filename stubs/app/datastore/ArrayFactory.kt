/*
 * Stand-in for an androidx.datastore internal (the served datastore-core keeps it private) that only
 * the app's folded copies in app.datastore name; nothing in the app creates it.
 */
package app.datastore

import kotlinx.coroutines.flow.Flow

/** Makes the array that holds the latest value of each combined flow. */
class ArrayFactory(val flows: Array<Flow<Any?>>, val kind: Int) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
