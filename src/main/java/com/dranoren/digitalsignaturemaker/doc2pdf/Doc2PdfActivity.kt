/*
 * Converts an office document into a PDF by uploading it to a remote converter and then showing
 * the result. The document comes from a "doc_path" Uri extra or, failing that, from the system
 * document picker, whose result returns through onActivityResult. processDocument reads the whole
 * file into memory, settles a MIME type and a matching file extension, and posts a multipart
 * request through Volley, with ConvertResponseCallback receiving the reply. When conversionPending
 * is true on resume, onResume copies the PDF at filePath into the app's external files folder
 * under a free name and opens it in PDFViewActivity.
 */
package com.dranoren.digitalsignaturemaker.doc2pdf

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract.Document
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.Toast
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity
import app.binding.AbstractAdProgressBinding
import app.document.DocumentDao
import app.helpers.AppUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.Volley
import app.storage.AppDatabaseProvider
import app.receiver.ActivityHolder
import app.render.ConvertResponseCallback
import app.render.Doc2PdfClickListener
import app.render.MultipartUploadRequest
import app.scan.SignatureImageUtils
import app.consent.DataProcessingPolicy
import app.shapes.ShapeHelper
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Screen that drives the upload, shows progress and failure text in the inflated binding, and
 * hands the finished PDF to the viewer.
 */
class Doc2PdfActivity : ActivityHolder() {
    lateinit var binding : AbstractAdProgressBinding
    /**
     * Uri of the document being converted; onCreate opens the picker while it is still null after
     * handling the intent.
     */
    @JvmField var docUri: Uri? = null
    @JvmField val tag = Doc2PdfActivity::class.simpleName
    /**
     * Read by onResume as the local path of the converted PDF to copy.
     */
    var filePath: String = ""
    /**
     * Cleared whenever a new upload starts; onResume only copies and opens a PDF while it is true.
     */
    var conversionPending = false

    val mimeTypes = arrayOf(
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.ms-excel",
        "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/vnd.ms-powerpoint.presentation.macroEnabled.12" ,
        "application/rtf"
    )

    @JvmField var dataResponse: DataResponse? = null
    val encSalt = "SALT_PLACEHOLDER"
    val key = "KEY_PLACEHOLDER"

    /**
     * Initial per-attempt timeout for the upload, in milliseconds.
     */
    val TIMEOUT_MS = 30000

