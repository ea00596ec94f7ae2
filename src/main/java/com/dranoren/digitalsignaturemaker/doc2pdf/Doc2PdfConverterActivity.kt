/*
 * Converts an office document picked by the user, or passed in through the intent, to PDF by
 * uploading its bytes with Volley, then copies the resulting file into app storage and opens it in
 * a viewer. convertDocument reads the Uri, works out a MIME type and a file name carrying a
 * matching extension, and queues a multipart-style upload whose callbacks receive this activity.
 * onResume picks up the result once converted is true and filePath is set, copying that file under
 * a name that does not collide with existing files. showRetryState and the
 * Doc2PdfConverterClickListener modes switch what tapping the progress container does.
 */
package com.dranoren.digitalsignaturemaker.doc2pdf

import app.binding.AbstractAdProgressItemBinding
import app.callbacks.CallbackAdapter
import app.document.DocumentDao
import app.helpers.AppUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import app.storage.AppDatabaseProvider
import app.receiver.ActivityHolder
import app.render.ConvertResponseCallback
import app.render.Doc2PdfConverterClickListener
import app.render.Doc2PdfUploadRequest
import app.consent.DataProcessingPolicy
import app.scan.SignatureImageUtils.setLightStatusBar
import app.scan.SignatureImageUtils.setStatusBarColor
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.Toast
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern

class Doc2PdfConverterActivity : ActivityHolder() {

    companion object{
        /**
         * Starting index into the display name when it is split around ".pdf" in onResume.
         */
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding : AbstractAdProgressItemBinding
    @JvmField var documentUri : Uri? = null
    @JvmField var response : DataResponse? = null
    @JvmField val tag = Doc2PdfConverterActivity::class.simpleName
    /**
     * Read in onResume: when true, filePath is treated as the converted file to copy and open.
     */
    var converted = false
    var filePath = ""

    /**
     * Passed to the system picker to limit selectable files; only doc, docx, xls and xlsx are also
     * recognised by extension in convertDocument, the rest rely on the resolver's reported type.
     */
    val mimeTypes = arrayOf(
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .docx
        "application/msword", // .doc
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xlsx
        "application/vnd.ms-excel", // .xls
        "application/vnd.ms-powerpoint", // .ppt
        "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .pptx
        "application/vnd.ms-powerpoint.presentation.macroEnabled.12", // .pptm (PowerPoint macro-enabled presentation)
        "application/rtf" // .rtf (Rich Text Format)
    )


    fun openFilePicker() {
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            // The same request code is matched in onActivityResult; the catch covers devices with
            // no activity able to handle ACTION_OPEN_DOCUMENT.
            startActivityForResult(intent, 3485204)
        } catch (e : Exception){
            Toast.makeText(this, getString(R.string.no_file_manager_found_to_open_file), Toast.LENGTH_SHORT).show()
        }
    }

    fun showRetryState(){
        binding.secondText.text = getString(R.string.not_connected_to_internet)
        binding.firstText.text = getString(R.string.retry)
        binding.relativeContainer.visibility = View.VISIBLE
        // Mode 2 of the click listener is set here so a tap on the now visible container acts as
        // the retry action.
        binding.relativeContainer.setOnClickListener(Doc2PdfConverterClickListener(this,2))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3485204){
            if (resultCode == RESULT_OK){
                data?.data?.let {
                    try {
                        convertDocument(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showRetryState()
                    }
                }
            } else {
                // Cancelling the picker closes the screen, since there is nothing to convert.
                finish()
            }
        }
    }

    /**
     * Created lazily by the first upload and reused for later ones; stopped and cleared in
     * onDestroy.
     */
    private var requestQueue: RequestQueue? = null

    val keyPrimary = "PLACEHOLDER_KEY1"
    val keySecondary = "PLACEHOLDER_KEY2"


