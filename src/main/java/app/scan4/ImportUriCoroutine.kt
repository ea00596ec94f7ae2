package app.scan4

import android.net.Uri
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity

/**
 * Passes the activity both as the receiver and as the first argument.
 */
suspend fun importUri(activity: DocumentScanActivity, uri: Uri) {
    activity.importPdf(activity, uri)
}

/** importUri as the coroutine block that a Java launcher builds (the continuation is the launcher's own). */
class ImportUriCoroutine(
    private val activity: DocumentScanActivity,
    private val uri: Uri,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = importUri(activity, uri)
}
