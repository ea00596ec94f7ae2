/*
 * Copies a scanned image from a content Uri into three image files (original, cropped and
 * filtered), records them in the database and returns the filled result Intent. The files depend
 * on the activity's flags: isNewDocument takes the original from the stored document's default
 * image, and isEditMode reuses the retaken page's files. Otherwise new files are named in the
 * external cache directory. On any exception the opened streams are closed, the error goes to
 * Crashlytics and Unit is returned instead of the Intent.
 */
package app.scan4

import android.content.Intent
import android.net.Uri
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.storage.AppDatabaseProvider
import app.documents.Page
import app.util.FileNameFactory
import java.io.File
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveScanResultCoroutine(
    private val activity: DocumentScanActivity,
    private val uri: Uri,
    private val intent: Intent) {

    /**
     * Returns either the Intent or Unit, so callers must check the type of the result.
     */
    suspend fun saveScanResult(): Any {
        // Cache directory for the image files
        val fileDir = activity.externalCacheDir

        var fileOriginal = if (activity.isNewDocument) {
            //Getting document and its default image
            val dao = activity.database.documentDao()
            // A missing document makes the !! throw here, before the try block, so the catch below
            // does not handle it.
            val loadedDocument = dao.loadDocument(activity.documentId)
            File(loadedDocument!!.defaultImageUri)
        } else {
            // New file in the cache directory
            File(fileDir, FileNameFactory.create(System.currentTimeMillis(), ".jpg"))
        }

        var fileCropped: File
        var fileFiltered: File

        //Always creating new files for cropped and filtered images
        fileCropped = File(fileDir, FileNameFactory.create(System.currentTimeMillis(), ".jpg"))
        fileFiltered = File(fileDir, FileNameFactory.create(System.currentTimeMillis(), ".jpg"))

        // When retaking a page, its existing files are reused
        if (activity.isEditMode) {
            val database = activity.database
            val page = database.pageDao().findPage(activity.pageId, activity.documentId)
            // If the page is not found, the files chosen above are kept and written to.
            if (page != null) {
                fileOriginal = File(page.originalImageUri)
                fileCropped = File(page.croppedImageUri)
                fileFiltered = File(page.filteredImageUri)
            }
        }

        val finalFileOriginal = fileOriginal
        val finalFileCropped = fileCropped
        val finalFileFiltered = fileFiltered

        val inputStream = activity.contentResolver.openInputStream(uri)
        // Holds each stream as it opens, so the catch block can close the ones created before a
        // failure.
        val openedStreams = mutableListOf<OutputStream>()
        try {
            val pdfVersion = withContext(Dispatchers.IO) {
                finalFileOriginal.outputStream().also { openedStreams.add(it) }
            }
            val croppedVersion = withContext(Dispatchers.IO) {
                finalFileCropped.outputStream().also { openedStreams.add(it) }
            }
            val imageVersion = withContext(Dispatchers.IO) {
                finalFileFiltered.outputStream().also { openedStreams.add(it) }
            }

            // Writes the scanned image into all three files
            withContext(Dispatchers.IO) {
                // The whole image is read into memory once and written unchanged to all three
                // files; a null input stream leaves the three files empty.
                val bytes = inputStream?.use { it.readBytes() }
                if (bytes != null) {
                    pdfVersion.write(bytes)
                    croppedVersion.write(bytes)
                    imageVersion.write(bytes)
                }
            }
            withContext(Dispatchers.IO) {
                pdfVersion.close()
                croppedVersion.close()
                imageVersion.close()
            }

            intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            val uri = Uri.fromFile(finalFileOriginal)
            //Creating db record
            val database = AppDatabaseProvider.getDatabase(activity)

            if (activity.isNewDocument) {
                database.documentDao().runInTransaction(activity.documentId, DocumentScanActivity.scanMode)
            }

            if (activity.isEditMode) {
                // If edit mode then some page is being retaken
                intent.putExtra("key_page_id", activity.pageId)
            } else {
                // Id 0 is passed for the new row; the returned Long id is narrowed to Int to match
                // the Int pageId sent in edit mode.
                val pageId = database.pageDao().insertPage(
                    Page(
                        0,
                        finalFileOriginal.path,
                        finalFileCropped.path,
                        finalFileFiltered.path,
                        activity.documentId, activity.pageNumber))
                intent.putExtra("key_page_id", pageId.toInt())
            }
            intent.data = uri

            if (activity.isEditMode) {
                intent.putExtra("edit_document", true)
            }

            intent.putExtra("key_document_id", activity.documentId)
            // putExtra returns the same Intent, so the filled Intent is the result.
            return intent.putExtra("path", finalFileOriginal.absolutePath)
        } catch (e: Exception) {
            // On success, use has already closed the input stream; here it is closed in case the
            // failure came before it was read.
            runCatching { inputStream?.close() }
            openedStreams.forEach { runCatching { it.close() } }
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return Unit
    }
}
