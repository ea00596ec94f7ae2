/*
 * Hosts the signature capture screen, where a camera shot, a picked image or a page of a picked
 * PDF becomes one bitmap for CropSignatureActivity. Camera pictures arrive through the listeners
 * registered in onCreate. Picked images and PDFs arrive in onActivityResult, which stores the
 * bitmap in SignatureImageUtils.lastBitmap before starting the crop screen and finishing. PDF work
 * runs in coroutines on the main dispatcher under the scope Job, which onDestroy cancels, and a
 * password dialog suspends that work through a channel until the user answers. onClick and
 * onBackPressed move between the select, scan and next layouts as a small step machine.
 */
package com.dranoren.digitalsignaturemaker.scan_signature

import android.Manifest
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.Toast
import camera.CameraPermissionCallback
import camera.CameraScreen
import com.dranoren.digitalsignaturemaker.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import app.binding.BaseCameraCropBinding as ActivityCameraBinding
import com.permissionx.guolindev.request.PermissionBuilder
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import app.receiver.AlertDialogBuilder
import app.receiver.p_2
import imaging.BitmapUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.permissionx.guolindev.PermissionX
import com.tom_roush.pdfbox.rendering.ImageType
import com.tom_roush.pdfbox.rendering.PDFRenderer
import model.SignatureBitmap
import app.scan.SignatureImageUtils
import app.listeners2.ScopedIndexHolder
import com.tom_roush.pdfbox.pdmodel.PDDocument

/**
 * Serves as its own CoroutineScope, click listener and CameraScreen, and CameraPermissionCallback
 * and ScopedIndexHolder are given this instance.
 */
class CameraActivity : p_2(), View.OnClickListener, CoroutineScope, CameraScreen {

    companion object{
        public const val REQUEST_CODE = 0
    }

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    lateinit var binding: ActivityCameraBinding
    val tag = "ScanDocumentActivity"
    private lateinit var captureImagesPath: String
    /**
     * Parallel to filterIndexes, so entry i of each array belongs together and both must keep the
     * same length and order.
     */
    @JvmField val filterIcons = intArrayOf(R.drawable.ic_image_filter_normal, R.drawable.ic_image_filter_black_white, R.drawable.ic_image_filter_gray)
    @JvmField val filterIndexes = intArrayOf(2, 0, 1)
    private var progressDialog: ProgressDialog? = null



    /**
     * onActivityResult compares these request codes to send a result to the image branch or the
     * PDF branch, so the two must differ.
     */
    private val pickImageRequest = 100
    private val pickPdfRequest = 1001
    @JvmField var counter = 0

    /**
     * Parent Job of every coroutine started with launch here, so cancelling it stops pending PDF
     * work.
     */
    private val scope = Job()


    @JvmField val filePickerLauncher = registerForActivityResult(GetContent()) { }
    
    
    /**
     * Set from the PDF picker result and read by the coroutine that counts and renders its pages.
     */
    var selectedPdfUri: Uri? = null

