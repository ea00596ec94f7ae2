/*
 * One BroadcastReceiver class serves many unrelated roles, picked by the integer kind fixed at
 * construction, while target holds the object that role acts on and is cast in onReceive to the
 * type that kind expects. The no-argument constructor gives kind 2 and the SplitHost constructor
 * gives kind 8, which reaches the else branch. The roles are: run an executor task, finish or
 * restart a custom tab activity, counter-rotate a label, forward the intent, refresh, log an
 * app-events flush result, react to connectivity by toggling a label and queuing a fonts request,
 * and deliver split-install session states.
 */
package app.receiver

import app.ads3.AdLoaderProvider
import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import config.AppConfig
import app.dispatch3.MultiCallback
import executors.ExecutorHolder
import executors.ExecutorTask
import app.fonts.MultiCallback as FontsCallback
import app.fonts.FontsRequest
import preferences.PreferenceNames
import intents.IntentConsumer
import logging.CoreLogger
import app.consent.DataProcessingPolicy
import app.mellafen.sheets.FontListSheet
import splitapi.SplitHost
import splitapi.SplitIngestor
import splitcompat.SplitCompatState
import splitinstall.IngestorRegistry
import splitinstall.ListenerRegistry
import splitinstall.SessionState
import support.HandledSession
import app.support.TaggedHolder
import tasks.MultiRunnable
import java.text.SimpleDateFormat
import java.util.Calendar

class MultiActionReceiver : BroadcastReceiver {
    /**
     * Chooses the branch in onReceive; it cannot change after construction.
     */
    val kind: Int
    /**
     * Must match the type its kind's branch casts to, or onReceive throws ClassCastException.
     */
    var target: Any? = null

