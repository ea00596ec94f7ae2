/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * the conversions-API branch of tasks.DispatchRunnable names; nothing in the app creates one.
 * The section of the outgoing event that a user-data key goes to.
 */
package capi

enum class FieldSection {
    APP_DATA, USER_DATA
}
