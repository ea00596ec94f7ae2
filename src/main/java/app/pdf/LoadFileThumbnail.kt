/*
 * invoke hands the rendering to PdfThumbnailCoroutine on the IO dispatcher and then sets the
 * resulting bitmap on the row's image view.
 */
package app.pdf

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shows a merge-list row's first page, rendered off the main thread. */
class LoadFileThumbnail(
    private val imageView: ImageView?,
    private val holder: PdfItemViewHolder,
    private val context: Context,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends until rendering ends and resumes in the caller's context, so the
        // view is touched there, which is the main thread when launched from it. A null bitmap
        // clears the image, and a null image view makes the call do nothing.
        val bitmap = withContext(Dispatchers.IO) {
            PdfThumbnailCoroutine(context, uri, holder, null).invokeSuspend(Unit)
        } as Bitmap?
        imageView?.setImageBitmap(bitmap)
    }
}
