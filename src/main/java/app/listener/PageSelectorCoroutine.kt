/*
 * Counts the pages of the activity's selected PDF and, unless the count is -1, shows a
 * PdfPageDialog carrying that Uri under "pdf_uri_key".
 */
package app.listener

import android.os.Bundle
import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity

suspend fun PageSelectorCoroutine(activity: CameraActivity){
    val pageCount = activity.countPdfPages(activity.selectedPdfUri)
    if (pageCount != -1) {
        val bundle = Bundle().apply { putParcelable("pdf_uri_key", activity.selectedPdfUri) }
        val dialog =
            PdfPageDialog().apply { arguments = bundle }
        dialog.show(activity.supportFragmentManager, "pdf_page_selector_dialog")
    }

}
