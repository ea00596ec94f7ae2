/*
 * Imports one or more picked images into the scan screen while a modal progress dialog is shown. A
 * single image is loaded flattened and, outside book mode, saved and handed to the crop screen
 * with a shared-element transition. Several images are loaded one at a time, and each is passed to
 * the activity's import. In book mode every image is cut into left and right halves, each imported
 * in turn through the shared SignatureImageUtils.lastBitmap field. The static
 * DocumentScanActivity.scanMode is read throughout to choose these branches, and may be switched
 * from single to batch here.
 */
package app.scan4

import android.app.Activity.RESULT_OK
import android.app.ActivityOptions
import android.view.View
import android.widget.TextView
import app.imageutil.MediaUtils
import androidx.appcompat.app.AlertDialog
import app.scan.SignatureImageUtils
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity
import app.storage.AppDatabaseProvider

class ImageBatchProcessor(
    private val activity: DocumentScanActivity,
    private val uris: List<android.net.Uri>?
) {

    /**
     * Builds and shows a dialog and edits views, so it must run on the main thread.
     */
    suspend fun run() {
        val view = android.view.LayoutInflater.from(activity)
            .inflate(R.layout.show_progress_dialog, null)

        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).setView(view)
        // not cancelable
        builder.setCancelable(false)
        val dialog = builder.show()

        // A colour of 0 (transparent) replaces the window background, so only the inflated layout
        // is drawn.
        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))

        val width =
            activity.resources.getDimensionPixelSize(R.dimen.dialog_embedded_width_center)
        val height =
            activity.resources.getDimensionPixelSize(R.dimen.dialog_embedded_height_center)
        // The dialog gets a fixed size from dimension resources instead of wrapping its content.
        dialog.window?.setLayout(width, height)

        val progressText = view.findViewById<TextView>(R.id.progressText)
        progressText.text = "Processed 0 of 1"

        // --- Single URI Processing ---
        if (uris?.size == 1) {
            processSingle(dialog, uris[0])
            return
        }

        // --- Batch Processing ---
        if (uris.isNullOrEmpty()) return

        // With more than one image, SINGLE mode is upgraded to BATCH; BOOK and any other mode stay
        // as they are.
        if (DocumentScanActivity.scanMode == DocumentType.SINGLE) {
            DocumentScanActivity.scanMode = DocumentType.BATCH
        }

        val db = AppDatabaseProvider.getDatabase(activity)

        // This runs after the mode switch above, so a new document is recorded with the final
        // mode.
        if (activity.isNewDocument) {
            db.documentDao().runInTransaction(
                activity.documentId,
                DocumentScanActivity.scanMode
            )
        }

        if (DocumentScanActivity.scanMode == DocumentType.BOOK) {
            // Book mode narrows the tab layout to its first tab before pages are added.
            DocumentScanActivity.showOnlyThisTab(activity.binding.tabLayout2, 0)
        }

        for (uri in uris) {
            val index = uris.indexOf(uri)
            // Shows the number of items finished before this one, e.g. 0 of 3 while the first of
            // three loads; the dialog closes before the text would read 3 of 3.
            progressText.text = "Processed $index of ${uris.size}"

            SignatureImageUtils.lastBitmap =
                MediaUtils.loadBitmap(activity, uri)

            if (DocumentScanActivity.scanMode == DocumentType.BOOK) {
                val bitmap = SignatureImageUtils.lastBitmap!!
                // Odd widths lose their last column: a 1001-pixel image gives two 500-pixel halves
                // starting at x 0 and x 500.
                val halfWidth = bitmap.width / 2

                val lb = android.graphics.Bitmap.createBitmap(bitmap, 0, 0, halfWidth, bitmap.height)
                val rb = android.graphics.Bitmap.createBitmap(bitmap, halfWidth, 0, halfWidth, bitmap.height)

                // The shared lastBitmap is set to each half just before that half's import call,
                // so the left half is imported before the right.
                SignatureImageUtils.lastBitmap = lb
                activity.importImageFromUri(uri)

                SignatureImageUtils.lastBitmap = rb
                activity.importImageFromUri(uri)
            } else {
                activity.importImageFromUri(uri)
            }
        }

        dialog.dismiss()

        // Book mode keeps the screen open after the batch; other modes report RESULT_OK and close
        // it.
        if (DocumentScanActivity.scanMode != DocumentType.BOOK) {
            activity.setResult(RESULT_OK)
            activity.finish()
        }
    }

    /**
     * Uses loadFlattenedBitmap, unlike the batch loop, and dismisses the dialog itself on both
     * branches.
     */
    private suspend fun processSingle(
        dialog: AlertDialog,
        uri: android.net.Uri
    ) {
        SignatureImageUtils.lastBitmap =
            MediaUtils.loadFlattenedBitmap(activity, uri)

        if (DocumentScanActivity.scanMode != DocumentType.BOOK) {

            // The save step is given an intent for RotateAndCropActivity, and its result is cast
            // back to Intent for launching.
            val intent =
                SaveScanResultCoroutine(activity, uri, android.content.Intent(activity, com.dranoren.digitalsignaturemaker.documentscanner.updated_style.RotateAndCropActivity::class.java))
                    .saveScanResult() as android.content.Intent

            // The overlay is hidden and the dialog closed before the transition, so the shared
            // image named "filter" animates into the next screen.
            activity.binding.sharedView.visibility = View.GONE
            dialog.dismiss()

            val options = ActivityOptions.makeSceneTransitionAnimation(
                activity,
                activity.binding.sharedImage,
                "filter"
            )

            // The result is set before finishAfterTransition, so the caller receives RESULT_OK
            // once this screen closes.
            activity.setResult(RESULT_OK)
            activity.startActivity(intent, options.toBundle())
            activity.finishAfterTransition()
        } else {

            DocumentScanActivity.showOnlyThisTab(activity.binding.tabLayout2, 0)

            val bitmap = SignatureImageUtils.lastBitmap!!
            val halfWidth = bitmap.width / 2

            val lb = android.graphics.Bitmap.createBitmap(bitmap, 0, 0, halfWidth, bitmap.height)
            val rb = android.graphics.Bitmap.createBitmap(bitmap, halfWidth, 0, halfWidth, bitmap.height)

            SignatureImageUtils.lastBitmap = lb
            activity.importImageFromUri(uri)

            SignatureImageUtils.lastBitmap = rb
            activity.importImageFromUri(uri)

            dialog.dismiss()
        }
    }
}
