/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * the conversions-API branch of tasks.DispatchRunnable names; nothing in the app creates one.
 * The kind of an app event request.
 */
package capi

enum class EventKind {
    MOBILE_APP_INSTALL, CUSTOM, OTHER
}
