package app.pdf.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import app.model.PageRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadImageIntoView(
    imageView: ImageView?,
    source: PdfThumbnailViewHolder,
    context: Context,
    uri: Uri,
    content: PageRange,
) {
    // The preview task runs on the IO dispatcher, and the view is set after withContext returns to
    // the caller's context.
    val result = withContext(Dispatchers.IO) {
        // A non-Bitmap result throws ClassCastException. A null result clears the image, and a
        // null imageView skips the update.
        PdfPreviewTask(source, context, uri, content, null).invokeSuspend(Unit)
    } as Bitmap?

    imageView?.setImageBitmap(result)
}
