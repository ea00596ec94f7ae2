package com.dranoren.digitalsignaturemaker.textscanner

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.TaggedCallback
import app.listeners2.ScopedIndexHolder
import app.scan.SignatureImageUtils
import app.scan4.DocumentType
import app.textscan.ImageSaveCoroutine
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.RotateAndCropActivity
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import java.io.File

/**
 * The text scanner's camera: a picture taken here, or one picked from the gallery, goes to
 * RotateAndCropActivity through SignatureImageUtils.lastBitmap.
 */
class TextScannerActivity : AppCompatActivity() {

    class Binding(val root: View) {
        @JvmField val cameraView: CameraView = root.findViewById(R.id.cameraView)
        @JvmField val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    }

    lateinit var binding: Binding

    // Kind 17 of TaggedCallback hands the picked image on.
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent(), TaggedCallback(this, 17) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The crop screen hands a text scan's picture on to the text screen
        DocumentScanActivity.scanMode = DocumentType.TEXT
        binding = Binding(layoutInflater.inflate(R.layout.activity_text_scanner, null))
        setContentView(binding.root)
        binding.cameraView.setLifecycleOwner(this)
        // An index that ActionRunnable lists for no other screen (5) makes it treat the owner as this screen.
        binding.cameraView.addCameraListener(ScopedIndexHolder(this, 5))
        binding.root.findViewById<View>(R.id.btn_capture).setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            binding.cameraView.takePicture()
        }
        binding.root.findViewById<View>(R.id.new_batch_gallery).setOnClickListener { pickImage.launch("image/*") }
    }

    override fun onPause() {
        super.onPause()
        // The view asks for the camera on resume: once, as a refusal would resume it and ask again.
        binding.cameraView.setRequestPermissions(false)
    }

    companion object {
        @JvmStatic
        fun saveBytesTo(activity: TextScannerActivity, bytes: ByteArray?, file: File) {
            SignatureImageUtils.lastBitmap = if (bytes != null) BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                else BitmapFactory.decodeFile(file.absolutePath)
        }

        @JvmStatic
        suspend fun buildResultIntent(activity: TextScannerActivity, result: PictureResult): Intent {
            val intent = Intent(activity, RotateAndCropActivity::class.java)
            ImageSaveCoroutine(result, activity, intent).invoke()
            return intent
        }
    }
}
