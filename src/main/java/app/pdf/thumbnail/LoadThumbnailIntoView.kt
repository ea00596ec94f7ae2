/*
 * Produces a thumbnail for a page range with PdfThumbnailTask, running it on the IO dispatcher,
 * and then places the bitmap in the ImageView on the calling context. LoadThumbnailIntoView stores
 * the inputs, so the work can be launched on a row's scope as a suspend lambda.
 */
package app.pdf.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import app.model.PageRange
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadThumbnailIntoView(
    imageView: ImageView?,
    source: PdfThumbnailViewHolder,
    context: Context,
    uri: Uri,
    content: PageRange,
) {
    val bitmap = withContext(Dispatchers.IO) {
        // The cast fails with ClassCastException for any non-null result that is not a Bitmap, and
        // null is handed to setImageBitmap unchanged.
        PdfThumbnailTask(source, context, uri, content, null).invokeSuspend(Unit)
    } as Bitmap?

    imageView?.setImageBitmap(bitmap)
}

/** The coroutine that the page-range list launches on a row's scope for loadThumbnailIntoView. */
class LoadThumbnailIntoView(
    private val imageView: ImageView?,
    private val source: PdfThumbnailViewHolder,
    private val context: Context,
    private val uri: Uri,
    private val content: PageRange,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter and the completion given at construction play no part in the load.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadThumbnailIntoView(imageView, source, context, uri, content)
}
