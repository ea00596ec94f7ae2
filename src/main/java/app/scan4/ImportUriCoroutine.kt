package app.scan4

import android.net.Uri
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity

/**
 * Passes the activity both as the receiver and as the first argument.
 */
suspend fun importUri(activity: DocumentScanActivity, uri: Uri) {
    activity.importPdf(activity, uri)
}
