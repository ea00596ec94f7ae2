/*
 * Writes the captured JPEG bytes to a timestamped file in the external cache and stores the
 * returned bitmap in the shared ImageUtils.bitmap. It then hides the progress overlay and starts
 * ML Kit barcode detection on that bitmap.
 */
package app.scan4

import app.listeners2.SuccessCallbackDispatcher
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.otaliastudios.cameraview.PictureResult
import imaging.ImageUtils
import app.util.FileNameFactory
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaveAndScanContinuation(
    activity: DocumentScanActivity,
    data: PictureResult,
) {
    val file1 = File(activity.externalCacheDir, FileNameFactory.buildName(System.currentTimeMillis(), "1.jpg"))
    // Opening and writing run on the IO dispatcher, and use closes the stream even when the write
    // throws.
    val fos = withContext(Dispatchers.IO) { FileOutputStream(file1) }
    withContext(Dispatchers.IO) {
        fos.use { it.write(data.data) }
    }
    ImageUtils.bitmap = DocumentScanActivity.saveBitmapToFile(file1, data.data)
    activity.binding.progressOverlay.setVisibility(8)
    val bmp = ImageUtils.bitmap
    // When no bitmap comes back, no barcode scan starts and neither callback runs.
    if (bmp != null) {
        // Run barcode detection on the decoded page.
        val image = InputImage.fromBitmap(bmp, 0)
        val d2 =
            BarcodeScanning.getClient()
                .process(image)
                .addOnSuccessListener(SuccessCallbackDispatcher(6, ScanResultsUiUpdater(activity, 1)))
        // Failures go to the activity's failure callback. Successes pass through dispatcher 6 to
        // the barcode dialogs.
        d2.addOnFailureListener(DocumentScanCallbacks(activity))
    }
}
