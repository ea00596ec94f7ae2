/*
 * Starts batch processing by passing the activity's pdfName and documents, together with the given
 * view and dialog, to processDocuments.
 */
package app.scan4

import android.view.View
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity

class BatchPdfLauncher(
    private val activity: BatchDocActivity,
    private val callback: androidx.appcompat.app.AlertDialog,
    private val view: View
) {
    suspend fun launch() {
        activity.processDocuments(view, callback, activity, activity.pdfName, activity.documents)
    }
}
