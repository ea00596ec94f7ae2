/*
 * Writes a captured camera picture to disk and records it as a page, then fills the result Intent
 * for the caller. It works out three target files, opens a stream on each on the IO dispatcher,
 * writes and closes them, then updates the database and sets the intent extras. Any exception is
 * logged and reported, the streams opened so far are closed, and Unit is returned instead of the
 * intent.
 */
package app.scan4

import android.content.Intent
import android.net.Uri
import com.otaliastudios.cameraview.PictureResult
import app.storage.AppDatabaseProvider
import app.documents.Document
import app.documents.Page
import app.scan.SignatureImageUtils
import app.support.DataHolder
import app.util.FileNameFactory
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ScanResultSaver(
    private val captureData: PictureResult,
    private val activity: DocumentScanActivity,
    private val intent: Intent
)
{
    suspend fun save(): Any?
    {
        val imageBytes = captureData.data
        val doc = activity.externalCacheDir
        // For a new document the original image goes to the document's default image path.
        // Otherwise it gets a fresh name in the external cache directory.
        var file = when
        {
            activity.isNewDocument ->
            {
                val documentDao = activity.database.documentDao()
                val dataHolder = documentDao as DataHolder
                val document = dataHolder.loadDocument(activity.documentId) as Document
                File(document.defaultImageUri)
            }

            else ->
            {
                File(doc, FileNameFactory.makeName(System.currentTimeMillis(), "1.jpg"))
            }
        }
        // The second and third files always start in the cache directory, with the suffixes
        // "2.jpg" and "3.jpg".
        var file2 =
            File(doc, FileNameFactory.makeName(System.currentTimeMillis(), "2.jpg"))
        var file3 =
            File(doc, FileNameFactory.makeName(System.currentTimeMillis(), "3.jpg"))
        // In edit mode an existing page overrides all three paths, so its files are overwritten in
        // place. If no matching page is found, the paths chosen above are kept.
        if (activity.isEditMode)
        {
            val pageDao = activity.database.pageDao()
            val findPage = pageDao.findPage(activity.pageId, activity.documentId)
            if (findPage != null)
            {
                file = File(findPage.originalImageUri)
                file2 = File(findPage.croppedImageUri)
                file3 = File(findPage.filteredImageUri)
            }
        }
        // Collects each stream as soon as it opens, so the catch block can close exactly the ones
        // that exist when a later step fails.
        val openedStreams = ArrayList<java.io.Closeable>()
        try
        {
            val outputStream = withContext(Dispatchers.IO) {
                val fileOutputStream = FileStreamOpener(file).open()
                (fileOutputStream as? java.io.Closeable)?.let { openedStreams.add(it) }
                fileOutputStream
            }
            val fileOutputStream2 = withContext(Dispatchers.IO) {
                val fileOutputStream2 = FileOutputStreamOpener(kotlin.jvm.internal.Ref.ObjectRef<File?>().also { it.element = file2 }).invoke(this)
                (fileOutputStream2 as? java.io.Closeable)?.let { openedStreams.add(it) }
                fileOutputStream2
            }
            val fileOutputStream3 = withContext(Dispatchers.IO) {
                val fileOutputStream3 = FileOutputStreamOpenerAlt(kotlin.jvm.internal.Ref.ObjectRef<File?>().also { it.element = file3 }).invoke(this)
                (fileOutputStream3 as? java.io.Closeable)?.let { openedStreams.add(it) }
                fileOutputStream3
            }
            withContext(Dispatchers.IO) {
                (WriteBytesToStreams(outputStream, imageBytes, fileOutputStream2, fileOutputStream3, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?).invoke(this)
                Unit
            }
            // The streams are closed here before saveBitmapToFile is called with the same original
            // file.
            withContext(Dispatchers.IO) {
                (CloseThreeStreamsJob(outputStream, fileOutputStream2, fileOutputStream3, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?).invoke(this)
                Unit
            }
            val bitmap = DocumentScanActivity.saveBitmapToFile(file, imageBytes)
            // The decoded bitmap is kept in a static field on SignatureImageUtils, where other
            // code can read it after this method returns.
            SignatureImageUtils.lastBitmap = bitmap
            // With FLAG_ACTIVITY_FORWARD_RESULT, the activity started with this intent sends its
            // result back to whoever started the scan activity.
            intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            val fromFile = Uri.fromFile(file)
            val instance = AppDatabaseProvider.getInstance(activity)
            if (activity.isNewDocument)
            {
                val dataHolder = instance.documentDao() as DataHolder
                // Only a new document gets this transaction, which is passed its id and the
                // current scan mode.
                dataHolder.runInTransaction(activity.documentId, DocumentScanActivity.scanMode)
            }
            when
            {
                activity.isEditMode ->
                {
                    intent.putExtra("key_page_id", activity.pageId)
                }

                else ->
                {
                    // The new page is stored with an id argument of 0. The id sent back is the
                    // value insert returns, narrowed from Long to Int.
                    intent.putExtra(
                        "key_page_id",
                        instance.pageDao().insert(
                            Page(
                                0,
                                file.path,
                                file2.path,
                                file3.path,
                                activity.documentId,
                                activity.pageNumber
                            )
                        ).toInt()
                    )
                }
            }
            intent.data = fromFile
            if (activity.isEditMode)
            {
                intent.putExtra("edit_document", true)
            }
            intent.putExtra("key_document_id", activity.documentId)
            // On success the method returns the filled intent, with the original image's absolute
            // path under "path".
            return intent.putExtra("path", file.absolutePath)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            // Each close is wrapped in runCatching, so one failing close does not stop the others.
            openedStreams.forEach { runCatching { it.close() } }
        }
        // Callers can tell failure apart from success because this path returns Unit rather than
        // an Intent.
        return Unit
    }
}
