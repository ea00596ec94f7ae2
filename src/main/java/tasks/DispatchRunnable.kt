/*
 * Runs one of many small jobs on an untyped target, chosen by the integer kind given at
 * construction: Android UI updates, releasing video surfaces and streams, delivering a pending
 * result, a billing-ready wait, opening an archive in another app, app-indexing and view-logging
 * checks, and a conversion of an app-events Graph request into a batched JSON POST. Each branch
 * casts target to the type it expects, so the caller must pair each kind with a matching target or
 * run() throws ClassCastException. Several branches share global state: CapiState's credentials
 * and event cache, AppIndexing's session fields, and BillingManager's singleton. Branches guarded
 * by FensaTix are skipped while their class is flagged, and report throwables to it instead of
 * rethrowing.
 */
package tasks

import com.dranoren.digitalsignaturemaker.R

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import app.scan2.TakePicturesTask as ArchiveOpener
import app.ads4.BillingManager
import capi.CapiMappings
import capi.CapiState
import app.consent.DataProcessingOption
import capi.EventField
import capi.EventKind
import capi.FieldKind
import capi.FieldSection
import capi.UserDataKey
import com.dranoren.digitalsignaturemaker.Activities.ScanDocumentActivity
import com.dranoren.digitalsignaturemaker.Activities.SplashActivity
import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity
import com.dranoren.digitalsignaturemaker.documentscanner.updated.PhotoViewPagerActivity
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.ApplyFilterActivity
import com.dranoren.digitalsignaturemaker.documentviewer.ZipActivity
import com.facebook.B_2
import com.facebook.internal.J_2
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.installations.FirebaseInstallations
import app.fensatix.FensaTix
import app.dispatch.TaggedCallback
import executors.TaskExecutor
import filters.ViewFilter
import handles.Handle
import indexing.AppIndexing
import indexing.EventFlusher
import app.listeners2.SplashActions
import app.failure.ActionDispatcher
import app.failure.PhotoItem
import app.failure.PhotoPagerAdapter
import runnables.TaggedRunnable
import fbsettings.SettingsLoader
import sheets.SettlingTracker
import textfield.Expandable
import textfield.PopupHolder
import util.IoUtils
import video.VideoSurface
import viewlog.ViewHierarchy
import viewlog.ViewLogger
import viewutils.ViewUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import kotlin.UninitializedPropertyAccessException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

