/*
 * Lets the user rotate, flip, reset and crop one page image. With an "edit_document" extra it
 * loads an existing page through LoadPageContinuation, using the page and document ids from the
 * intent; otherwise it crops the bitmap held in SignatureImageUtils.lastBitmap. The toolbar and
 * the rotate, flip and reset controls all share RotateCropClickListener, each with its own code.
 * saveBitmapToFile writes the result as a JPEG on the IO dispatcher, and back presses always go
 * through a confirmation dialog.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated_style

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager

import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.databinding.ActivityRotateAndCropBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dialogs.RotateAndCropDialogClickListener
import app.scan.SignatureImageUtils
import app.scan4.CloseOutputStream
import app.scan4.CompressBitmapJpeg
import app.scan4.LoadPageContinuation
import app.scan4.OpenFileOutputStreamAsync
import app.scan4.RotateCropClickListener
import dialogs.RotateAndCropDialogDismissListener

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RotateAndCropActivity : AppCompatActivity() {
    @JvmField
    var pageId: Int = 1
    @JvmField
    var documentId: Int = 1
    @JvmField
    var isEditMode = false

    lateinit var binding: ActivityRotateAndCropBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRotateAndCropBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this@RotateAndCropActivity)
        // The tutorial is hidden only when the preference is explicitly false; a missing key or
        // null preferences show it.
        if (sharedPreferences != null && !sharedPreferences.getBoolean("KEY_DISPLAY_TUTORIAL", true)) {
            binding.tutorialView.visibility = View.GONE
        } else {
            binding.tutorialView.visibility = View.VISIBLE
        }

        // Missing extras leave both ids at 1.
        pageId = intent.getIntExtra("key_page_id", 1)
        documentId = intent.getIntExtra("key_document_id", 1)

        // Set Light Status bar and Navigation bar
        SignatureImageUtils.setLightStatusBar(this)
        val approvedBarColor = resources.getColor(R.color.non_selected_color)
        binding.appBarLayout.setBackgroundColor(approvedBarColor)
        binding.contentLayout.setBackgroundColor(approvedBarColor)

        window.apply {
            statusBarColor = approvedBarColor
            navigationBarColor = approvedBarColor
        }

        // One listener class serves every control, told apart by the integer passed with this
        // activity.
        binding.toolbar.setNavigationOnClickListener(RotateCropClickListener(this, 0))

        binding.rotateLeftLayout.setOnClickListener(RotateCropClickListener(this, 1))
        binding.rotateRightLayout.setOnClickListener(RotateCropClickListener(this, 2))
        binding.flipLayout.setOnClickListener(RotateCropClickListener(this, 3))

        // Load Data
        val imagePath = intent.getStringExtra("path")

        binding.resetLayout.setOnClickListener(RotateCropClickListener(this, 4))

        if (intent.extras != null && intent.extras!!.containsKey("edit_document")) {
            isEditMode = true
            // Runs LoadPageContinuation on the main dispatcher with this activity.
            CoroutineScope(Dispatchers.Main).launch { LoadPageContinuation(this@RotateAndCropActivity) }
        } else {
            isEditMode = false
            if (SignatureImageUtils.lastBitmap != null) {
                // Any failure here is swallowed, leaving the crop view empty without showing the
                // exit dialog.
                try {
                    binding.cropImageView.setImageToCrop(SignatureImageUtils.lastBitmap)
                } catch (_: Exception) {
                }
            } else {
                // With no bitmap to crop, the user is offered the exit dialog at once.
                showExitDialog()
            }
        }

    }

    /**
     * Steps run in order on the IO dispatcher: the existing file is removed, a stream is opened,
     * the bitmap is compressed to JPEG, then the stream is closed.
     */
    suspend fun saveBitmapToFile(
        activity: RotateAndCropActivity,
        imagePath: String,
        cropped: Bitmap
    ) {
        val file = File(imagePath)
        if (file.exists()) {
            // Removed first so the new JPEG replaces the old file rather than mixing with it.
            file.delete()
        }
        // Each step object is cast to a suspend CoroutineScope block so withContext can run it.
        val outputStream: FileOutputStream = withContext(Dispatchers.IO, OpenFileOutputStreamAsync(file, null) as suspend CoroutineScope.() -> FileOutputStream)
        try {
            withContext(Dispatchers.IO, CompressBitmapJpeg(cropped, outputStream, null) as suspend CoroutineScope.() -> Any?)
        } finally {
            // Inside finally, so the stream is closed even when compression throws.
            withContext(Dispatchers.IO, CloseOutputStream(outputStream, null) as suspend CoroutineScope.() -> Any?)
        }
    }

    override fun onBackPressed() {
        // Back never leaves directly; it always asks first.
        showExitDialog()
    }

    fun showExitDialog() {
        val builder = MaterialAlertDialogBuilder(this@RotateAndCropActivity).setIcon(R.drawable.largelogo)
        builder.setMessage(R.string.back_press)
        builder.setTitle(R.string.crop)
        // The neutral button confirms leaving through RotateAndCropDialogClickListener, and the
        // negative button only dismisses.
        builder.setNeutralButton(
            getString(R.string.back_press_dialog_title),
            RotateAndCropDialogClickListener(this)
        )
        builder.setNegativeButton(
            getString(R.string.cancel_text),
            RotateAndCropDialogDismissListener()
        )
        builder.create().show()

    }

    companion object {
        /** Read first by the crop screen's click listener, so that this class is set up before it is used. */
        const val NONE = 0
    }
}
