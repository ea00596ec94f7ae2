/*
 * Builds a PDF from the activity's scanned pages and then opens it in the PDF viewer. invoke
 * prepares the output file in the app's root directory and creates an iText writer with a
 * page-number handler. It then adds each page's filtered image, scaled and centred on an A4 page,
 * and reports progress after each page. After the document is closed it dismisses the dialog and
 * starts PDFViewActivity with the file's Uri. activity.path is set before writing and is read back
 * afterwards to build that Uri.
 */
package app.scan4

import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity
import app.documents.Page
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File

class BatchPdfBuilder(
    private val view: View,
    private val callback: androidx.appcompat.app.AlertDialog,
    private val activity: BatchDocActivity,
    private val pdfName: String,
    private val images: ArrayList<Page>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Any exception ends the export early: the dialog is dismissed and the viewer does not
     * open.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val document = Document()
        // Declared outside the try so the catch can close the stream if a later step throws.
        var output: java.io.FileOutputStream? = null
        // Stays null until an output path is chosen, so an early failure deletes nothing.
        var partialFile: File? = null
        try {
            val file = File("${DigitalSignatureApp.getRootDirPath()}/")
            if (!file.exists()) {
                file.mkdirs()
            }
            val pdfFile = File(file, "$pdfName.pdf")
            // If this delete fails, FileOutputStream still truncates the old file when it opens
            // it.
            if (pdfFile.exists()) {
                pdfFile.delete()
            }
            activity.path = pdfFile.absolutePath
            partialFile = pdfFile
            // The stream is opened on the IO dispatcher, and `also` stores it in output before
            // getInstance runs, so the catch can close it even if the writer fails.
            val writer = withContext(Dispatchers.IO) {
                com.itextpdf.text.pdf.PdfWriter.getInstance(document, java.io.FileOutputStream(pdfFile).also { output = it })
            }
            writer.setPageEvent(PdfPageNumberHandler())
            document.open()
            document.addCreationDate()
            val title = activity.resources.getString(R.string.appname)
            document.addAuthor(title)
            document.addCreator(title)
            for (page in images) {
                // The size is set before newPage because iText applies a page size to the page
                // that starts next.
                val size = PageSize.A4
                document.setPageSize(size)
                document.newPage()
                val byteArrayOutputStream = ByteArrayOutputStream()
                // decodeFile returns null for a missing or unreadable file; the resulting
                // exception goes to the catch. Re-encoding as JPEG at quality 100 gives bytes that
                // Image.getInstance accepts.
                BitmapFactory.decodeFile(page.filteredImageUri)
                    .compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                val imageElement = Image.getInstance(byteArrayOutputStream.toByteArray())
                // Scaling keeps the aspect ratio. On A4 (595×842 pt), a 1000×2000 image scales by
                // 0.421 to 421×842, so x = (595−421)/2 = 87 and y = 0.
                imageElement.scaleToFit(size.width, size.height)
                // Center the scaled image on the page.
                val x = (size.width - imageElement.scaledWidth) / 2.0f
                val y = (size.height - imageElement.scaledHeight) / 2.0f
                imageElement.setAbsolutePosition(x, y)
                document.add(imageElement)
                // Progress is reported once per page, after that page is added, on the thread of the dialog's views.
                withContext(Dispatchers.Main) {
                    ProgressUpdateTask(images, page, activity, view).run()
                }
            }
            // The PDF is finalised here, before the viewer is given the file.
            document.close()
            withContext(Dispatchers.Default) {
                (DismissDialogJob(callback, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
            }
            // This replaces the activity's own intent with the viewer intent.
            activity.intent = Intent(activity, PDFViewActivity::class.java)
            activity.intent.putExtra("external_document_request_uri", Uri.fromFile(File(activity.path)))
            activity.intent.putExtra("DisplayButtonsOnStart", false)
            activity.startActivity(activity.intent)
            activity.finish()
        } catch (e: Exception) {
            // A failed export is closed, its partial file is removed and the user is told.
            runCatching { document.close() }
            runCatching { output?.close() }
            partialFile?.delete()
            withContext(Dispatchers.Main) {
                callback.dismiss()
                Toast.makeText(activity, "PDF export failed", Toast.LENGTH_LONG).show()
            }
        }
    }
}
