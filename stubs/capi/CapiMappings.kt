/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * the conversions-API branch of tasks.DispatchRunnable names; nothing in the app creates one.
 * How request keys map to the fields of an outgoing event.
 */
package capi

object CapiMappings {
    class Field(val rawValue: String)

    class Mapping(val section: FieldSection?, val kind: FieldKind?, val field: Field)

    val userDataMappings: Map<UserDataKey, Mapping> = mapOf(
        UserDataKey.ADVERTISER_ID to Mapping(FieldSection.APP_DATA, null, Field("advertiser_id")),
        UserDataKey.USER_DATA to Mapping(FieldSection.USER_DATA, null, Field("user_data")),
    )

    val customEventMappings: Map<EventField, Mapping> = mapOf(
        EventField.EVENT_NAME to Mapping(null, null, Field("event_name")),
        EventField.EVENT_TIME to Mapping(null, null, Field("event_time")),
        EventField.VALUE_TO_SUM to Mapping(null, FieldKind.CUSTOM_DATA, Field("value")),
    )

    /** Standard event names and the names the server knows them by: none are known without the SDK. */
    val standardEventNames: Map<String, Field?> = emptyMap()

    /** The value as the server wants it: event times and sums as numbers, the rest as they are. */
    fun coerce(value: Any, key: String): Any? = when (key) {
        EventField.EVENT_TIME.rawValue -> value.toString().toLongOrNull() ?: value
        EventField.VALUE_TO_SUM.rawValue -> value.toString().toDoubleOrNull() ?: value
        else -> value
    }
}
