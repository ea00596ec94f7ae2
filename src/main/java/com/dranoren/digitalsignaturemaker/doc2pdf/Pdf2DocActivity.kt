/*
 * Runs a PDF-to-Word conversion in four network steps that share state through fields.
 * onActivityResult reads the picked PDF into memory and calls uploadFile, which sends it as a
 * multipart request. convertFile posts fileUrl and outputPath, downloadFile fetches downloadPath
 * with OkHttp, and deleteRemoteFile posts both remote paths for removal. The @JvmField fields are
 * plain public fields, so the Java listener objects given this activity can read and set them
 * between steps. Each Volley step posts a runnable delayed by timeoutMs and passes it to that
 * step's listeners.
 */
package com.dranoren.digitalsignaturemaker.doc2pdf

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.widget.Toast
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.dranoren.digitalsignaturemaker.R
import app.binding.Pdf2DocBinding
import app.callbacks.CallbackAdapter
import app.listeners2.SwitchClickListener
import app.receiver.ActivityHolder
import app.render.ConvertResponseCallback
import app.render.MixedHolder
import app.render.MultipartUploadRequest
import app.render.PathResponseListener
import app.render.Pdf2DocErrorListener
import app.render.Pdf2DocUiRunnable
import app.render.ResponseHandler
import app.render.StatusRunnable
import databinding.LayoutBindingInflater
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.io.File

/**
 * PDF to Word: the PDF picked (SwitchClickListener 10, request 2313) is uploaded to the converter
 * (converter_base_url, the stand-in in stubs/doc2pdf-converter), converted there, and the document
 * that comes back is saved in the app's root folder; the remote copies are then deleted.
 */
class Pdf2DocActivity : ActivityHolder() {
    companion object {
        const val INITIAL_STATE = 0
        const val REQUEST_CODE_PICK_PDF = 2313
    }

    lateinit var binding: Pdf2DocBinding
    /**
     * The handler is bound to the main looper, so the posted runnables run on the UI thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val tag: String? = Pdf2DocActivity::class.simpleName
    @JvmField var fileUrl = ""
    @JvmField var outputPath = ""
    @JvmField var downloadPath = ""
    @JvmField var downloadedFilePath = ""
    /**
     * onResume shows downloadedFilePath only when this flag is set, then clears the flag so the
     * path is written once.
     */
    @JvmField var responseReceived = false
    var documentName = ""
    /**
     * The value is in milliseconds and serves both as the handler delay and as Volley's timeout
     * for each attempt.
     */
    val timeoutMs = 30000
    /**
     * The queue is created only when the first request is added; keeping the Lazy itself lets
     * onDestroy check it without creating the queue.
     */
    private val requestQueueDelegate = lazy { Volley.newRequestQueue(applicationContext) }
    private val requestQueue: RequestQueue by requestQueueDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutBindingInflater.inflate(layoutInflater, R.layout.activity_pdf2_doc, null, false) as Pdf2DocBinding
        setContentView(binding.root)
        binding.retryContainer.setOnClickListener(SwitchClickListener(this, 10))
        // The same listener is also run once right away, so the screen starts with the action that
        // tapping the retry area repeats.
        SwitchClickListener(this, 10).onClick(binding.retryContainer)
    }

    private fun baseUrl() = app.render.ConverterSettings.baseUrl(this)

    private fun getFileName(uri: Uri): String {
        val name = contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) else null
        }
        return name ?: (uri.lastPathSegment ?: "document.pdf")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored here.
        if (requestCode != REQUEST_CODE_PICK_PDF) return
        val uri = data?.data
        // A cancelled pick or a result without a URI closes the screen.
        if (resultCode != RESULT_OK || uri == null) {
            finish()
            return
        }
        // The whole file is read into memory; a null stream or any exception gives null, which
        // shows a toast and keeps the screen open.
        val bytes = try {
            contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            null
        }
        if (bytes == null) {
            Toast.makeText(this, getString(R.string.failed_something), Toast.LENGTH_SHORT).show()
            return
        }
        uploadFile(getFileName(uri), bytes)
    }

    private fun uploadFile(name: String, bytes: ByteArray) {
        documentName = name
        // One runnable is posted now; a second is scheduled timeoutMs later and handed to both the
        // success and the error listener.
        handler.post(Pdf2DocUiRunnable(this, name, 3))
        val timeout = Pdf2DocUiRunnable(this, name, 0)
        handler.postDelayed(timeout, timeoutMs.toLong())
        val request = MultipartUploadRequest(
            baseUrl() + "/api/converters/pdf2doc", HashMap(), name, bytes, "application/pdf",
            CallbackAdapter(this, 26), PathResponseListener(this, timeout, name), Pdf2DocErrorListener(this, timeout, 0), 1
        )
        // Each attempt waits 30000 ms. With Volley's default backoff multiplier of 1, a retry
        // waits 30000 + 30000 × 1 = 60000 ms.
        request.retryPolicy = DefaultRetryPolicy(timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        requestQueue.add(request)
    }

    /** Asks the converter to turn the uploaded file (fileUrl) into a Word document under outputPath. */
    fun convertFile() {
        val timeout = StatusRunnable(this, 0)
        handler.postDelayed(timeout, timeoutMs.toLong())
        // The body is {"path": fileUrl, "output": outputPath}, so both fields must be set before
        // this is called.
        val body = JSONObject().put("path", fileUrl).put("output", outputPath)
        val request = JsonObjectRequest(
            Request.Method.POST, baseUrl() + "/api/converters/pdf2doc/convert", body,
            ResponseHandler(this, timeout) as Response.Listener<JSONObject>, Pdf2DocErrorListener(this, timeout, 1)
        )
        request.retryPolicy = DefaultRetryPolicy(timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        requestQueue.add(request)
    }

    /** Fetches the converted document (downloadPath); MixedHolder saves it and reports progress. */
    fun downloadFile() {
        // For example, "report.pdf" gives "report.docx", and a name without an extension such as
        // "scan" gives "scan.docx".
        val wordName = File(documentName).nameWithoutExtension + ".docx"
        val request = okhttp3.Request.Builder().url(downloadPath).build()
        // A new OkHttpClient is made for each call, and enqueue runs MixedHolder's callbacks on an
        // OkHttp worker thread, not the main thread.
        OkHttpClient().newCall(request).enqueue(MixedHolder(this, wordName))
    }

    /** Deletes the uploaded and converted copies on the converter. */
    fun deleteRemoteFile() {
        // The body sends fileUrl as "path" and downloadPath as "file_path".
        val body = JSONObject().put("path", fileUrl).put("file_path", downloadPath)
        val request = JsonObjectRequest(
            Request.Method.POST, baseUrl() + "/api/converters/delete_file", body,
            ConvertResponseCallback(this, 2) as Response.Listener<JSONObject>, ConvertResponseCallback(this, 2)
        )
        // No retry policy is set here, so Volley's default timeout applies.
        requestQueue.add(request)
    }

    override fun onDestroy() {
        // The queue is stopped only if it was created, so destroying a screen that never sent a
        // request does not create one.
        if (requestQueueDelegate.isInitialized()) requestQueue.stop()
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()
        // The download path is shown once when the screen comes back after a response has been
        // recorded.
        if (responseReceived && downloadedFilePath.isNotEmpty()) {
            responseReceived = false
            binding.messageText.text = downloadedFilePath
        }
    }
}