    /**
     * Prefers the provider's DISPLAY_NAME for content Uris and falls back to the last path
     * segment, so "/storage/x/file.docx" yields "file.docx".
     */
    private fun getFileName(uri : Uri) : String {
        var result: String? = null
        if (uri.scheme.equals("content")) {
            val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
            cursor.use {
                if (it != null && it.moveToFirst()) {
                    result = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        if (result == null) {
            result = uri.path
            val cut: Int = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result!!
    }

    /**
     * Stops early with the retry state when the document cannot be accessed, before any UI is
     * reset or bytes read.
     */
    fun convertDocument(uri : Uri){
        val documentDao = DocumentDao(this, uri)
        if (!documentDao.isAccessible()){
            showRetryState()
            return
        }
        // Mode 0 replaces any retry handler left by an earlier failed attempt while the conversion
        // runs.
        binding.relativeContainer.setOnClickListener(Doc2PdfConverterClickListener(this, 0))
        converted = false
        binding.relativeContainer.visibility = View.GONE
        binding.secondText.text = getString(R.string.converting)
        binding.firstText.text = getString(R.string.reading_document)
        binding.progressIndicator.progress = 2
        documentUri = uri
        getFileName(uri)
        val fileName = getFileName(uri)
        val fileArray = try {
            val inputStream = contentResolver.openInputStream(uri)
            // Loads the whole file into memory and closes the stream; a null stream gives a null
            // array, which leads to the corrupted-document toast below.
            inputStream?.let { it.readBytes() }.also {
                inputStream?.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            showRetryState()
            return
        }

        // Extension wins for the four known types; otherwise the resolver's type is used, then a
        // MediaStore column query, and a directory MIME is rejected. A null from that chain
        // becomes the text "null" through toString().
        val mimeType = when {
            fileName.endsWith("doc") -> "application/msword"
            fileName.endsWith("docx") -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            fileName.endsWith("xlsx") -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            fileName.endsWith("xls") -> "application/vnd.ms-excel"
            else -> run {
                if (contentResolver.getType(uri) == null){
                    val mime = AppDatabaseProvider.queryString(documentDao.context, documentDao.uri, MediaStore.MediaColumns.MIME_TYPE)
                    if (mime == DocumentsContract.Document.MIME_TYPE_DIR){
                        null
                    } else {
                        mime
                    }
                } else {
                    contentResolver.getType(uri)
                }
            }.toString()
        }
        var mimeTypeAfterCheck : String?
        var fileNameAfterCheck : String? = fileName

        // Each check below appends the extension that matches the MIME type when the name lacks
        // it, so "Report" with the msword type is uploaded as "Report.doc".
        mimeTypeAfterCheck = mimeType
        if (mimeType == "application/msword" && !fileName.endsWith("doc")){
            fileNameAfterCheck += ".doc"
        }

        if (mimeType == "application/vnd.openxmlformats-officedocument.wordprocessingml.document" && fileNameAfterCheck != null && !fileNameAfterCheck.endsWith("docx")){
            fileNameAfterCheck += ".docx"
        }

        if (mimeType == "application/vnd.ms-excel" && fileNameAfterCheck != null && !fileNameAfterCheck.endsWith("xls")){
            fileNameAfterCheck += ".xls"
        }

        if (mimeType == "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" && fileNameAfterCheck != null && !fileNameAfterCheck.endsWith("xlsx")){
            fileNameAfterCheck += ".xlsx"
        }

        if (mimeType == "application/vnd.ms-powerpoint" && fileNameAfterCheck != null && !fileNameAfterCheck.endsWith("ppt")){
            fileNameAfterCheck += ".ppt"
        }

        if (mimeType == "application/vnd.openxmlformats-officedocument.presentationml.presentation" && fileNameAfterCheck != null && !fileNameAfterCheck.endsWith("pptx")){
            fileNameAfterCheck += ".pptx"
        }



        if (fileArray != null && fileNameAfterCheck != null) {
            // The bearer token is derived from the current date and time
            val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            val currentDate = sdf.format(Calendar.getInstance().time)
            val authorization = DataProcessingPolicy.encryptAes(keySecondary, keyPrimary,currentDate)
            val headers: HashMap<String, String> = HashMap()
            headers["Authorization"] = "Bearer $authorization"
            val doc2PdfUploadRequest = Doc2PdfUploadRequest(headers, authorization, fileNameAfterCheck, fileArray, mimeTypeAfterCheck, CallbackAdapter(this, 25), ConvertResponseCallback(this, 1), ConvertResponseCallback(this, 1))
            // Reuses the queue if one exists so repeated conversions share its dispatchers.
            val requestManager = requestQueue ?: Volley.newRequestQueue(this).also { requestQueue = it }
            // The first argument is the per-attempt timeout in milliseconds, taken from
            // uploadTimeout; retry count and backoff stay at Volley's defaults.
            doc2PdfUploadRequest.retryPolicy = DefaultRetryPolicy(uploadTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            requestManager.add(doc2PdfUploadRequest)
        } else {
            Toast.makeText(this,getString(R.string.this_document_is_corrupted), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 30 seconds expressed in milliseconds for DefaultRetryPolicy.
     */
    val uploadTimeout = 30 * 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AbstractAdProgressItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleText.visibility = View.GONE
        com.ads.control.ads.bannerAds.AperoBannerAdView.a(this, "ca-app-pub-0000000000000000/0000000000")
        setStatusBarColor(this, R.color.header_color)
        setLightStatusBar(this)
        if (intent != null){
            // A Uri under "doc_path" skips the picker and starts converting at once; if that
            // throws, documentUri is cleared so the picker opens instead.
            documentUri = intent.getParcelableExtra("doc_path")
            documentUri?.let {
                try {
                    convertDocument(it)
                } catch (e : Exception){
                    e.printStackTrace()
                    documentUri = null
                }
            }
        }

        if (documentUri == null){
            openFilePicker()
        }
        // Set after convertDocument runs, so this mode-1 handler replaces whatever listener
        // convertDocument installed.
        binding.relativeContainer.setOnClickListener(Doc2PdfConverterClickListener(this,1))
    }

    override fun onDestroy() {
        // Stopping the queue and dropping the reference keeps queued requests from being
        // dispatched after the activity is gone.
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }



    public override fun onResume() {
        super.onResume()

        if (converted) {
            // Destination directory for the copy is the app-specific external files directory.
            val mydir: File = this.getExternalFilesDir("")!!
            val myfilesPath = filePath
            var baseFileName = "document.pdf"
            val uri = Uri.fromFile(File(myfilesPath))
            try {
                // Any failure of the display-name query leaves the default "document.pdf" in
                // place.
                if (AppDatabaseProvider.queryString(this, uri, OpenableColumns.DISPLAY_NAME) != null) {
                    baseFileName = AppDatabaseProvider.queryString(this, uri, OpenableColumns.DISPLAY_NAME)!!
                }
            } catch (e: Exception) {
            }
            // Split the display name around ".pdf" and drop trailing empty parts
            val matcher: Matcher = Pattern.compile("\\.pdf").matcher(baseFileName)
            val fileName: String
            var index: Int
            // Splitting "report.pdf" gives ["report", ""]; "a.pdf.pdf" gives ["a", "", ""]; a name
            // without ".pdf" stays as a single element.
            var name: List<String> = if (matcher.find()) {
                val list: MutableList<String> = ArrayList(10)
                index = DEFAULT_VALUE

                do {
                    list.add(baseFileName.subSequence(index, matcher.start()).toString())
                    index = matcher.end()
                } while (matcher.find())

                list.add(baseFileName.subSequence(index, baseFileName.length).toString())
                list
            } else {
                listOf(baseFileName)
            }

            if (name.isEmpty()) {
                name = emptyList()
            } else {
                // Walks back from the end; after previous() returns the last non-empty part,
                // nextIndex() is that part's index, so take(index + 1) keeps everything up to it,
                // turning ["report", ""] into ["report"].
                val listIterator: ListIterator<String> = name.listIterator(name.size)
                var trimmed = false

                while (listIterator.hasPrevious()) {
                    if (listIterator.previous().isNotEmpty()) {
                        name = name.take(listIterator.nextIndex() + 1)
                        trimmed = true
                        break
                    }
                }
                if (!trimmed) {
                    name = emptyList()
                }
            }


            val filesDir =
                mydir.absolutePath

            val listString = name
            // Only the first part is used, so "a.pdf.b" becomes "a".
            val nameFinal = listString.toTypedArray()[0]
            var temp = 0
            val extension = ".pdf"
            var fileToCreate = "$nameFinal"
            fileToCreate = fileToCreate + extension
            var targetFile = File(mydir, fileToCreate)

            // The first pass with temp 0 rebuilds the same name and moves on, after which numbers
            // are appended: with report.pdf and report1.pdf present, the result is report2.pdf.
            while (targetFile.exists()) {

                when (temp) {
                    0 -> {
                        fileToCreate = nameFinal + extension
                        temp++
                    }
                    else -> {
                        fileToCreate = nameFinal + temp + extension
                        temp++
                    }
                }
                targetFile = File(mydir, fileToCreate)
            }

            fileName = "$filesDir/$fileToCreate"
            try {
                val inputStream = contentResolver.openInputStream(uri)
                // Copies the converted file into the chosen name, then hands its file Uri to the
                // viewer under "external_document_request_uri"; the activity finishes on both
                // success and failure.
                AppUtils.copyStreamToFile(inputStream,File(fileName))
                val outputUri = Uri.fromFile(File(fileName))
                val intent = Intent(this, PDFViewActivity::class.java)
                intent.putExtra("external_document_request_uri", outputUri)
                startActivity(intent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        }
    }

}
