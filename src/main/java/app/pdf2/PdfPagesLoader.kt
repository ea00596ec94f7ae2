/*
 * Renders each page of a PDF read from a content URI into a bitmap, saves the bitmaps through
 * ImageUtils as cache URIs and then shares those URIs from the main thread. The document is opened
 * with the password only when one is non-empty, pages are rendered in order at a fixed scale, and
 * the share starts only after saving finishes.
 */
package app.pdf2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import app.imageutil2.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.rendering.PDFRenderer
import com.tom_roush.pdfbox.rendering.ImageType

class PdfPagesLoader(
    private val appContext: Context,
    private val uri: Uri,
    private val source: ImageUtils,
    private val password: String?
) {

    suspend fun loadPages() {
        val bitmaps = ArrayList<Bitmap>()

        // If openInputStream returns null, no page is rendered, but an empty list still goes on to
        // saving and sharing.
        appContext.contentResolver.openInputStream(uri)?.use { stream ->
            val doc = if (!password.isNullOrEmpty()) {
                // Password-protected loads buffer only in main memory; without a password the
                // default load is used.
                PDDocument.load(stream, password, MemoryUsageSetting.setupMainMemoryOnly())
            } else {
                PDDocument.load(stream)
            }
            doc.use {
                val renderer = PDFRenderer(it)
                // PDFBox renders at 72 DPI per unit of scale, so 250/60 (about 4.17) gives about
                // 300 DPI: a 612 x 792 point page becomes 2550 x 3300 pixels.
                val scale = 250f / 60f

                for (pageIndex in 0 until it.numberOfPages) {
                    val b = renderer.renderImage(pageIndex, scale, ImageType.ARGB)
                    // Each rendered page is drawn onto a new ARGB_8888 bitmap, and the list keeps
                    // only that copy.
                    val copy = Bitmap.createBitmap(b.width, b.height, Bitmap.Config.ARGB_8888)
                    Canvas(copy).drawBitmap(b, 0f, 0f, null)
                    bitmaps.add(copy)
                }
            }
        }

        val cacheUris = ImageUtils.saveBitmapsAsUris(source, appContext, bitmaps)

        // The page images are shared (chooser) from the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // The share coroutine body is invoked directly with Unit as its result.
            ShareImagesCoroutine(appContext, cacheUris, null).invokeSuspend(Unit)
        }
    }
}
