/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * the conversions-API branch of tasks.DispatchRunnable names; nothing in the app creates one.
 * A key of the request's graph object that carries user or app data.
 */
package capi

enum class UserDataKey(val rawValue: String) {
    ADVERTISER_ID("advertiser_id"),
    USER_DATA("ud"),
}
