/*
 * Opens a document given by Uri from the dashboard and routes it to a viewer by MIME type. The
 * type comes from the content resolver for content Uris, or from the Uri's file extension
 * otherwise, and is turned back into an extension that selects one of three paths. PDFs are copied
 * under a unique name into the app's external files directory and opened in PDFViewActivity. Files
 * whose extension contains doc, ppt or xls are copied into the cache directory and opened in
 * DocumentReadActivity. Anything else is tried as an image: it is turned into a one-page PDF,
 * imported into DocumentStore and opened in FASDocumentViewer.
 */
package app.listeners2

import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.MimeTypeMap
import app.storage.AppDatabaseProvider
import app.helpers.AppUtils
import app.imageutil2.ImageUtils
import app.imageutil.MediaUtils
import store.DocumentStore
import R.DispatchRunnable
import com.dranoren.digitalsignaturemaker.Activities.DashboardActivity
import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity
import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.Rectangle
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import com.itextpdf.text.pdf.PdfWriter

/**
 * Keeps only the last path segment, so the result names a file directly inside whatever directory
 * it is joined to. For example, "a/b/report.pdf" gives "report.pdf", while null, "", "." and ".."
 * give fallback.
 */
private fun baseFileName(name: String?, fallback: String): String {
    val base = name?.let { File(it).name }
    return if (base.isNullOrEmpty() || base == "." || base == "..") fallback else base
}

