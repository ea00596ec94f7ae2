/*
 * Saves the current page's filtered bitmap as the finish variant does, then picks the next screen
 * from the document's highest stored page number. With 1 it opens DocumentScanActivity for page 2.
 * With 2 it stores the bitmap in a static field and opens ZenriLinActivity. Any other number
 * leaves this activity open. Both branches forward this activity's pending result and then finish
 * it.
 */
package app.scan4

import android.content.Intent
import app.storage.AppDatabaseProvider
import app.scan.SignatureImageUtils
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.ApplyFilterActivity
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.idcard.ZenriLinActivity

suspend fun applyFilterThenOpen(activity: ApplyFilterActivity) {
    activity.let { filterActivity ->
        val dbInstance = AppDatabaseProvider.getInstance(filterActivity)
        val page = dbInstance.pageDao().findPage(filterActivity.pageId, filterActivity.documentId)
        val outputUri = page!!.filteredImageUri
        ApplyFilterActivity.saveFilteredBitmap(
            filterActivity,
            outputUri,
            filterActivity.originalBitmap!!
        )
        val sessionStore = AppDatabaseProvider.getInstance(filterActivity).session()
        val count = sessionStore.queryMaxPageNumber(filterActivity.documentId)
        // A document with no stored page number yields null and is treated as page 1; for example,
        // a maximum of 1 sends key_page_number 2 to the next scan.
        val currentPageNumber = count ?: 1
        if (currentPageNumber == 1) {
            val nextIntent = Intent(filterActivity, DocumentScanActivity::class.java)
            nextIntent.putExtra("key_page_number", currentPageNumber + 1)
            nextIntent.putExtra("key_page_id", filterActivity.pageId)
            nextIntent.putExtra("key_document_id", filterActivity.documentId)
            // FLAG_ACTIVITY_FORWARD_RESULT hands the result this activity owes its caller to the
            // new activity, which is why finish follows directly.
            nextIntent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            filterActivity.startActivity(nextIntent)
            filterActivity.finish()
        } else if (currentPageNumber == 2) {
            // The bitmap travels through this static field instead of an Intent extra, so it must
            // be set before the activity starts.
            SignatureImageUtils.lastBitmap = filterActivity.originalBitmap!!
            val idCardIntent = Intent(filterActivity, ZenriLinActivity::class.java)
            idCardIntent.putExtra("key_document_id", filterActivity.documentId)
            idCardIntent.putExtra("key_page_id", filterActivity.pageId)
            idCardIntent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            filterActivity.startActivity(idCardIntent)
            filterActivity.finish()
        }
        return
    }
}

/** applyFilterThenOpen as the coroutine block that a Java launcher builds (the continuation is the launcher's own). */
class ApplyFilterThenOpenCoroutine(
    private val activity: ApplyFilterActivity,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = applyFilterThenOpen(activity)
}