    /**
     * Returns page pageIndex as an ARGB bitmap, or null when uri or its stream is missing, the
     * password prompt is cancelled or any step fails. Failures are recorded in Crashlytics and
     * shown as a toast.
     */
    suspend fun renderPdfPage(uri: Uri?, pageIndex: Int): Bitmap? {
        if (uri == null) return null
        val inputStream: InputStream = contentResolver.openInputStream(uri) ?: return null

        return inputStream.use { stream ->
            var document: PDDocument? = null
            try {
                // Try opening without password; a PDF with a user password refuses to open
                document = try { PDDocument.load(stream) } catch (e: InvalidPasswordException) { null }

                // Handle password-protected PDFs
                if (document == null || document.isEncrypted) {
                    // Cancelling the prompt returns null from the whole function, and the finally
                    // block still closes an encrypted document that did load.
                    val password = askPdfPassword() ?: return null
                    document?.close()
                    document = null
                    // The first stream was consumed by the earlier load, so the file is opened
                    // again for the password attempt.
                    val retryStream = contentResolver.openInputStream(uri) ?: return null
                    document = retryStream.use { PDDocument.load(it, password) }
                }

                val renderer = PDFRenderer(document)
                // The renderImage result is the value of the try and so of the function, and its
                // second argument is the scale applied to the page size.
                renderer.renderImage(pageIndex, 2.0833333F, ImageType.ARGB) // render page

            } catch (e: OutOfMemoryError) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Toast.makeText(
                    this,
                    "Not enough memory to process this page.",
                    Toast.LENGTH_SHORT
                ).show()
                null
            } catch (e: InvalidPasswordException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Toast.makeText(this, "Invalid PDF password", Toast.LENGTH_SHORT).show()
                null
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)

                Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
                null
            } finally {
                document?.close()
            }
        }
    }


    /**
     * Returns the page count, or -1 for a null uri, an unopenable stream, a cancelled prompt or a
     * failed load. The caller only accepts counts above zero.
     */
    suspend fun countPdfPages(uri: Uri?): Int {
        if (uri == null) return -1
        val inputStream: InputStream = contentResolver.openInputStream(uri) ?: return -1;

        return inputStream.use { stream ->
            try {
                val document = PDDocument.load(stream)
                document.use { it.numberOfPages }
            } catch (e: InvalidPasswordException) {
                // return@use -1 leaves only the use lambda, so -1 becomes the function result.
                // Exceptions from countPdfPagesWithPassword other than a wrong password are not
                // caught by the sibling catch below.
                val password = askPdfPassword() ?: return@use -1
                // retry with password
                countPdfPagesWithPassword(uri, password)
            } catch (e: Exception) {
                -1
            }
        }
    }

    /**
     * Opens its own stream because the one in countPdfPages was already consumed. A wrong password
     * shows a toast and gives -1, and other exceptions go to the caller.
     */
    private fun countPdfPagesWithPassword(uri: Uri?, password: String): Int {
        if (uri == null) return -1
        val inputStream = contentResolver.openInputStream(uri) ?: return -1

        return inputStream.use { stream ->
            try {
                // Open with the password
                val document = PDDocument.load(stream, password)
                val pageCount = document.use { it.numberOfPages }

                pageCount
            } catch (e: InvalidPasswordException) {
                Toast.makeText(this, "Invalid PDF password", Toast.LENGTH_SHORT).show()
                -1
            }
        }
    }


    /**
     * Suspends until the dialog answers. OK sends the typed text, which may be empty, and both
     * Cancel and a cancelled dialog send null.
     */
    private suspend fun askPdfPassword(): String? {
        // The dialog answers through the channel; a cancelled dialog gives null
        val channel = Channel<String?>()
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        AlertDialogBuilder(this)
                .setTitle("PDF Password")
                .setMessage("Please enter the password for this PDF:")
                .setView(input)
                .setPositiveButton("OK") { _, _ ->
                    channel.trySend(input.text.toString())
                }
                .setNegativeButton("Cancel") { _, _ ->
                    channel.trySend(null)
                }
                .setOnCancelListener { channel.trySend(null) }
                .show()
        // The channel has no buffer, so a trySend succeeds only while this receive is waiting. The
        // caller in onActivityResult runs on the main dispatcher, where dialog callbacks run only
        // after this coroutine suspends, so the first answer is delivered and any later one is
        // dropped.
        return channel.receive()
    }

    /**
     * Starts CropSignatureActivity, finishes this activity on the main thread and returns the
     * intent it used, which carries no extras.
     */
    private suspend fun openCropScreen(bitmap: SignatureBitmap): Intent {
        val intent = Intent(this@CameraActivity, CropSignatureActivity::class.java)
        coroutineScope {
            // Launch the crop activity, then finish this one
            startActivity(intent)
            withContext(Dispatchers.Main) {
                finish()
            }
        }
        return intent
    }

    /**
     * Scales originalBitmap to fit inside targetWidth x targetHeight with its aspect ratio kept,
     * then centres it on a new ARGB_8888 bitmap of exactly the target size whose uncovered area
     * stays transparent. A null source or a non-positive target returns the input unchanged.
     */
    fun fitBitmap(
        originalBitmap: Bitmap?,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap? {
        if (targetHeight <= 0 || targetWidth <= 0 || originalBitmap == null) return originalBitmap
        val widthRatio = targetWidth / originalBitmap.width.toFloat()
        val heightRatio = targetHeight / originalBitmap.height.toFloat()

        // Scale the bitmap with same Aspect Ratio as of original Bitmap
        var scaledWidth = Math.floor((widthRatio * originalBitmap.width).toDouble()).toInt()
        var scaledHeight = Math.floor((widthRatio * originalBitmap.height).toDouble()).toInt()
        // Width-based scaling is tried first, and height-based scaling is used if that overflows.
        // For example, 400x200 into 100x100 gives ratio 0.25 and 100x50, which fits. 200x400 gives
        // 100x200, which is too tall, so the height ratio 0.25 gives 50x100.
        if (scaledWidth > targetWidth || scaledHeight > targetHeight) {
            scaledWidth = Math.floor((heightRatio * originalBitmap.width).toDouble()).toInt()
            scaledHeight = Math.floor((heightRatio * originalBitmap.height).toDouble()).toInt()
        }
        val bitmap = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, true)
        val result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)

        // Center inside canvas
        val aspectRatio = scaledWidth.toFloat() / scaledHeight.toFloat()
        val containerAspectRatio = targetWidth.toFloat() / targetHeight.toFloat()
        // An image wider than the container fills the width and is centred vertically, and a
        // narrower one is centred horizontally. So 100x50 in 100x100 is drawn at (0, 25) and
        // 50x100 at (25, 0).
        val x = if (aspectRatio >= containerAspectRatio) 0f else (targetWidth - scaledWidth) / 2f
        val y = if (aspectRatio >= containerAspectRatio) (targetHeight - scaledHeight) / 2f else 0f
        canvas.drawBitmap(bitmap, x, y, null)
        return result
    }

    private fun binding(): ActivityCameraBinding { return this.binding }

    /**
     * Requires showProgressDialog to have run first, because progressDialog is dereferenced with
     * !!.
     */
    private fun dismissProgress() {
        if (progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickImageRequest && resultCode == RESULT_OK) {
            if (data?.data == null) return
            val filePath: Uri = data.data!!
            try {
                // The loaded bitmap goes into the shared SignatureImageUtils.lastBitmap before the
                // crop screen starts. A null bitmap shows the load error instead.
                SignatureImageUtils.lastBitmap = BitmapUtils.loadFlattenedBitmap(this, filePath)
                if (SignatureImageUtils.lastBitmap != null) {
                    val intent = Intent(this, CropSignatureActivity::class.java)
                    // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target on to the
                    // crop activity.
                    intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                    startActivity(intent)
                    finishAfterTransition()
                } else Toast.makeText(this, getString(R.string.sig_load_image_error), Toast.LENGTH_SHORT).show()
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(this, getString(R.string.sig_load_image_error), Toast.LENGTH_SHORT).show()
            }
        }
        if (requestCode == pickPdfRequest && resultCode == RESULT_OK) {
            if (data == null) return
            selectedPdfUri = data.data
            // Runs on the main dispatcher under scope, so the password dialog can be shown and the
            // work stops if the activity is destroyed.
            launch {
                // Render the first page of the picked PDF and hand it to the crop screen
                val pageCount = countPdfPages(selectedPdfUri)
                if (pageCount > 0) {
                    // Neither step keeps the password, so a protected PDF asks for it in
                    // countPdfPages and again here. A count of zero or -1 leaves this screen open
                    // and does nothing more.
                    SignatureImageUtils.lastBitmap = renderPdfPage(selectedPdfUri, 0)
                    if (SignatureImageUtils.lastBitmap != null) {
                        startActivity(Intent(this@CameraActivity, CropSignatureActivity::class.java))
                        finishAfterTransition()
                    }
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (binding().layoutScan.getVisibility() == View.VISIBLE) {
            binding().layoutScan.setVisibility(View.GONE)
            binding().layoutNext.setVisibility(View.GONE)
            binding().layoutSelect.setVisibility(View.VISIBLE)
        } else if (binding().layoutNext.getVisibility() == View.VISIBLE) {
            binding().layoutSelect.setVisibility(View.GONE)
            binding().layoutScan.setVisibility(View.VISIBLE)
            binding().layoutNext.setVisibility(View.GONE)
        } else {
            val dialog = AlertDialogBuilder(this)
            dialog.setTitle(getString(R.string.app_name))
            dialog.setMessage(getString(R.string.msg_exit_scan_signature))
            dialog.setPositiveButton("Yes") { _, _ -> finish() }
            dialog.setNegativeButton("No") { _, _ -> }
            dialog.show()
        }
    }

    /**
     * Dispatches on the view id, and ids without a branch do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.i_return -> { onBackPressed() }
            R.id.btn_open_select -> {
                binding().layoutSelect.setVisibility(View.VISIBLE)
                binding().layoutScan.setVisibility(View.GONE)
                binding().layoutNext.setVisibility(View.GONE)
            }
            R.id.btn_close_next -> {
                binding().layoutScan.visibility = View.GONE
                binding().layoutNext.visibility = View.GONE
                binding().layoutSelect.visibility = View.VISIBLE
            }
            R.id.btn_open_scan -> {
                binding().layoutSelect.visibility = View.GONE
                binding().layoutScan.visibility = View.VISIBLE
                binding().layoutNext.visibility = View.GONE
            }
            R.id.full_image -> { binding().cropView.setFullImgCrop() }
            R.id.btn_capture_image -> { showProgressDialog(); dismissProgress() }
            // The overlay stays up until onPictureTaken receives a non-null bitmap and hides it.
            R.id.btn_capture -> { binding().captureOverlay.visibility = View.VISIBLE
                binding().cameraView.takePicture()
            }
            R.id.btn_select_upload -> {
                // Offers a chooser with GET_CONTENT plus a gallery PICK intent, and the chosen
                // image comes back to onActivityResult under pickImageRequest.
                val getContent = Intent(Intent.ACTION_GET_CONTENT)
                getContent.type = "image/*"
                val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                pickIntent.type = "image/*"
                val chooserIntent = Intent.createChooser(getContent, "Select Image")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pickIntent))
                startActivityForResult(chooserIntent, pickImageRequest)
                try {
                    // The dialog is shown and dismissed within this same call around clearing the
                    // preview. The catch also dismisses it if an OutOfMemoryError is thrown.
                    showProgressDialog()
                    binding().imagePreview.setImageBitmap(null)
                    dismissProgress()
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    dismissProgress()
                }
            }
            R.id.iv_full_image_scan -> {
                try {
                    showProgressDialog()
                    binding().imagePreview.setImageBitmap(null)
                    dismissProgress()
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    dismissProgress()
                }
            }
            R.id.btn_select_upload_pdf -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "application/pdf"
                }

                // When resolveActivity finds no app that can open documents, the user is asked to
                // install one and the picker is not started.
                if (intent.resolveActivity(packageManager) != null) {
                    try {
                        startActivityForResult(intent, pickPdfRequest)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this, "Error launching the file picker.", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, "Please install a file browser to select PDFs.", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {}
        }
    }

    /**
     * Inflates the layout, ties the camera to this lifecycle, prepares the capture folder, styles
     * the system bars, requests camera permission and registers the camera listeners. binding must
     * be assigned before anything calls binding().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = databinding.LayoutBindingInflater.inflate(layoutInflater, R.layout.activity_camera, null, null) as ActivityCameraBinding
        setContentView(binding().root)
        // With a lifecycle owner set, the camera view opens and closes along with this activity.
        binding().cameraView.setLifecycleOwner(this)
        binding().btnScan.setOnClickListener(this)
        binding().btnSelect.setOnClickListener(this)

        captureImagesPath = "${externalCacheDir}/capture_images"
        val captureImageDir = File(captureImagesPath)

        // The capture folder in the external cache is created only when it is absent.
        if (!captureImageDir.exists()) {
            captureImageDir.mkdir()
        }

        SignatureImageUtils.setLightStatusBar(this)

        window.statusBarColor = resources.getColor(R.color.grey_8)
        window.navigationBarColor = resources.getColor(R.color.grey_8)

        binding().btnBack.setOnClickListener { v: View? ->
            finish()
        }

        val permissionRequest: PermissionBuilder = PermissionX.init(this).permissions(Manifest.permission.CAMERA)
        permissionRequest.onExplainRequestReason(CameraPermissionCallback(this))
        permissionRequest.onForwardToSettings(CameraPermissionCallback(this))
        // The result callback is empty, so explaining the request and sending the user to settings
        // rest on CameraPermissionCallback.
        permissionRequest.request { _, _, _ -> }
        // This listener and the ScopedIndexHolder below are both registered, so each one receives
        // every picture taken.
        binding().cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) = result.toBitmap { bitmap ->
            if (bitmap != null) {
                // Show the captured image and move on to the scan step
                binding().imagePreview.setImageBitmap(bitmap)
                binding().layoutScan.visibility = View.VISIBLE
                binding().layoutNext.visibility = View.GONE
                binding().captureOverlay.visibility = View.GONE
            }
        } })
        // The picture goes on to the crop screen (ActionRunnable's picture kind 4, FinishCaptureCoroutine)
        binding().cameraView.addCameraListener(ScopedIndexHolder(this, 4))

        binding().btnDone.setOnClickListener { v -> onClick(v) }
        try { System.loadLibrary("opencv_java4") } catch (e: Exception) {}

    }

    /**
     * Cancelling the Job stops coroutines launched from onActivityResult, including one suspended
     * in askPdfPassword.
     */
    override fun onDestroy() { super.onDestroy();scope.cancel() }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * launch uses Dispatchers.Main plus scope. The getter reads context, which is declared below
     * but is set during construction, before any launch.
     */
    override val coroutineContext: CoroutineContext
        get() = context

    private val context: CoroutineContext = Dispatchers.Main + scope

    /**
     * Builds a new indeterminate dialog that cannot be cancelled on each call and replaces the
     * stored reference. Any earlier dialog is not dismissed here.
     */
    private fun showProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog?.setIndeterminate(true)
        progressDialog?.setMessage("Applying Filter...")
        progressDialog?.setCancelable(false)
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.show()
    }
}