// Runs one of several small tasks on target, chosen by kind.
class DispatchRunnable(val target: Any?, val kind: Int) : Runnable {
    /**
     * Holds no state of its own; each call re-reads target and casts it again, so the same
     * instance can be posted more than once.
     */
    override fun run() {
        // The final else arm catches every kind without its own arm, so no integer value falls
        // through unhandled.
        when (kind) {
            0 -> closeStream()
            1 -> deliverResult()
            2 -> releasePlayer()
            3 -> handleAdEvent()
            4 -> hideControls()
            5 -> closeDatabase()
            6 -> setBillingListener()
            7 -> updateCounter()
            8 -> loadPhotoImage()
            9 -> {
                // Puts the unfiltered original bitmap back into the preview; the binding's preview
                // view must actually be a PhotoView for the cast to succeed.
                val instance = target as ApplyFilterActivity
                (instance.binding.previewImage as PhotoView).setImageBitmap(instance.originalBitmap)
            }
            10 -> openArchive()
            11 -> {
                val reason = target as com.facebook.appevents.p_2
                // This branch is skipped while the class is flagged as crashing, and a throwable
                // is passed to FensaTix instead of propagating.
                if (!FensaTix.isShielded(com.facebook.appevents.h_2::class.java)) {
                    try {
                        com.facebook.appevents.h_2.d(reason)
                    } catch (e: Throwable) {
                        FensaTix.shield(com.facebook.appevents.h_2::class.java, e)
                    }
                }
            }
            // Wrapped in run so that return@run leaves only this branch on the early exits below;
            // the rest of run() is unaffected.
            12 -> run {
                val request = target as com.facebook.v_2
                // The Graph path must split into exactly two segments, for example
                // "123/activities" gives 2 and proceeds, while "a/b/c" gives 3 and a null path
                // gives null; both of those reach the error log in the else arm.
                val urlParts = request.b?.split("/")
                // Category used for the error and failure messages in this branch; normal traffic
                // is logged under B_2.APP_EVENTS.
                val ds = B_2.DEVELOPER_ERRORS
                if (urlParts != null && urlParts.size == 2) {
                    val url: String
                    try {
                        // Reading credentials throws UninitializedPropertyAccessException while
                        // they are unset; in that case nothing is transformed or sent and the
                        // request is only logged.
                        val migrationStatus = CapiState.credentials
                        // The endpoint is baseUrl + "/capi/" + apiVersion + "/events", so a
                        // baseUrl ending in a slash would produce a doubled slash.
                        url = migrationStatus.baseUrl + "/capi/" + migrationStatus.apiVersion + "/events"
                    } catch (e: UninitializedPropertyAccessException) {
                        SettingsLoader.logMessage(
                            ds,
                            "CAPITransformerWebRequests",
                            "\n Credentials not initialized Error when logging: \n%s",
                            e,
                        )
                        return@run
                    }
                    // fields ends up null when request.c is null, when the event is of kind OTHER,
                    // or when an event lacks what its kind needs; null means nothing is queued or
                    // sent.
                    val fields: List<Map<String, Any?>>? = request.c?.let {
                        // Copies into a LinkedHashMap so keys keep their insertion order during
                        // the debug dump and the mapping loop below.
                        val transformed = J_2.h(it).toMap(LinkedHashMap<String, Any?>())
                        // Stores request.e under "custom_events" so that the loop treats it like
                        // any other key; the cast to Any fails if request.e is null.
                        transformed["custom_events"] = request.e as Any
                        // Builds a "key : value" line per entry, used only for the debug log
                        // below.
                        val fieldBuilder = StringBuilder()
                        for (key in transformed.keys) {
                            fieldBuilder.append(key).append(" : ").append(transformed[key])
                            fieldBuilder.append(System.getProperty("line.separator"))
                        }
                        SettingsLoader.logMessage(B_2.APP_EVENTS, "CAPITransformerWebRequests", "\nGraph Request data: \n\n%s \n\n", fieldBuilder)
                        // Four output buckets: rl_payload collects data-processing keys at top
                        // level, data_payload collects app data, us_payload collects the
                        // transformed custom events, and ud_payload collects user data.
                        val rl_payload = LinkedHashMap<String, Any?>()
                        val data_payload = LinkedHashMap<String, Any?>()
                        val us_payload = ArrayList<Map<String, Any?>>()
                        val ud_payload = LinkedHashMap<String, Any?>()
                        // A missing or non-string "event" value throws a cast exception here; only
                        // the two listed names select a kind that produces output.
                        val kind = when (transformed["event"] as String) {
                            "MOBILE_APP_INSTALL" -> EventKind.MOBILE_APP_INSTALL
                            "CUSTOM_APP_EVENTS" -> EventKind.CUSTOM
                            else -> EventKind.OTHER
                        }
                        when (kind) {
                            EventKind.MOBILE_APP_INSTALL, EventKind.CUSTOM -> {
                                // Iterating through all of the fields received and copying to new structure
                                // based on CapiMappings map
                                loop@ for ((key, v) in transformed) {
                                    // A linear scan of all UserDataKey values, comparing rawValue
                                    // with the key as received.
                                    val userDataKey = UserDataKey.values().find { dataKey ->
                                        dataKey.rawValue == key
                                    }
                                    if (userDataKey != null) {
                                        // A key that names a UserDataKey but has no mapping entry
                                        // is dropped by the continue below rather than tried as a
                                        // custom event.
                                        val mappingEntry = CapiMappings.userDataMappings[userDataKey]
                                        if (mappingEntry != null) {
                                            when (mappingEntry.section) {
                                                FieldSection.APP_DATA -> {
                                                    val field = CapiMappings.userDataMappings[userDataKey]?.field
                                                    if (field != null) {
                                                        // Stores the value under the mapped field's raw
                                                        // name, so the key in the output can differ from the
                                                        // key received.
                                                        data_payload[field.rawValue] = v
                                                    }
                                                }

                                                FieldSection.USER_DATA -> {
                                                    // The USER_DATA key carries a JSON object as a
                                                    // string whose members are merged into ud_payload;
                                                    // other user-data keys are copied one by one.
                                                    if (userDataKey == UserDataKey.USER_DATA) {
                                                        try {
                                                            // A value that is not a String throws
                                                            // ClassCastException, which this catch does not
                                                            // handle; malformed JSON is logged and only this key
                                                            // is lost.
                                                            val userDataObject = JSONObject(v as String)
                                                            ud_payload.putAll(J_2.h(userDataObject))
                                                        } catch (j: JSONException) {
                                                            SettingsLoader.logMessage(
                                                                B_2.APP_EVENTS,
                                                                "AppEventsConversionsAPITransformer",
                                                                "\n transformEvents JSONException: \n%s\n%s",
                                                                v,
                                                                j,
                                                            )
                                                        }
                                                    } else {
                                                        val field = CapiMappings.userDataMappings[userDataKey]?.field
                                                        if (field != null) {
                                                            ud_payload[field.rawValue] = v
                                                        }
                                                    }
                                                }

                                                else -> {}
                                            }
                                        }
                                        // Recognised user-data keys stop here, so they never reach
                                        // the custom-event or data-processing checks.
                                        continue@loop
                                    }
                                    // Custom events are unpacked only for the CUSTOM kind and only
                                    // when the value is a string; otherwise the key falls to the
                                    // data-processing check.
                                    val customEvent =
                                        key == "custom_events" && v is String && kind == EventKind.CUSTOM

                                    if (customEvent) {
                                        //Add event structure custom data fields
                                        val eventsJson = v as String
                                        val customEvents = ArrayList<Map<String, Any?>>()

                                        val transformedCustomFields: MutableList<Map<String, Any?>>? =
                                            run {
                                                var hasError = false
                                                try {
                                                    // The array's elements are treated as JSON strings,
                                                    // and each one is parsed into its own JSONObject and
                                                    // map.
                                                    val eventJsonStrings = J_2.g(JSONArray(eventsJson)) as List<String>
                                                    for (s in eventJsonStrings) {
                                                        customEvents.add(J_2.h(JSONObject(s)))
                                                    }
                                                } catch (j: JSONException) {
                                                    SettingsLoader.logMessage(
                                                        B_2.APP_EVENTS,
                                                        "AppEventsConversionsAPITransformer",
                                                        "\n transformEvents JSONException: \n%s\n%s",
                                                        eventsJson,
                                                        j,
                                                    )
                                                    hasError = true
                                                }

                                                // On a parse error or an empty list the whole
                                                // custom-event list is dropped; us_payload then
                                                // stays empty and the CUSTOM branch below yields
                                                // null, so nothing is sent.
                                                if (hasError || customEvents.isEmpty()) {
                                                    //If unpacking of custom event failed, don't sent event
                                                    return@run null
                                                }

                                                val customEventList =
                                                    ArrayList<Map<String, Any?>>()
                                                for (ce in customEvents) {
                                                    val c_event = LinkedHashMap<String, Any?>()
                                                    val data = LinkedHashMap<String, Any?>()

                                                    // Each custom-event key must match both an
                                                    // EventField and a customEventMappings entry; keys
                                                    // that match neither are silently skipped.
                                                    customFieldLoop@ for (customEventKey in ce.keys) {
                                                        val field =
                                                            EventField.values().find {
                                                                it.rawValue == customEventKey
                                                            }
                                                        val mapping = field?.let { CapiMappings.customEventMappings[it] }
                                                        if (field == null || mapping == null) {
                                                            continue@customFieldLoop
                                                        }

                                                        val mappedField = mapping.field
                                                        val mappingKind = mapping.kind
                                                        // A mapping with a kind sends the value to
                                                        // custom_data only when that kind is CUSTOM_DATA; a
                                                        // mapping without a kind sets a top-level field, and
                                                        // only EVENT_NAME and EVENT_TIME are handled there.
                                                        if (mappingKind != null) {
                                                            if (mappingKind == FieldKind.CUSTOM_DATA) {
                                                                data[mappedField.rawValue] =
                                                                    CapiMappings.coerce(
                                                                        ce[customEventKey] as Any,
                                                                        customEventKey,
                                                                    ) as Any
                                                            }
                                                        } else {
                                                            try {
                                                                val key = mappedField.rawValue
                                                                // The cast to String? throws ClassCastException for
                                                                // a non-string name, and the catch below logs it, so
                                                                // only that field is lost.
                                                                if (field == EventField.EVENT_NAME && ce[customEventKey] as String? != null) {
                                                                    var eventValue = ce[customEventKey] as String
                                                                    // Known standard event names are replaced by their
                                                                    // internal raw value, or by an empty string when the
                                                                    // mapped value is null; any other name is kept as
                                                                    // is.
                                                                    if (CapiMappings.standardEventNames.containsKey(
                                                                            eventValue,
                                                                        )
                                                                    ) {
                                                                        val internal =
                                                                            CapiMappings.standardEventNames[eventValue]
                                                                        eventValue =
                                                                            internal?.rawValue
                                                                                ?: ""
                                                                    }
                                                                    c_event[key] = eventValue
                                                                } else if (field == EventField.EVENT_TIME && ce[customEventKey] as Int? != null) {
                                                                    c_event[key] =
                                                                        CapiMappings.coerce(
                                                                            ce[customEventKey] as Any,
                                                                            customEventKey,
                                                                        ) as Any
                                                                }
                                                            } catch (c: ClassCastException) {
                                                                SettingsLoader.logMessage(
                                                                    B_2.APP_EVENTS,
                                                                    "AppEventsConversionsAPITransformer",
                                                                    "\n transformEvents ClassCastException: \n %s ",
                                                                    c.stackTraceToString(),
                                                                )
                                                            }
                                                        }
                                                    }

                                                    // custom_data is added only when at least one field
                                                    // mapped to it, yet an event is kept in the list
                                                    // even when it ends up empty.
                                                    if (!data.isEmpty()) {
                                                        c_event["custom_data"] = data
                                                    }
                                                    customEventList.add(c_event)
                                                }
                                                customEventList
                                            }
                                        if (transformedCustomFields != null) {
                                            us_payload.addAll(transformedCustomFields)
                                        }
                                    } else {
                                        val dpoMatch =
                                            DataProcessingOption.values().find { it.key == key }
                                        if (dpoMatch != null) {
                                            // Data-processing option keys keep their original
                                            // names and are merged at the top level of every
                                            // event.
                                            rl_payload[key] = v
                                        }
                                    }
                                }

                                if (kind != EventKind.OTHER) {
                                    // An install event is produced only when install_timestamp is
                                    // present, and that value becomes its event_time.
                                    val dppInstallEvent = transformed["install_timestamp"]
                                    val appEvent = mutableMapOf<String, Any?>()

                                    // A shared base that each outgoing event starts from: action
                                    // source, user data and app data.
                                    appEvent["action_source"] = "app"
                                    appEvent["user_data"] = ud_payload
                                    appEvent["app_data"] = data_payload

                                    // Merged after the fixed keys, so a data-processing key with
                                    // the same name as one of them overwrites it.
                                    appEvent.putAll(rl_payload)

                                    when (kind) {
                                        EventKind.MOBILE_APP_INSTALL -> when {
                                            dppInstallEvent != null -> {
                                                appEvent["event_name"] = "MobileAppInstall"
                                                appEvent["event_time"] = dppInstallEvent
                                                listOf<Map<String, Any?>>(appEvent)
                                            }

                                            else -> null
                                        }

                                        EventKind.CUSTOM -> when {
                                            us_payload.isNotEmpty() -> {
                                                // Every custom event becomes its own map: a copy of
                                                // the base with the event's keys merged on top, so
                                                // two custom events yield two maps that share user
                                                // and app data.
                                                us_payload.map {
                                                    val full = mutableMapOf<String, Any?>()
                                                    full.putAll(appEvent)
                                                    full.putAll(it)
                                                    full
                                                }
                                            }

                                            else -> null
                                        }

                                        else -> null
                                    }
                                } else {
                                    null
                                }
                            }

                            else -> null
                        }
                    }
                    if (fields != null) {
                        // The cache is global and is filled before the cap is applied, so events
                        // from earlier requests are sent along with these.
                        CapiState.eventCache.addAll(fields)
                        //Check if we go over queue, and delete old items
                        val itemsToRemove = Math.max(0, CapiState.eventCache.size - 1000)
                        if (itemsToRemove > 0) {
                            // drop returns a new list without the oldest entries, and that list
                            // replaces the cache.
                            val newHeadOfQueue = CapiState.eventCache.drop(itemsToRemove)
                            CapiState.eventCache = newHeadOfQueue as MutableList<Map<String, Any?>>
                        }
                        //Send up to 10 events from the buffer
                        val itemsToSend = Math.min(CapiState.eventCache.size, 10)
                        // Copies the oldest events before the clear below removes them; for
                        // example, 1000 cached sends 10 and leaves 990 for later requests.
                        val eventsToSend = CapiState.eventCache.slice(0 until itemsToSend)

                        //Remove them from buffer
                        CapiState.eventCache.subList(0, itemsToSend).clear()

                        // Each map becomes a JSON object inside the "data" array, and the access
                        // key goes beside it in the same body.
                        val dataArray = JSONArray(eventsToSend)
                        val payload: MutableMap<String, Any?> = LinkedHashMap()
                        payload["data"] = dataArray
                        payload["accessKey"] = CapiState.credentials.accessKey
                        val jsonPayload = JSONObject(payload)

                        // The indented form is for the log only; the compact form built below is
                        // what goes over the wire.
                        val message = jsonPayload.toString(2)
                        SettingsLoader.logMessage(
                            B_2.APP_EVENTS,
                            "CAPITransformerWebRequests",
                            "\nTransformed_CAPI_JSON:\nURL: %s\nFROM=========\n%s\n>>>>>>TO>>>>>>\n%s\n=============\n",
                            url,
                            request,
                            message,
                        )

                        val encodedPayload = jsonPayload.toString()
                        val header = (mutableMapOf("Content-Type" to "application/json"))
                        // Only logs; a code inside CapiState.acceptableStatusCodes counts as
                        // success, and anything else, including null, is logged as an error code.
                        val successHandler: (String?, Int?) -> Unit = { res, rc ->
                            if (rc != null && rc in CapiState.acceptableStatusCodes) {
                                SettingsLoader.logMessage(B_2.APP_EVENTS, "CAPITransformerWebRequests", "\nResponse Received: \n%s\n%s", res, rc)
                            } else {
                                SettingsLoader.logMessage(B_2.APP_EVENTS, "CAPITransformerWebRequests", "\nResponse Received: \nErrorcode: %s", rc)
                            }
                        }
                        var connection: HttpURLConnection? = null
                        try {
                            connection = URL(url).openConnection() as HttpURLConnection
                            connection.requestMethod = "POST"
                            if (header != null) {
                                val set: Set<String> = header.keys
                                for (key in set) {
                                    connection.setRequestProperty(key, header[key])
                                }
                            }
                            // Evaluates to true here because the method was just set to POST,
                            // which is what lets the body be written.
                            connection.doOutput =
                                connection.requestMethod == "POST" || connection.requestMethod == "PUT"
                            // Waits up to 60 seconds to connect.
                            connection.connectTimeout = 60000
                            // Closing the writer after the flush also closes the connection's
                            // output stream, which finishes the request body.
                            BufferedOutputStream(connection.outputStream)
                                .bufferedWriter(Charsets.UTF_8).run {
                                    write(encodedPayload)
                                    flush()
                                    close()
                                }
                            val stringBuilder = StringBuilder()
                            // The response body is read only for acceptable status codes; for any
                            // other code responseBody stays an empty string.
                            if (connection.responseCode in CapiState.acceptableStatusCodes) {
                                connection.inputStream.bufferedReader(Charsets.UTF_8).use {
                                    var line: String?
                                    while (it.readLine().also { l -> line = l } != null) {
                                        stringBuilder.append(line)
                                    }
                                }
                            }
                            val responseBody = stringBuilder.toString()
                            // The response is logged here and again inside successHandler.
                            SettingsLoader.logMessage(B_2.APP_EVENTS, "CAPITransformerWebRequests", "\nResponse Received: \n%s\n%s", responseBody, connection.responseCode)
                            successHandler(responseBody, connection.responseCode)
                        } catch (e: UnknownHostException) {
                            // Report the failed connection to the callback as 503
                            SettingsLoader.logMessage(
                                B_2.APP_EVENTS,
                                "CAPITransformerWebRequests",
                                "Connection failed, retrying: \n%s",
                                e.toString(),
                            )
                            successHandler(null, 503)
                        } catch (e: IOException) {
                            // Other I/O failures are only logged; the events already removed from
                            // the cache are not put back.
                            SettingsLoader.logMessage(
                                ds,
                                "CAPITransformerWebRequests",
                                "Send to server failed: \n%s",
                                e.toString(),
                            )
                        }
                    }
                } else {
                    // Reached when the Graph path is null or does not split into exactly two
                    // segments; nothing is transformed.
                    SettingsLoader.logMessage(
                        ds,
                        "CAPITransformerWebRequests",
                        "\n GraphPathComponents Error when logging: \n%s",
                        request,
                    )
                }
            }
            13 -> {
                // The target is the app id, used to build the request path below.
                val appId = target as String
                if (!FensaTix.isShielded(AppIndexing::class.java)) {
                    try {
                        val bundle = Bundle()
                        val identifiers = SettingsLoader.loadIdentifiers(com.facebook.p_2.a())
                        // extinfo is a JSON array in a fixed order: device model, the identifier
                        // or "", "0", an emulator flag "1" or "0", and the locale as
                        // language_country, for example "en_US".
                        val extInfoArray = JSONArray()
                        extInfoArray.put(Build.MODEL ?: "")
                        if (identifiers?.a() != null) {
                            extInfoArray.put(identifiers.a())
                        } else {
                            extInfoArray.put("")
                        }
                        extInfoArray.put("0")
                        extInfoArray.put(if (ViewUtils.isEmulator()) "1" else "0")
                        var locale: Locale? = null
                        try {
                            // Any failure while reading the context's locale is ignored, and the
                            // default locale is used in its place.
                            locale = com.facebook.p_2.a().resources.configuration.locale
                        } catch (ignored: Exception) {
                        }
                        val sessionLocale = locale ?: Locale.getDefault()
                        extInfoArray.put(sessionLocale.language + "_" + sessionLocale.country)
                        val extInfo = extInfoArray.toString()
                        bundle.putString("device_session_id", AppIndexing.currentDeviceSessionId())
                        bundle.putString("extinfo", extInfo)
                        // For example, app id "12345" gives the path "12345/app_indexing_session",
                        // and the request is sent with POST.
                        val path = String.format(Locale.US, "%s/app_indexing_session", appId)
                        val response = com.facebook.v_2(null, path, bundle, com.facebook.A_2.POST, null).c().d
                        val enabled = AppIndexing.appIndexingEnabled
                        // A missing response or a missing flag counts as disabled, because
                        // optBoolean falls back to false.
                        enabled.set(response != null && response.optBoolean("is_app_indexing_enabled", false))
                        if (!enabled.get()) {
                            // When disabled, the device session id is cleared; when enabled, the
                            // view indexer is scheduled if one exists.
                            AppIndexing.deviceSessionId = null
                        } else {
                            AppIndexing.viewIndexer?.schedule()
                        }
                        AppIndexing.isCheckingSession = false
                    } catch (e: Throwable) {
                        FensaTix.shield(AppIndexing::class.java, e)
                    }
                }
            }
            14 -> {
                // The target must be an EventFlusher, and the flush is only scheduled here, not
                // run inline.
                val flusher = target as EventFlusher
                // The same FensaTix guard applies: it is skipped while flagged, and failures
                // are reported rather than thrown.
                if (!FensaTix.isShielded(EventFlusher::class.java)) {
                    try {
                        flusher.scheduleFlush()
                    } catch (e: Throwable) {
                        FensaTix.shield(EventFlusher::class.java, e)
                    }
                }
            }
            15 -> run {
                // The target holds the activity reference whose views are scanned.
                val viewLogger = target as ViewLogger
                if (FensaTix.isShielded(ViewLogger::class.java)) {
                    return@run
                }
                try {
                    val reference = viewLogger.activityRef
                    try {
                        // The reference is read twice, once for the root view and once for the
                        // activity, and either can be null, which ends the branch.
                        val rootView = ViewUtils.getRootView(reference.get() as Activity?)
                        val activity = reference.get() as Activity?
                        if (rootView == null || activity == null) {
                            return@run
                        }
                        val iterator = ViewHierarchy.collectViews(rootView).iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            // Sensitive views are skipped, and only text between 1 and 300
                            // characters long is logged, along with the root view and the
                            // activity's local class name.
                            if (!ViewFilter.isSensitive(next)) {
                                val text = ViewHierarchy.textOf(next)
                                if (text.isNotEmpty() && text.length <= 300) {
                                    val str3 = activity.localClassName
                                    SettingsLoader.logViewEvent(next, rootView, str3)
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                } catch (e: Throwable) {
                    // Ordinary exceptions are swallowed by the inner catch. Only other throwables
                    // reach FensaTix.
                    FensaTix.shield(ViewLogger::class.java, e)
                }
            }
            16 -> com.facebook.internal.o_2.g(target as com.facebook.internal.o_2)
            17 -> run {
                val migrationStatus = target as com.facebook.internal.r_2
                val enabled = com.facebook.internal.s_2.b(migrationStatus.b)
                migrationStatus.a.b(enabled)
            }
            18 -> target as com.facebook.appevents.n_2
            19 -> (target as com.facebook.login.j_2).q()
            20 -> run {
                // Wraps the handle in a TaggedCallback with tag 17 and posts it to the handle's
                // executor, which must be a TaskExecutor.
                val handle = target as Handle
                val dispatcher = TaggedCallback(handle, 17)
                (handle.executor as TaskExecutor).post(dispatcher)
            }
            21 -> run {
                val defaultTimeBar = target as DefaultTimeBar
                defaultTimeBar.d()
            }
            22 -> run {
                // The texture is released before the surface, then both are nulled, so running
                // this a second time finds no surface and does nothing.
                val videoSurface = target as VideoSurface
                val surface = videoSurface.surface
                if (surface != null) {
                    val surfaceTexture = videoSurface.texture
                    surfaceTexture?.release()
                    surface.release()
                    videoSurface.texture = null
                    videoSurface.surface = null
                }
            }

            24 -> run {
                val tracker = target as SettlingTracker
                // Clearing posted first lets the tracker be posted again, including by the
                // settleTo call below.
                tracker.posted = false
                val dragHelper = tracker.dragHelper
                // While the drag helper is still settling, settleTo is called again with the same
                // target state.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.settleTo(tracker.targetState)
                } else {
                    val sheetBehavior = tracker.behavior as SideSheetBehavior<*>
                    // Once settling has ended, a sheet still reporting state 2 is set to the
                    // tracker's target state; any other state is left alone.
                    if (sheetBehavior.state == 2) {
                        sheetBehavior.state = tracker.targetState
                    }
                }
            }

            25 -> {
                (target as Expandable).setExpanded(true)
            }
            26 -> run {
                // The local name shadows the property; the popup's showing state is passed on and
                // then recorded in popupShown.
                val target = target as PopupHolder
                val showing = target.popup.isPopupShowing
                target.updatePopupState(showing)
                target.popupShown = showing
            }
            27 -> run {
                val disposeTask = target as FirebaseInstallations
                FirebaseInstallations.d(disposeTask)
            }
            else -> {
                // The cast is unchecked, so a target that is not a function fails at the invoke
                // call or at the cast.
                val function = target as () -> Unit
                function.invoke()
            }
        }
    }
    private fun releasePlayer() {
        com.applovin.exoplayer2.a.a_2.x(target as com.applovin.exoplayer2.a.a_2)
    }
    /**
     * Opens the archive through this app's FileProvider, with authority packageName + ".provider";
     * if no viewer exists it opens a store page, and if that fails too it shows a toast.
     */
    private fun openArchive() {
        // The target's context must be the ZipActivity that owns filePath.
        val archiveActivity = (target as ArchiveOpener).context as ZipActivity
        try {
            archiveActivity.startActivity(
                Intent("android.intent.action.VIEW").apply {
                    setDataAndType(
                        FileProvider.getUriForFile(
                            archiveActivity,
                            "${archiveActivity.applicationContext.packageName}.provider",
                            File(archiveActivity.filePath),
                        ),
                        "application/x-rar-compressed",
                    )
                    // The viewer reads the file through this app's provider.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                },
            )
        } catch (e: ActivityNotFoundException) {
            // The fallback opens a store listing for an archive app; it needs an app that can
            // handle that store link.
            try {
                archiveActivity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.rarlab.rar")),
                )
            } catch (e2: ActivityNotFoundException) {
                // Concatenating with "" makes the message a String before it is passed to the
                // toast.
                Toast.makeText(archiveActivity, "" + archiveActivity.getString(R.string.no_rar_app), Toast.LENGTH_LONG).show()
            }
        }
        // Runs on every path, including after the toast, so the archive screen always closes.
        archiveActivity.finish()
    }
    /**
     * Closes the panel held by the scan activity's binding.
     */
    private fun closeDatabase() {
        val selfActivity = target as ScanDocumentActivity
        selfActivity.binding.panel.close()
    }
    /**
     * The target may be null, which closeQuietly accepts.
     */
    private fun closeStream() {
        IoUtils.closeQuietly(target as InputStream?)
    }
    /**
     * Delivers a completed result: a present value goes to every listener, a missing value with an
     * error goes to fail, and a null result does nothing.
     */
    private fun deliverResult() {
        val pendingResult = target as PendingResult<Any>
        val result = pendingResult.result
        if (result != null) {
            val value = result.value
            if (value != null) {
                // Listeners are called while holding pendingResult's lock, over a copy of the list
                // so they can change the original without breaking the loop.
                synchronized(pendingResult) {
                    for (listener in ArrayList(pendingResult.listeners)) {
                        listener.onResult(value)
                    }
                }
            } else {
                pendingResult.fail(result.error)
            }
        }
    }
    private fun handleAdEvent() {
        com.applovin.exoplayer2.m.a.i_2.a(target as com.applovin.exoplayer2.m.a.i_2)
    }
    private fun hideControls() {
        com.applovin.exoplayer2.ui.d_2.b(target as com.applovin.exoplayer2.ui.d_2)
    }
    /**
     * Registers the splash screen as the billing ready callback; if billing is already marked
     * ready it refreshes at once, otherwise it starts a 5000 ms timeout.
     */
    private fun setBillingListener() {
        val splashActivity = target as SplashActivity
        val billingManager = BillingManager.getInstance()
        val splashActions = SplashActions(splashActivity)
        Log.d("PurchaseEG", "setBillingListener: timeout 5000")
        billingManager.readyCallback = splashActions
        // When the flag is already set, enabled is turned on and no timeout is posted.
        if (billingManager.flag) {
            Log.d("PurchaseEG", "setBillingListener: finish")
            splashActions.refreshActivity()
            billingManager.enabled = true
            return
        }
        // Handler() binds to the calling thread's Looper and throws on a thread without one, so
        // this must run on a Looper thread such as the main thread.
        val handler = Handler()
        billingManager.handler = handler
        // The timeout task and its handler are stored on the billing manager, and the task is
        // tagged 14 with the manager and the splash actions.
        val timeoutTask = TaggedRunnable(14, billingManager, splashActions)
        billingManager.timeoutTask = timeoutTask
        handler.postDelayed(timeoutTask, 5000)
    }
    /**
     * Shows the current image count; a missing count view throws at the !!, and the exception is
     * caught and only printed.
     */
    private fun updateCounter() {
        val takePicturesActivity = target as TakePicturesActivity
        try {
            val primary = takePicturesActivity.imageCountText!!
            primary.text = takePicturesActivity.imageCount.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Reloads the image of the current pager page from its source file; the target's own target
     * must be a PhotoViewPagerActivity whose adapter is a PhotoPagerAdapter.
     */
    private fun loadPhotoImage() {
        val actionDispatcher = target as ActionDispatcher
        val photoViewPagerActivity = actionDispatcher.target as PhotoViewPagerActivity
        val currentItem: Int = photoViewPagerActivity.pager.getCurrentItem()
        val photoPagerAdapter = (actionDispatcher.target as PhotoViewPagerActivity).pager.getAdapter() as PhotoPagerAdapter
        val photoItem = photoPagerAdapter.getItemAt(currentItem) as PhotoItem
        val imageView = photoItem.imageView
        // A page whose view has not been created yet has no imageView, so nothing is loaded for
        // it.
        if (imageView != null) {
            val absolutePath = photoItem.source.path
            imageView.setImageURI(Uri.fromFile(File(absolutePath)))
        }
    }
}