    constructor() {
        kind = 2
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(host: SplitHost) {
        this.kind = 8
        this.target = host
    }

    /**
     * Shared by all instances and created on the first connected broadcast in kind 4, so later
     * requests reuse one Volley queue.
     */
    private companion object {
        var fontsQueue: com.android.volley.RequestQueue? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any kind outside 0 to 7, including 8, falls to the split-install else branch.
        when (kind) {
            3 -> {
                val b = target as ExecutorHolder
                // The work runs on the shared executor, not on the broadcast thread.
                ExecutorHolder.executor.execute(ExecutorTask(b, 2))
            }
            6 -> {
                val b = target as CustomTabActivity
                b.finish()
            }
            7 -> {
                val b = target as CustomTabMainActivity
                // Addresses the activity to itself and carries over the incoming string extra
                // under the same key.
                val i = Intent(b, CustomTabMainActivity::class.java)
                i.action = CustomTabMainActivity.j
                i.putExtra(CustomTabMainActivity.h, intent.getStringExtra(CustomTabMainActivity.h))
                // CLEAR_TOP with SINGLE_TOP delivers the intent to the existing instance instead
                // of stacking a new one.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                b.startActivity(i)
            }
            5 -> {
                var degree: Float
                val b = target as DocumentScanActivity
                // Rotation values 1, 2 and 3 are 90, 180 and 270 degrees, so the label is turned
                // the opposite way: for example, display rotation 1 gives -90f.
                when ((b.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation) {
                    1 -> {
                        degree = -90f
                    }
                    2 -> {
                        degree = -180f
                    }
                    3 -> {
                        degree = -270f
                    }
                    else -> {
                        degree = 0f
                    }
                }
                b.binding.durationText.rotation = degree
            }
            1 -> {
                val b = target as IntentConsumer
                b.consume(intent)
            }
            0 -> {
                val b = target as RefreshTarget
                b.refresh()
            }
            2 -> {
                // Other actions are ignored.
                if (intent.action == "com.facebook.sdk.APP_EVENTS_FLUSHED") {
                    // A null result does not match SUCCESS and takes the else branch.
                    val q2 = intent.getSerializableExtra("com.facebook.sdk.APP_EVENTS_FLUSH_RESULT") as com.facebook.appevents.q_2?
                    val b = target as MultiCallback
                    // The callback carries the provider as target and the Application as payload,
                    // which supplies the strings.
                    val a = b.target as AdLoaderProvider
                    val application = b.payload as Application
                    if (q2 === com.facebook.appevents.q_2.SUCCESS) {
                        a.log.append(application.getString(2132017840)).append("\n\n")
                    } else {
                        a.log.append(application.getString(2132017839)).append("\n\n")
                    }
                    a.log.append(application.getString(2132017722)).append(com.facebook.p_2.c()).append("\n\n")
                        .append(application.getString(2132017721)).append(com.facebook.p_2.b()).append("\n\n")
                    AppConfig.logger.i(a.log.toString())
                    // Unregisters the provider's receiver after the first flush broadcast, so the
                    // log is written only once.
                    LocalBroadcastManager.getInstance(application).unregisterReceiver(a.receiver)
                    return
                }
                return
            }
            4 -> {
                // Without extras, nothing happens.
                if (intent.extras != null) {
                    val info = intent.extras!!.get("networkInfo") as NetworkInfo?
                    if (info != null && info.state === NetworkInfo.State.CONNECTED) {
                        val view = (target as FontListSheet).label
                        if (view != null) {
                            view.visibility = View.GONE
                        }
                        // The token combines the holder's secondary and primary values, both cast
                        // to String, with the current time formatted as dd-MM-yyyy HH:mm:ss.
                        val req = TaggedHolder(20)
                        req.tertiary = context
                        val calendar = Calendar.getInstance()
                        val currentDate = SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(calendar.time)
                        val token = DataProcessingPolicy.encryptAes(req.secondary as String, req.primary as String, currentDate)
                        // The stored signature_language preference, defaulting to "1", is sent as
                        // the request's version code.
                        val versionCode = PreferenceNames.getPreferences(context).getString("signature_language", "1")
                        val request = FontsRequest(FontsCallback(req, 0), androidx.work.B_2(), token, versionCode)
                        val queue = fontsQueue ?: com.android.volley.toolbox.Volley.newRequestQueue(context.applicationContext).also { fontsQueue = it }
                        queue.add(request)
                        return
                    } else {
                        // When the network is absent or not connected, the label is shown again
                        // and no request is made.
                        val view = (target as FontListSheet).label
                        if (view != null) {
                            view.visibility = View.VISIBLE
                            return
                        }
                        return
                    }
                }
                return
            }
            else -> {
                // The target must be both a SplitHost and a ListenerRegistry.
                val b = (target as SplitHost) as ListenerRegistry
                val bundle = intent.getBundleExtra("session_state")
                // Broadcasts without a session_state bundle are ignored.
                if (bundle != null) {
                    val status = bundle.getInt("status")
                    val moduleNames = bundle.getStringArrayList("module_names")
                    val languages = bundle.getStringArrayList("languages")
                    val splitFileIntents = bundle.getParcelableArrayList<Intent>("split_file_intents")
                    // Missing int or long keys read as 0, so a partial bundle still yields a
                    // SessionState.
                    val sessionState = SessionState(bundle.getInt("session_id"), status, bundle.getInt("error_code"), bundle.getLong("bytes_downloaded"), bundle.getLong("total_bytes_to_download"), moduleNames, languages, bundle.getParcelable<PendingIntent>("user_confirmation_intent"), splitFileIntents)
                    val logger = b.configLogger
                    // Logs only when the PlayCore tag is loggable at DEBUG.
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", CoreLogger.format(logger.tag, "ListenerRegistryBroadcastReceiver.onReceive: %s", arrayOf<Any>(sessionState)))
                    }

                    val ingestor = IngestorRegistry.current.get() as SplitIngestor?
                    if (status == 3 && ingestor != null) {
                        val handled = HandledSession()
                        handled.registry = b
                        handled.sessionState = sessionState
                        handled.intent = intent
                        handled.context = context
                        // Without SplitCompat state, this throws before anything is queued.
                        if (SplitCompatState.instance.get() == null) {
                            throw IllegalStateException("Ingestion should only be called in SplitCompat mode.")
                        }
                        // The runnable gets the split file intents and the handled session and
                        // runs on the ingestor's executor.
                        ingestor.executor.execute(MultiRunnable(12, ingestor, splitFileIntents, handled))
                        return
                    }
                    b.notifyListeners(sessionState)
                    return
                }
                return
            }
        }
    }
}
