package app.pdf

import android.content.Context
import android.net.Uri
import android.widget.TextView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fills a merge-list row's detail text with the PDF's page count, read off the main thread. */
class LoadFileDetails(
    private val textView: TextView?,
    private val holder: PdfItemViewHolder,
    private val uri: Uri,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pageCount = withContext(Dispatchers.IO) {
            PdfPageCountCoroutine(context, uri, holder, null).invokeSuspend(Unit)
        } as String?
        textView?.text = pageCount
    }
}
