/*
 * Looks up the page record for the activity's page and document IDs. Passes its filtered-image URI
 * and the activity's original bitmap to saveFilteredBitmap and leaves the activity open. A wrapper
 * class exposes it as a coroutine block.
 */
package app.scan4

import app.storage.AppDatabaseProvider
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.ApplyFilterActivity

suspend fun applyFilterToPage(activity: ApplyFilterActivity) {
    activity.let { filterActivity ->
        val dbInstance = AppDatabaseProvider.getInstance(filterActivity)
        val page = dbInstance.pageDao().findPage(
            filterActivity.pageId,
            filterActivity.documentId
        )
        // A missing page or an unset bitmap throws NullPointerException here.
        ApplyFilterActivity.saveFilteredBitmap(
            filterActivity,
            page!!.filteredImageUri,
            filterActivity.originalBitmap!!
        )
    }
}

/** applyFilterToPage as the coroutine block that a Java launcher builds (the continuation is the launcher's own). */
class ApplyFilterToPageCoroutine(
    private val activity: ApplyFilterActivity,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = applyFilterToPage(activity)
}
