/*
 * Downloads a converted document from the url field into the activity's private "docs" directory
 * on a background thread, then passes the result back to Doc2PdfConverterActivity. doInBackground
 * streams the bytes into a "temp_" file and renames it once the copy is complete. It returns null
 * on success or an error text. onProgressUpdate fills the upper half of the activity's progress
 * bar. onPostExecute queues a DeleteFileRequest and, on success, sets the activity's converted
 * flag and filePath. url and activity must be set before execute(), and fileName carries the name
 * from the background step to the main-thread step.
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
import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfConverterActivity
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

class Doc2PdfConverterDownloadTask : AsyncTask<String?, String?, String?>() {
    @JvmField var url: String = ""
    var fileName: String? = null
    lateinit var activity: Doc2PdfConverterActivity

    override fun onPreExecute() {
        super.onPreExecute()
    }

    /**
     * The vararg argument is ignored and this.url is used instead. Any exception is caught and
     * returned as its toString(), so failures reach onPostExecute as a non-null string, while
     * success returns null.
     */
    override fun doInBackground(vararg aurl: String?): String? {
        return try {
            val url = URL(this.url)
            val connection = url.openConnection() as HttpURLConnection
            connection.connect()

            val responseCode = connection.responseCode
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP $responseCode ${connection.responseMessage}"
            }
            // Example: the header attachment; filename="report.pdf" splits on "=" to
            // "\"report.pdf\"", which is trimmed to report.pdf. Without a header or an "=", the
            // name comes from fileNamer.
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
            // contentLength is -1 when the server sends no length, and in that case no progress is
            // published.
            val lengthOfFile: Int = connection.contentLength
            var total: Long = 0
            // The bytes are read from a new stream opened on the same URL, not from connection's
            // own input stream.
            val input: InputStream = BufferedInputStream(url.openStream(), 512)
            val dir: File = activity.getFileStreamPath("docs")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Writing under a temp_ prefix means the final name appears only after the copy
            // finishes.
            val output: OutputStream = FileOutputStream(dir.path + "/temp_" + fileName)
            try {
                val data = ByteArray(512)
                var count: Int
                while (input.read(data).also { count = it } != -1) {
                    if (isCancelled) {
                        input.close()
                        return null
                    }
                    total += count
                    if (lengthOfFile > 0) {
                        // Example: 256 of 1024 bytes gives 25. total is a Long, so total * 100
                        // cannot overflow Int for large files.
                        publishProgress("" + (total * 100 / lengthOfFile).toInt())
                    }
                    output.write(data, 0, count)
                }

                output.flush()
            } finally {
                output.close()
                input.close()
                connection.disconnect()
            }
            val absolutePath: String = dir.absoluteFile.toString() + "/" + fileName
            val tempPath: String = dir.absoluteFile.toString() + "/temp_" + fileName
            if (File(tempPath).exists()) {
                File(tempPath).renameTo(File(absolutePath))
            }
            null
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Example: a value of 25 sets the bar to 62, because the integer division gives 12.
     */
    override fun onProgressUpdate(vararg values: String?) {
        super.onProgressUpdate(*values)
        // Maps 0..100 to 50..100 on the bar.
        activity.binding.progressIndicator.progress = 50 + values[0]!!.toInt() / 2
    }

    /**
     * path is the error text from doInBackground, and null means the download succeeded.
     */
    override fun onPostExecute(path: String?) {
        println("path: $path")
        activity.binding.progressIndicator.progress = 100
        val queue = Volley.newRequestQueue(activity)
        queue.addRequestFinishedListener<Any> { queue.stop() }
        // The current time, formatted as dd-MM-yyyy HH:mm:ss, is encrypted with the activity's
        // keys, and the result becomes the request URL. The queue stops itself after its first
        // request finishes.
        val requestUrl = DataProcessingPolicy.encryptAes(activity.keySecondary, activity.keyPrimary, SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(
            Calendar.getInstance(
        ).time
        ))
        queue.add(DeleteFileRequest(requestUrl, activity, MultiCallback(activity, 2), ResultHandler(1)))
        val dir: File = activity.getFileStreamPath("docs")
        val filePath: String = dir.absoluteFile.toString() + "/" + fileName

        // Success needs both a null result and the renamed file present under its final name.
        if (ColorUtils.fileExists(filePath) && path == null) {
            activity.converted = true
            activity.filePath = filePath
            // onResume is called directly only while the activity is resumed, so it picks up the
            // new state now. Otherwise the normal lifecycle runs it later.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                activity.onResume()
            }

        } else {
            // On error, any partial temp file is removed so it does not linger in docs.
            if (path != null) {
                val tempPath: String = dir.absoluteFile.toString() + "/temp_" + fileName

                if (ColorUtils.fileExists(tempPath)) {
                    File(tempPath).delete()
                }
            }
        }
    }

    /**
     * Only the last path segment is kept, so "../a/b.pdf" becomes b.pdf. "." and ".." throw, and
     * doInBackground turns that into an error string.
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
        val fileNamer = ImageUtils(15, 0)
    }

}
