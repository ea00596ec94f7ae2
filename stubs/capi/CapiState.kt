/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * the conversions-API branch of tasks.DispatchRunnable names; nothing in the app creates one.
 * The gateway's credentials (never set here: the SDK is not there) and its queue of events.
 */
package capi

object CapiState {
    class Credentials(val baseUrl: String, val apiVersion: String, val accessKey: String)

    lateinit var credentials: Credentials

    var eventCache: MutableList<Map<String, Any?>> = ArrayList()

    val acceptableStatusCodes: Set<Int> = setOf(200, 202)
}
