/*
 * Wraps the activity's PDF export as a suspend function of a coroutine scope, so it can be passed
 * straight to a coroutine launcher.
 */
package app.scan4

import android.view.View
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity
import androidx.appcompat.app.AlertDialog

class CreatePdfCoroutine(
    private val activity: BatchDocActivity,
    private val handler: AlertDialog, private val view: View) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form a coroutine launcher builds (the continuation is the launcher's own). */
    constructor(activity: BatchDocActivity, handler: AlertDialog, view: View, continuation: kotlin.coroutines.Continuation<*>?) : this(activity, handler, view)

    /**
     * Reads the activity's current pdfName and documents, so both must be set, documents by the
     * pages loaded handler, before this runs.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.processDocuments(
            view, handler,
            activity, activity.pdfName, activity.documents
        )
    }
}
