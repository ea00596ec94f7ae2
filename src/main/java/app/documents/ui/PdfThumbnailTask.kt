/*
 * Renders a small thumbnail of a PDF's first page for a list row. The placeholder step and the
 * final load step run on the main dispatcher, while opening and rendering run in the caller's
 * context. Any exception after the placeholder step is caught and dropped, so no ThumbnailLoadTask
 * runs then.
 */
package app.documents.ui

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class PdfThumbnailTask(private val file: File, private val holder: FileViewHolder, private val adapter: DocumentListAdapter) {

    suspend fun execute() {
        withContext(Dispatchers.Main) { ThumbnailPlaceholderTask(holder, null).invokeSuspend(Unit) }
        try {
            val fileDescriptor = ParcelFileDescriptor.open(file, 268435456)
            val pdfRenderer = try {
                PdfRenderer(fileDescriptor)
            } catch (e: Exception) {
                // The descriptor is closed here only if the renderer constructor fails, and once
                // the renderer is built only the renderer is closed.
                fileDescriptor.close()
                throw e
            }
            val createBitmap = try {
                pdfRenderer.pageCount
                val openPage = pdfRenderer.openPage(0)
                try {
                    // The first page is scaled so that its longer side is 100 px
                    val ratio = openPage.width.toFloat() / openPage.height
                    var width = 100
                    val height: Int
                    // Example: a 612x792 page gives a ratio of 0.77, so 77x100, and 800x600 gives
                    // 100x75. A square page falls to the else branch and gets 100x100.
                    if (ratio > 1.0f) {
                        height = (100 / ratio).toInt()
                    } else {
                        width = (100 * ratio).toInt()
                        height = 100
                    }
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
                    openPage.render(bitmap, null, null, 1)
                    bitmap
                } finally {
                    // The page is closed in the inner finally, before the outer finally closes the
                    // renderer.
                    openPage.close()
                }
            } finally {
                pdfRenderer.close()
            }
            withContext(Dispatchers.Main) { ThumbnailLoadTask(adapter, holder, createBitmap, null).invokeSuspend(Unit) }
        } catch (e: Exception) {
        }
    }
}
