package app.scan4

import app.storage.AppDatabaseProvider
import app.documents.Page
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.PageSliderActivity

class PageRemover(
    private val activity: PageSliderActivity,
    private val page: Page
) {
    /**
     * Removes the row matching pageId; the rest of the Page object is not used.
     */
    suspend fun removePage() {
        AppDatabaseProvider.getInstance(activity).pageDao().delete(page.pageId)
    }
}
