/*
 * Receives a loaded document with its pages, stores the page list on the activity and shows it in
 * the activity's recycler view through a PageAdapter tied to the document id.
 */
package app.scan4

import androidx.recyclerview.widget.RecyclerView
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity
import app.documents.DocumentWithPages
import app.documents.Page
import app.gallery.PageAdapter

class BatchPagesLoadedHandler(
    private val activity: BatchDocActivity,
    private val documentId: Long) : (DocumentWithPages?) -> Unit {

    override fun invoke(pages: DocumentWithPages?) {
        val pageAdapter = pages?.let { PageAdapter(activity, it.pages as ArrayList<Page>, documentId) }
        // Sets activity.documents, which CreatePdfCoroutine later reads for the export.
        activity.documents = pages!!.pages as ArrayList<Page>
        (activity.binding.recyclerView as RecyclerView).adapter = pageAdapter
    }
}
