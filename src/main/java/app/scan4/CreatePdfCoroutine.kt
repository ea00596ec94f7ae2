package app.scan4

import android.view.View
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity
import androidx.appcompat.app.AlertDialog as AlertDialogHandle

class CreatePdfCoroutine(
    private val activity: BatchDocActivity,
    private val handler: AlertDialogHandle, private val view: View) {

    /**
     * pdfName and documents are read from the activity when this runs, not at construction.
     */
    suspend fun createPdf() {
        BatchDocActivity.processDocuments(
            view, handler,
            activity, activity.pdfName, activity.documents
        )
    }
}