    /**
     * Prefers the provider's display name for content Uris and otherwise takes the last path
     * segment, e.g. "/storage/docs/report.docx" gives "report.docx", and a path without '/' is
     * returned whole.
     */
    fun getFileName(uri: Uri): String {
        var result: String? = null
        if (uri.scheme == "content") {
            result = contentResolver.query(uri, null, null, null, null).use { cursor ->
                cursor?.takeIf { it.moveToFirst() } // Move cursor to first row if exists
                    ?.let {
                        // If cursor has data then return the file name from it
                        it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
            } // First priority: display name from the content provider
        }
        if (result == null) {
            result = uri.path!!.let {
                val cut = it.lastIndexOf('/')
                if (cut != -1) it.substring(cut + 1) else it // Second priority: last segment of the path
            }
        }
        return result
    }


    /**
     * The chosen document comes back to onActivityResult under REQUEST_CODE_GET_DOC; a failure to
     * launch the picker only shows a toast.
     */
    fun openFilePicker() {
        try {
            val pickerIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
            startActivityForResult(pickerIntent, REQUEST_CODE_GET_DOC)
        }
        catch (e: Exception){
            Toast.makeText(this, getString(R.string.failed_something), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Turns the progress panel into a retry prompt; the click listener is built with 2 here, 1
     * while processing and 0 in onCreate.
     */
    fun showFailureState (){
        binding.secondText.text = getString(R.string.failed2)
        binding.firstText.text = getString(R.string.retry)
        binding.relativeContainer.visibility = View.VISIBLE
        binding.relativeContainer.setOnClickListener(Doc2PdfClickListener(this, 2))
    }

    /**
     * Resets the progress UI, reads the document, picks the upload MIME type and name, then queues
     * the upload.
     */
    fun processDocument(uri: Uri) {

        // Bail out if the document isn't available
        val docDao = DocumentDao(this, uri)
        if (!docDao.isAvailable) {
            showFailureState()
            return // Here our help ends and user has to try another document.
        }
        binding.relativeContainer.setOnClickListener(Doc2PdfClickListener(this, 1))
        conversionPending = false
        binding.relativeContainer.visibility = View.GONE
        binding.secondText.text = getString(R.string.processing)
        binding.firstText.text = getString(R.string.please_wait)
        binding.progressIndicator.progress = 2
        docUri = uri
        // The MIME type sent with the upload, taken from the name, the provider or the database.
        val uploadMimeType: String
        getFileName(uri)
        // Reads the whole document into memory because the multipart request takes a byte array.
        var filename = getFileName(uri)
        var fileBytes: ByteArray? = null
        try {
            fileBytes = this.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            showFailureState()
            return // Here our help ends and user has to try another document.
        } catch (e: OutOfMemoryError) {
            // The code does not return here, so fileBytes stays null and the else branch below shows a
            // toast as well.
            System.gc()
            e.printStackTrace()
            showFailureState()
        }
        // Known extensions win first; "docx" is tested separately, since "report.docx" does not
        // end with "doc". Other names fall back to the provider's type, then to the MIME_TYPE
        // column. A directory type or missing value becomes the string "null".
        uploadMimeType = if (filename.endsWith("doc")) {
            "application/msword"
        } else if (filename.endsWith("docx")) {
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        } else if (filename.endsWith("xlsx")) {
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        } else if (filename.endsWith("xls")) {
            "application/vnd.ms-excel"
        } else {
            if (contentResolver.getType(uri) == null) {
                var mimeType = AppDatabaseProvider.queryColumn(docDao.context, docDao.uri, MediaStore.Files.FileColumns.MIME_TYPE)
                mimeType = if (Document.MIME_TYPE_DIR == mimeType) null else mimeType
                mimeType.toString()
            } else {
                contentResolver.getType(uri).toString()
            }
        }
        // Makes the name's extension match the MIME type, e.g. a provider type of
        // "application/msword" turns "Report" into "Report.doc".
        if (uploadMimeType == "application/msword" && !filename.endsWith("doc")) filename += ".doc"
        if (uploadMimeType == "application/vnd.openxmlformats-officedocument.wordprocessingml.document" && !filename.endsWith("docx")) filename += ".docx"
        if (uploadMimeType == "application/vnd.ms-excel" && !filename.endsWith("xls")) filename += ".xls"
        if (uploadMimeType == "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" && !filename.endsWith("xlsx")) filename += ".xlsx"
        if (uploadMimeType == "application/vnd.ms-powerpoint" && !filename.endsWith("ppt")) filename += ".ppt"
        if (uploadMimeType == "application/vnd.openxmlformats-officedocument.presentationml.presentation" && !filename.endsWith("pptx")) filename += ".pptx"
        if (fileBytes != null) {
            // The Authorization token is the current time as "dd-MM-yyyy HH:mm:ss", run through
            // DataProcessingPolicy.encryptAes with encSalt and key, and sent as a Bearer value.
            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            val header = sdf.format(calendar.time)
            val authorization = DataProcessingPolicy.encryptAes(encSalt, key, header)
            val headers: HashMap<String?, String?> = HashMap()
            headers["Authorization"] = "Bearer $authorization"
            val multipartRequest = MultipartUploadRequest(
                app.render.ConverterSettings.baseUrl(this) + "/api/converters/doc2pdf",
                headers,
                filename,
                fileBytes,
                uploadMimeType,
                com.applovin.exoplayer2.e.h.j_2(21),
                ConvertResponseCallback(this, 0),
                ConvertResponseCallback(this, 0),
                0
            )
            // Each upload gets its own queue, which the finished listener stops once the request
            // completes so no idle queue keeps running.
            val requestQueue = Volley.newRequestQueue(this)
            requestQueue.addRequestFinishedListener<Any> { requestQueue.stop() }
            // Uses Volley's default retry count and backoff multiplier, starting from the
            // TIMEOUT_MS timeout.
            multipartRequest.retryPolicy = DefaultRetryPolicy(TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            requestQueue.add(multipartRequest)
        } else {
            Toast.makeText(this, getString(R.string.failed_again), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)

        // A picked document starts processing, and any exception from it shows the retry state;
        // leaving the picker without RESULT_OK closes the screen.
        if (requestCode == REQUEST_CODE_GET_DOC && resultCode == RESULT_OK) {
            if (resultData != null) {
                resultData.data?.let {
                    try {
                        processDocument(it)
                    }
                    catch (e: Exception){
                        e.printStackTrace()
                        showFailureState()
                    }
                }
            }
        }
        else if (requestCode == REQUEST_CODE_GET_DOC) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AbstractAdProgressBinding.inflate(
            layoutInflater,
            null, false)

        setContentView(binding.root)

        binding.titleText.visibility = View.GONE

        com.ads.control.ads.bannerAds.AperoBannerAdView.a(this, "ca-app-pub-0000000000000000/0000000000")

        SignatureImageUtils.setStatusBarColor(this, R.color.bg_color)
        SignatureImageUtils.setLightStatusBar(this)

        // A Uri passed as "doc_path" is processed at once; if processing throws, docUri is cleared
        // so the picker opens below.
        if (intent != null) {
            if (intent != null) {
                val docPath = intent.getParcelableExtra<Uri>("doc_path")
                docUri = docPath
                if (docPath != null) {
                    try {
                        processDocument(docPath)
                    }
                    catch (e: Exception){
                        e.printStackTrace()
                        docUri = null
                    }
                }
            }
        }
        // The picker opens when no "doc_path" Uri was passed in, or when processing it threw.
        if (docUri == null) {
            openFilePicker()
        }

        // Runs after any processing above, so it replaces the listener that processDocument or
        // showFailureState installed during onCreate.
        binding.relativeContainer.setOnClickListener(Doc2PdfClickListener(this, 0))
    }

    public override fun onResume() {
        super.onResume()
        if (conversionPending) {
            // The converted PDF is read from filePath and copied into the root of the app's
            // external files directory.
            val pdfUri = Uri.fromFile(File(filePath))
            val baseDirPath = ""
            val folder: File? = getExternalFilesDir(baseDirPath)
            // Default name used when the PDF's display name cannot be queried.
            var name = "document.pdf"
            try {
                if (AppDatabaseProvider.queryColumn(
                        this@Doc2PdfActivity, pdfUri, OpenableColumns.DISPLAY_NAME
                    ) != null
                ) {
                    name = AppDatabaseProvider.queryColumn(
                        this@Doc2PdfActivity, pdfUri, OpenableColumns.DISPLAY_NAME
                    )!!
                }
            } catch (ignored: Exception) {
            }
            // Split the display name on ".pdf", dropping trailing empty parts
            val stringArray = name.split("\\.pdf".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // For "report.pdf" the split leaves "report", so the base name becomes "report.pdf".
            var pdfpath = ShapeHelper.concatString(stringArray[0], ".pdf")

            // Pick a file name that isn't taken yet
            var file = File(folder, pdfpath)
            var copyNumber = 0
            // If "report.pdf" exists, the first pass re-checks that same name with copyNumber 0,
            // and later passes try "report1.pdf", "report2.pdf" and so on until a free name is
            // found.
            while (file.exists()) {
                pdfpath = if (copyNumber == 0) {
                    ShapeHelper.concatString(stringArray[0], ".pdf")
                } else {
                    stringArray[0] + copyNumber + ".pdf"
                }
                copyNumber++
                file = File(folder, pdfpath)
            }


            val path = folder!!.absolutePath + "/" + pdfpath

            // On success the copy opens in PDFViewActivity with its buttons shown; on any failure
            // the screen just closes.
            try {
                val source = contentResolver.openInputStream(pdfUri)

                val copiedFile = File(path)
                AppUtils.copyStreamToFile(source, copiedFile)
                val copiedFileUri = Uri.fromFile(copiedFile)
                val convertedPdf = Intent(this, PDFViewActivity::class.java)
                convertedPdf.putExtra("external_document_request_uri", copiedFileUri)
                convertedPdf.putExtra("DisplayButtonsOnStart", true)
                startActivity(convertedPdf)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        }
    }

    companion object {
        /**
         * Links the picker launched in openFilePicker to its result in onActivityResult.
         */
        private const val REQUEST_CODE_GET_DOC = 3485204
        const val FLAG_NONE = 0
    }
}
