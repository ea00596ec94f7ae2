package app.pdf2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import app.imageutil2.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pdfdoc.PdfDocument2
import pdfio.LoadOptions
import pdfrender.PageRenderer

class PdfPagesLoader(
    private val appContext: Context,
    private val uri: Uri,
    private val source: ImageUtils,
    private val password: String?
) {

    /**
     * If the stream cannot be opened, no pages are rendered, but an empty list is still saved and
     * shown.
     */
    suspend fun loadPages() {
        val bitmaps = mutableListOf<Bitmap>()

        appContext.contentResolver.openInputStream(uri)?.use { stream ->
            val doc = if (!password.isNullOrEmpty()) {
                PdfDocument2.loadWithPassword(stream, password, LoadOptions())
            } else {
                PdfDocument2.load(stream)
            }
            // The document is closed before the bitmaps are saved. Every page stays in memory
            // until then.
            doc.use {
                val renderer = PageRenderer(it)
                // 250 / 60 ≈ 4.17 render scale.
                val scale = 250f / 60f

                for (pageIndex in 0 until it.pageCount()) {
                    val b = renderer.renderPage(pageIndex, scale, 3)
                    // Each page is copied into its own ARGB_8888 bitmap before being kept.
                    val copy = Bitmap.createBitmap(b.width, b.height, Bitmap.Config.ARGB_8888)
                    Canvas(copy).drawBitmap(b, 0f, 0f, null)
                    bitmaps.add(copy)
                }
            }
        }

        val cacheUris = ImageUtils.saveBitmapsAsUris(source, appContext, bitmaps)

        // The view is created on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            ElementView(appContext, cacheUris)
        }
    }
}