fun openDocumentCoroutine(activity: DashboardActivity, uri: Uri, displayButtons: Boolean = false) {
    val context = OpenRequest(activity, uri, displayButtons)
    val singleton = MimeTypeMap.getSingleton()
    val mimeType: String? = if (context.uri.scheme == "content") {
        context.context.contentResolver.getType(context.uri)
    } else {
        val fileExtensionFromUrl =
            MimeTypeMap.getFileExtensionFromUrl(context.uri.toString())
        if (fileExtensionFromUrl != null) {
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(fileExtensionFromUrl.lowercase(Locale.getDefault()))
        } else {
            null
        }
    }
    val extensionFromMimeType = singleton.getExtensionFromMimeType(mimeType)
    // When the type is unknown, the call ends silently: no viewer is opened and no message is
    // posted.
    if (extensionFromMimeType == null) return else {
        // The match is by substring, so any extension containing "pdf" takes this branch.
        if (extensionFromMimeType.contains("pdf")) {
            val value = context.enabled
            val file: File? = context.context.getExternalFilesDir("")
            var charSequence: CharSequence = "document.pdf"
            try {
                // The provider is queried twice, once to test for null and once to read the value,
                // and baseFileName then reduces that value to a bare file name.
                if (AppDatabaseProvider.queryColumn(context.context, context.uri, "_display_name") != null) {
                    charSequence = baseFileName(
                        AppDatabaseProvider.queryColumn(context.context, context.uri, "_display_name")!!.toString(),
                        "document.pdf"
                    )
                }
            } catch (e: Exception) {
                // keeps the default name
            }
            // Splits the name on ".pdf" and drops the trailing empty parts
            val matcher = Pattern.compile("\\.pdf")
            val matcher2 = matcher.matcher(charSequence)
            // With no match, the whole name is a single part. Otherwise each match closes a part
            // and the text after the last match becomes the final part, so "report.pdf" yields
            // ["report", ""]. The pattern is case-sensitive, so "scan.PDF" is not split.
            val parts: List<String> = if (!matcher2.find()) {
                listOf(charSequence.toString())
            } else {
                val arrayList = ArrayList<String>(10)
                var partStart = 0
                do {
                    arrayList.add(
                        charSequence.subSequence(
                            partStart,
                            matcher2.start()
                        ).toString()
                    )
                    partStart = matcher2.end()
                } while (matcher2.find())
                arrayList.add(charSequence.subSequence(partStart, charSequence.length).toString())
                arrayList
            }
            var plus: List<String> = emptyList()
            if (parts.isNotEmpty()) {
                // Walks back from the end to the last non-empty part and keeps everything up to
                // it; after previous(), nextIndex() is that part's index. So ["report", ""]
                // becomes ["report"], and if every part is empty, as for ".pdf", the list stays
                // empty.
                val listIterator: ListIterator<String> = parts.listIterator(parts.size)
                while (listIterator.hasPrevious()) {
                    if (listIterator.previous().length != 0) {
                        plus = parts.take(listIterator.nextIndex() + 1)
                        break
                    }
                }
            }
            val strArr = plus.toTypedArray()
            // Only the first part is used, so "a.pdf.b" gives "a" and an all-empty name gives
            // "document".
            val str: String = if (strArr.isEmpty()) "document" else {
                strArr[0]
            }
            var str2 = "${str}.pdf"
            // Looks for a free name: "report.pdf" first, then "report0.pdf", "report1.pdf" and so
            // on, so an existing copy is not overwritten.
            var i = 0
            var file2 = File(file, str2)
            while (file2.exists()) {
                str2 = "$str$i.pdf"
                file2 = File(file, str2)
                i++
            }
            val absolutePath: String = file!!.absolutePath
            val x = "$absolutePath/$str2"
            try {
                // A null stream skips the launch with no message. Any exception while copying or
                // starting the viewer is printed and recorded to Crashlytics, and no viewer opens.
                val openInputStream = context.context.contentResolver.openInputStream(context.uri)
                val destinationFile = File(x)
                if (openInputStream != null) {
                    openInputStream.use { input ->
                        FileOutputStream(destinationFile).use { input.copyTo(it) }
                    }
                    val uri = Uri.fromFile(destinationFile)
                    val intent = Intent(
                        context.context,
                        PDFViewActivity::class.java
                    )
                    intent.putExtra("external_document_request_uri", uri)
                    // The viewer receives a file Uri to the copy, not the original Uri, plus the
                    // request's enabled value.
                    intent.putExtra("DisplayButtonsOnStart", value)
                    context.context.startActivity(intent)
                }
            } catch (Exception2: Exception) {
                Exception2.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(Exception2)
            }
        } else if (!extensionFromMimeType.contains("doc")
            && !extensionFromMimeType.contains("docx")
            && !extensionFromMimeType.contains("ppt")
            && !extensionFromMimeType.contains("pptx")
            && !extensionFromMimeType.contains("xls")
            && !extensionFromMimeType.contains("xlsx")
        ) {
            // Reached when the extension contains neither "pdf" nor any office substring; only
            // files that ImageUtils accepts as images are converted.
            if (ImageUtils.isImageFile(context.context, context.uri)) {
                try {
                    // One random UUID names the private PDF and another names the image file; the
                    // imported document gets a third UUID, uuid4, further down.
                    val uuid = UUID.randomUUID().toString()
                    val documentStore = DocumentStore.getInstance(context.context)
                    val str4 = UUID.randomUUID().toString() + ".jpg"
                    val str5 = "$uuid.pdf"
                    val absolutePath2 = context.context.getFileStreamPath(str5).absolutePath
                    var loadedBitmap: Bitmap? = null
                    // A load exception is reported through DispatchRunnable on the main looper but
                    // doesn't end the method; the null check below then also posts message 2 and
                    // returns.
                    try {
                        loadedBitmap =
                            MediaUtils.loadBitmap(context.context, context.uri)
                    } catch (e4: Exception) {
                        Handler(Looper.getMainLooper()).post(DispatchRunnable(20, context, e4))
                    }
                    val file3 =
                        context.context.getFileStreamPath(str4)
                    val bitmap = loadedBitmap
                    if (bitmap == null) {
                        Handler(Looper.getMainLooper()).post(ShowMessageRunnable(context, 2))
                        return
                    }
                    // The bitmap is stored as PNG data in the file named by str4, and the stream
                    // is closed before iText reads that file back by path.
                    FileOutputStream(file3).use {
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            it
                        )
                    }
                    // The page is sized to the bitmap, with pixels taken as points, so each image
                    // becomes one page of its own size.
                    val pageSize =
                        Rectangle(bitmap.width.toFloat(), bitmap.height.toFloat())
                    val document =
                        Document(pageSize)
                    PdfWriter.getInstance(
                        document,
                        FileOutputStream(absolutePath2)
                    )
                    document.open()
                    val imageElement =
                        Image.getInstance(file3.absolutePath)
                    // Only images larger than the page's width or height are fitted to it; smaller ones
                    // keep their pixel size.
                    if (bitmap.width > pageSize.width || bitmap.height > pageSize.height) {
                        imageElement.scaleToFit(pageSize.width, pageSize.height)
                    } else {
                        imageElement.scaleToFit(bitmap.width.toFloat(), bitmap.height.toFloat())
                    }
                    // Centers the image on the page
                    val absoluteX = (pageSize.width - imageElement.scaledWidth) / 2.0f
                    // Each offset splits the spare space evenly. With a width of 1000 and a scaled
                    // width of 800, x is 100; the height works the same way.
                    imageElement.setAbsolutePosition(absoluteX, (pageSize.height - imageElement.scaledHeight) / 2.0f)
                    document.add(imageElement)
                    document.newPage()
                    document.close()
                    val uuid4 = UUID.randomUUID().toString()
                    // The store keeps the PDF under uuid4 with the image file's name as title, and
                    // the viewer gets the same uuid4 and title plus a file Uri to the PDF.
                    documentStore.importDocument(FileInputStream(absolutePath2), uuid4, str4)
                    val intent3 = Intent(
                        context.context,
                        FASDocumentViewer::class.java
                    )
                    intent3.putExtra("document_uuid", uuid4)
                    intent3.putExtra("document_title", str4)
                    intent3.putExtra("document_uri", Uri.fromFile(File(absolutePath2)))
                    context.context.startActivity(intent3)
                } catch (e5: IOException) {
                    e5.printStackTrace()
                } catch (e6: DocumentException) {
                    e6.printStackTrace()
                }
            } else {
                // A file that is not an image gets message 0 on the main looper, and nothing is
                // opened.
                Handler(Looper.getMainLooper()).post(ShowMessageRunnable(context, 0))
            }
        } else {
            // The cache file name defaults to "unknown_file". It is taken from the provider's
            // display name for content Uris, or from the path's last segment for file Uris.
            var value2 = "unknown_file"
            if (context.uri.scheme.equals("content", ignoreCase = true)) {
                var cursor: Cursor? = null
                try {
                    cursor = context.context.contentResolver.query(context.uri, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        value2 = baseFileName(
                            cursor.getString(cursor.getColumnIndexOrThrow("_display_name")),
                            "unknown_file"
                        )
                    }
                } catch (e: Exception) {
                    Log.e(OpenRequest.TAG, "Error getting file name from URI: ", e)
                } finally {
                    cursor?.close()
                }
            } else if (context.uri.scheme.equals("file", ignoreCase = true)) {
                value2 = File(context.uri.path).name
            }
            var openInputStream2: InputStream? = null
            var fileOutputStream: FileOutputStream? = null
            var destinationFile2: File? = null
            // Copies with an 8192-byte buffer into the cache directory under that name, replacing
            // any earlier file with the same name. A null input stream leaves an empty file, and
            // an IOException sets destinationFile2 to null.
            try {
                openInputStream2 = context.context.contentResolver.openInputStream(context.uri)
                destinationFile2 = File(context.context.cacheDir, value2)
                fileOutputStream = FileOutputStream(destinationFile2)
                if (openInputStream2 != null) {
                    openInputStream2.copyTo(fileOutputStream, 8192)
                }
            } catch (e2: IOException) {
                e2.printStackTrace()
                destinationFile2 = null
            } finally {
                try {
                    openInputStream2?.close()
                    fileOutputStream?.close()
                } catch (e3: IOException) {
                    e3.printStackTrace()
                }
            }
            // The reader is started even when copying failed, in which case path and file_name are
            // null.
            val intent2 =
                Intent(
                    context.context,
                    DocumentReadActivity::class.java
                )
            intent2.putExtra("path", destinationFile2?.absolutePath)
            intent2.putExtra("file_name", destinationFile2?.name)
            context.context.startActivity(intent2)
        }
    }
}
