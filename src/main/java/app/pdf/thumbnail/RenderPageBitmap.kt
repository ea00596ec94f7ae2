/*
 * Renders one PDF page with PdfiumCore and puts the bitmap in a row's thumbnail. The file is
 * opened, rendered and closed on whatever dispatcher runs the coroutine, and only the view update
 * moves to the main dispatcher. RenderPageBitmap captures the adapter, item and holder, so the
 * render can be launched as a suspend lambda.
 */
package app.pdf.thumbnail

import android.graphics.Bitmap
import android.net.Uri
import app.imagelist.ImageListAdapter
import app.split.PageItem
import app.pdf.thumbnail.PageSelectViewHolder
import com.garvatro.android.pdfreader.pdfium.PdfiumCore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun renderPageBitmap(
    owner: ImageListAdapter,
    item: PageItem,
    holder: PageSelectViewHolder,
) {
    val ctx = owner.context
    val uri = owner.source as Uri
    // Page numbers start at 1 and PdfiumCore indexes from 0, so page 1 is index 0.
    val pageIdx = item.pageNumber - 1

    val renderer = PdfiumCore(ctx)

    // Renders the whole page at its native size; any failure yields no bitmap.
    val bmp = try {
        // If openFileDescriptor returns null, the whole expression is null, and use closes the
        // descriptor once rendering ends.
        ctx.contentResolver.openFileDescriptor(uri, "r")?.use { fd ->
            val pdf = renderer.newDocument(fd, null)
            try {
            renderer.openPage(pdf, pageIdx)

            val w = renderer.getPageWidthPoint(pdf, pageIdx)
            val h = renderer.getPageHeightPoint(pdf, pageIdx)

            // Page size in points is used directly as pixels, so a 612 × 792 point page gives a
            // 612 × 792 bitmap.
            val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            renderer.renderPage(pdf, out, pageIdx, 0, 0, w, h, false)
            out
            } finally {
                // The document is closed even when opening or rendering the page throws.
                renderer.closeDocument(pdf)
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }

    // The view is touched only on the main dispatcher, and a null bmp from any failure is still
    // passed to setImageBitmap.
    withContext(Dispatchers.Main) {
        holder.thumbnail.setImageBitmap(bmp)
    }
}

/** The coroutine that the page list launches for a row: renders its page into the row's thumbnail. */
class RenderPageBitmap(
    private val owner: ImageListAdapter,
    private val item: PageItem,
    private val holder: PageSelectViewHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = renderPageBitmap(owner, item, holder)
}
