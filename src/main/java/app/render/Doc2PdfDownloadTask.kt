/*
 * Downloads a document from the url field into the private "docs" directory for Doc2PdfActivity,
 * with the same temp-file-then-rename flow. doInBackground returns null on success or an error
 * text, and each 512-byte chunk may publish a percentage that onProgressUpdate maps onto the bar.
 * On success, onPostExecute marks conversionPending, stores filePath and refreshes the activity if
 * it is resumed; on failure it deletes the temp file. In both cases it then queues a
 * DeleteFileRequest built from an encrypted timestamp. The caller sets url and activity before
 * execute(), and fileName links the background and main-thread steps.
 */
package app.render

import android.os.AsyncTask
import androidx.lifecycle.Lifecycle
import app.result.ResultHandler
import app.consent.DataProcessingPolicy
import app.fonts.MultiCallback
import app.imageutil2.ImageUtils
import colors.ColorUtils
import com.android.volley.toolbox.Volley
import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfActivity
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar

class Doc2PdfDownloadTask : AsyncTask<String?, String?, String?>() {
    @JvmField var url: String = ""
    var fileName: String? = null
    lateinit var activity: Doc2PdfActivity

    override fun onPreExecute() {
        super.onPreExecute()
    }

    /**
     * Downloading file in background thread
     */
    override fun doInBackground(vararg aurl: String?): String? {
        // A thrown exception becomes its toString() as the result. A cancelled task returns null
        // from inside the loop, but AsyncTask then calls onCancelled instead of onPostExecute.
        return try {
            val url = URL(this.url)
            val connection = url.openConnection() as HttpURLConnection
            connection.connect()
            val responseCode = connection.responseCode
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP $responseCode ${connection.responseMessage}"
            }
            // Example: filename="scan.docx"; charset=x becomes scan.docx after the split, the cut
            // at ";" and the quote trim. Headers without "=" fall back to fileNamer.
            fileName = baseFileName(if (connection.getHeaderField("Content-Disposition") != null) {
                val index: Int = connection.getHeaderField("Content-Disposition").indexOf("=")
                if (index != -1) {
                    connection.getHeaderField("Content-Disposition").split("=")
                        .toTypedArray()[1].substringBefore(";").trim().trim('"')
                } else {
                    fileNamer.getFileName(this.url)
                }
            } else {
                fileNamer.getFileName(this.url)
            })
            // A length of -1, meaning unknown, skips all progress updates.
            val lengthOfFile: Int = connection.contentLength
            var total: Long = 0
            // This is a second stream opened on the URL, separate from connection.
            val input: InputStream = BufferedInputStream(url.openStream(), 512)
            val dir: File = activity.getFileStreamPath("docs")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // The temp_ prefix keeps a half-written file from appearing under its final name.
            val output: OutputStream = FileOutputStream(dir.path + "/temp_" + fileName)
            try {
                val data = ByteArray(512)
                var count: Int
                while (input.read(data).also { count = it } != -1) {
                    if (isCancelled) {
                        input.close()
                        return null
                    }
                    total += count.toLong()
                    // publishing the progress....
                    if (lengthOfFile > 0) {
                        // Example: 300 of 1200 bytes gives 25. Computing in Long avoids overflow
                        // for large files.
                        publishProgress("" + (total * 100 / lengthOfFile).toInt())
                    }
                    output.write(data, 0, count)
                }
                // flushing output
                output.flush()
            } finally {
                // closing streams
                output.close()
                input.close()
                connection.disconnect()
            }
            val absolutePath: String = dir.absoluteFile.toString() + "/" + fileName
            val tempPath: String = dir.absoluteFile.toString() + "/temp_" + fileName
            // renameTo's boolean result is not checked, so a failed rename shows up later only
            // through the missing final file.
            if (File(tempPath).exists()) {
                File(tempPath).renameTo(File(absolutePath))
            }
            null
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Updating progress bar
     */
    override fun onProgressUpdate(vararg values: String?) {
        // setting progress percentage
        super.onProgressUpdate(*values)
        // Maps 0..100 onto 50..100 of the bar.
        activity.binding.progressIndicator.progress = 50 + values[0]!!.toInt() / 2
    }

    /**
     * After completing background task
     */
    override fun onPostExecute(path: String?) {
        println("path: $path")
        activity.binding.progressIndicator.progress = 100
        val dir: File = activity.getFileStreamPath("docs")
        val filePath: String = dir.absoluteFile.toString() + "/" + fileName

        // This branch is taken only when there is no error and the final file exists.
        if (ColorUtils.fileExists(filePath) && path == null) {
            activity.conversionPending = true
            activity.filePath = filePath
            // The direct onResume call lets an already-visible activity act on conversionPending
            // immediately.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                activity.onResume()
            }

        } else {
            // A non-null path means an error, so the partial temp file is deleted.
            if (path != null) {
                val tempPath: String = dir.absoluteFile.toString() + "/temp_" + fileName

                if (ColorUtils.fileExists(tempPath)) {
                    File(tempPath).delete()
                }
            }
        }
        // The delete request runs after both outcomes, and the queue stops once a request
        // finishes.
        val queue = Volley.newRequestQueue(activity)
        queue.addRequestFinishedListener<Any> { queue.stop() }
        // The timestamp is encrypted with encSalt and key, and the result is the request URL.
        val requestUrl = DataProcessingPolicy.encryptAes(activity.encSalt, activity.key, SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(
            Calendar.getInstance(
        ).time
        ))
        queue.add(DeleteFileRequest(requestUrl, activity, MultiCallback(activity, 1), ResultHandler(0)))
    }

    /**
     * File.name strips any directory part, so "x/../y.pdf" gives y.pdf. "." and ".." are rejected
     * with an IOException, which becomes an error result.
     */
    private fun baseFileName(name: String?): String {
        val base = File(name.orEmpty()).name
        if (base == "." || base == "..") {
            throw IOException("Invalid file name: $name")
        }
        return base
    }

    companion object {
        @JvmField
        val fileNamer = ImageUtils(13, 0)
    }
}
