/*
 * Deletes one page row by its pageId, as a block a coroutine launcher can run. The constructor
 * that takes a continuation ignores it and builds the same object.
 */
package app.scan4

import app.storage.AppDatabaseProvider
import app.documents.Page
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.PageSliderActivity

class PageDeleter(
    private val activity: PageSliderActivity,
    private val page: Page
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit
{
    /** The form a coroutine launcher builds (the continuation is the launcher's own). */
    constructor(activity: PageSliderActivity, page: Page, continuation: kotlin.coroutines.Continuation<*>?) : this(activity, page)

    // Delegates to removePage, so other suspend code can also call the deletion directly without a
    // scope.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = removePage()

    suspend fun removePage()
    {
        AppDatabaseProvider.getInstance(activity).pageDao().delete(page.pageId)
    }
}
