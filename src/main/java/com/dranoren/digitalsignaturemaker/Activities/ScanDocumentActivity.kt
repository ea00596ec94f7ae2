package com.dranoren.digitalsignaturemaker.Activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import app.binding.ScanDocumentBinding
import app.listeners2.SaveCompressedImageCoroutine
import app.listeners2.ScopedIndexHolder
import app.receiver.p_2
import com.otaliastudios.cameraview.PictureResult

/**
 * The OCR screen's camera (ImageOcrActivity starts it for its capture request). A picture taken
 * reaches ScanResultCoroutine through the camera listener of index 0, which saves it, hands it to
 * CropDocument_Activity through SignatureImageUtils.lastBitmap and finishes with RESULT_OK.
 */
class ScanDocumentActivity : p_2() {

    companion object {
        const val DEFAULT_VALUE = 0

        /** Builds the crop screen's intent; with a picture, its compressed copy is saved first. */
        @JvmStatic
        suspend fun launchCropActivity(activity: ScanDocumentActivity, picture: PictureResult?): Intent {
            val intent = Intent(activity, CropDocument_Activity::class.java)
            if (picture != null) {
                activity.SaveCompressedImageCoroutine(picture, intent)
            }
            return intent
        }
    }

    val TAG = "ScanDocumentActivity"

    private lateinit var viewBinding: ScanDocumentBinding

    val binding: ScanDocumentBinding
        @JvmName("binding") get() = viewBinding

    fun getBinding(): ScanDocumentBinding = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ScanDocumentBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.cameraView.setLifecycleOwner(this)
        viewBinding.cameraView.addCameraListener(ScopedIndexHolder(this, DEFAULT_VALUE))
        viewBinding.captureButton.setOnClickListener {
            viewBinding.loadingView.visibility = View.VISIBLE
            viewBinding.cameraView.takePicture()
        }
    }

    /** Scales the bitmap to fit inside width x height, keeping its aspect, centred on a canvas of that size. */
    fun scaleBitmapToFit(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        if (width <= 0 || height <= 0) return bitmap
        val ratio = minOf(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
        val scaledWidth = Math.max(1, Math.floor((ratio * bitmap.width).toDouble()).toInt())
        val scaledHeight = Math.max(1, Math.floor((ratio * bitmap.height).toDouble()).toInt())
        val scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(scaled, (width - scaledWidth) / 2f, (height - scaledHeight) / 2f, null)
        return result
    }
}
