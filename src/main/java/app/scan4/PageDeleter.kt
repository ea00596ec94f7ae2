package app.scan4

import app.storage.AppDatabaseProvider
import app.documents.Page
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.PageSliderActivity

class PageDeleter(
    private val activity: PageSliderActivity,
    private val page: Page
)
{
    /**
     * Deletes by pageId alone; the other fields of the page are ignored.
     */
    suspend fun removePage()
    {
        AppDatabaseProvider.getInstance(activity).pageDao().delete(page.pageId)
    }
}
