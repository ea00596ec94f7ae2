/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * the conversions-API branch of tasks.DispatchRunnable names; nothing in the app creates one.
 * Where a custom-event field goes when it is not a top-level field.
 */
package capi

enum class FieldKind {
    CUSTOM_DATA
}
