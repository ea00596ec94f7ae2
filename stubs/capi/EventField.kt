/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * the conversions-API branch of tasks.DispatchRunnable names; nothing in the app creates one.
 * A field of one custom event.
 */
package capi

enum class EventField(val rawValue: String) {
    EVENT_NAME("event_name"),
    EVENT_TIME("event_time"),
    VALUE_TO_SUM("value"),
}
