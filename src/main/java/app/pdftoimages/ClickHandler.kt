/*
 * Routes each click of the PDF-to-images screen by the kind fixed at construction, storing the
 * chosen mode or quality on the activity and letting it restyle the tapped tab. A convert click
 * opens a non-cancellable dialog and works on an IO coroutine. Image extraction is handed to the
 * activity's convertPdf. Page rendering happens here with PDFBox: each page is saved through the
 * activity, and progress and results are reported back on the main thread.
 */
package app.pdftoimages

import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.pdftools.pdfToImages.PdfToImagesActivity
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pdftoimages.ConversionMode
import pdftoimages.QualityLevel

/**
 * The PDF-to-images screen's clicks, by kind: 0 and 7 pick a PDF, 1 converts, 2 and 3 choose page
 * images or the images the pages hold, 4 to 6 the quality (low, normal, high).
 */
class ClickHandler(val activity: PdfToImagesActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind not listed, including 6, falls to the else branch and selects high quality.
        when (kind) {
            0, 7 -> activity.pickerLauncher.launch(activity.getString(R.string.mime_pdf_file))
            1 -> convert()
            2 -> {
                activity.conversionMode = ConversionMode.PAGE_TO_JPG
                // The tapped view must be a RelativeLayout here, and a LinearLayout for the
                // quality choices, or the cast throws ClassCastException.
                activity.selectTab(view as RelativeLayout)
            }
            3 -> {
                activity.conversionMode = ConversionMode.EXTRACT_IMAGES
                activity.selectTab(view as RelativeLayout)
            }
            4 -> selectQuality(QualityLevel.Low, view)
            5 -> selectQuality(QualityLevel.Medium, view)
            else -> selectQuality(QualityLevel.High, view)
        }
    }

    private fun selectQuality(level: QualityLevel, view: View) {
        activity.qualityLevel = level
        activity.selectQuality(view as LinearLayout)
    }

    /** Shows the page counter in a dialog and converts the picked PDF off the main thread. */
    private fun convert() {
        // Without a picked PDF the click does nothing and no dialog is shown.
        val uri = activity.pdfUri ?: return
        val counter = TextView(activity)
        activity.pageCounter = counter
        // The dialog is kept on the activity so the catch below can dismiss it. Since it is not
        // cancellable, it stays open until dismissed in code.
        activity.progressDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.please_wait)
            .setView(counter)
            .setCancelable(false)
            .show()
        // The work runs on the IO pool, and every UI change inside it goes through
        // withContext(Dispatchers.Main).
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (activity.conversionMode == ConversionMode.EXTRACT_IMAGES) {
                    activity.convertPdf(uri)
                } else {
                    renderPages(uri)
                }
            } catch (e: Exception) {
                // A failure from either branch only closes the dialog; nothing else is shown.
                withContext(Dispatchers.Main) { activity.progressDialog?.dismiss() }
            }
        }
    }

    /** Each page becomes one image, rendered at 72 dpi times the quality's scale. */
    private suspend fun renderPages(uri: Uri) {
        // PDFBox for Android needs its resources initialised before a document is loaded.
        PDFBoxResourceLoader.init(activity.applicationContext)
        val savedUris = ArrayList<Uri>()
        // Scale 1 is 72 dpi, so Medium renders at 144 dpi and High at 216 dpi; a 612-point-wide
        // page becomes 1224 pixels wide at Medium.
        val scale = when (activity.qualityLevel) {
            QualityLevel.Low -> 1f
            QualityLevel.Medium -> 2f
            QualityLevel.High -> 3f
        }
        // If the stream cannot be opened (null), no pages are rendered and showResults still gets
        // the empty list. use closes the stream and the document even when rendering throws.
        activity.contentResolver.openInputStream(uri)?.use { input ->
            PDDocument.load(input).use { document ->
                val renderer = PDFRenderer(document)
                val pageCount = document.numberOfPages
                for (page in 0 until pageCount) {
                    val bitmap = renderer.renderImage(page, scale)
                    // File names count from 1, so page index 0 is saved as page1.
                    savedUris.add(activity.saveImage("page${page + 1}", bitmap))
                    withContext(Dispatchers.Main) {
                        // After the third of ten pages, the counter is told (3, 10).
                        activity.updatePageCounter(page + 1, pageCount)
                    }
                }
            }
        }
        withContext(Dispatchers.Main) {
            activity.showResults(savedUris)
        }
    }
}
