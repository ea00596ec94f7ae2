/*
 * Writes a page's 1-based position within the page list into the root view's progress text and
 * makes that text visible.
 */
package app.scan4

import android.view.View
import android.widget.TextView
import app.documents.Page
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity

class ProgressUpdateTask(
    private val pages: ArrayList<Page>,
    private val page: Page,
    private val activity: BatchDocActivity,
    private val rootView: View
) {

    suspend fun run() {

        // indexOf gives -1 for a page not in the list, so the position then reads 0; the third of
        // five pages reads Processed 3 of 5.
        val currentIndex = pages.indexOf(page) + 1

        val progressText =
            "Processed $currentIndex of ${pages.size}"

        rootView.findViewById<TextView>(
            R.id.progressText
        ).let {
            it.text = progressText
            it.visibility = View.VISIBLE
        }
    }

}
