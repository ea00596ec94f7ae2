/*
 * Looks up the page record for the activity's page and document IDs. Passes that page's
 * filtered-image URI and the activity's original bitmap to saveFilteredBitmap, then finishes the
 * activity with RESULT_OK. A wrapper class exposes the routine as a coroutine block.
 */
package app.scan4

import android.app.Activity
import app.storage.AppDatabaseProvider
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.ApplyFilterActivity

suspend fun applyFilterThenFinish(activity: ApplyFilterActivity) {
    activity.let { filterActivity ->
        val dbInstance = AppDatabaseProvider.getInstance(filterActivity)
        val page = dbInstance.pageDao().findPage(filterActivity.pageId, filterActivity.documentId)
        // The !! operators throw NullPointerException if no page matches or the bitmap is unset,
        // so the result and finish below are then skipped.
        ApplyFilterActivity.saveFilteredBitmap(
            filterActivity,
            page!!.filteredImageUri,
            filterActivity.originalBitmap!!
        )
        filterActivity.setResult(Activity.RESULT_OK)
        filterActivity.finish()
    }
}

/** applyFilterThenFinish as the coroutine block that a Java launcher builds (the continuation is the launcher's own). */
class ApplyFilterThenFinishCoroutine(
    private val activity: ApplyFilterActivity,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = applyFilterThenFinish(activity)
}
