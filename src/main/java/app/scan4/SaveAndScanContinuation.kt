package app.scan4

import app.barcode.BarcodeDetector
import app.barcode.BarcodeModule
import app.barcode.BarcodeScannerClient
import app.barcode.BarcodeScannerFactory
import app.listeners2.SuccessCallbackDispatcher
import com.otaliastudios.cameraview.PictureResult
import app.components.ComponentRegistry
import app.holder.BitmapHolder
import app.util.FileNameFactory
import app.scantask.ScanResultTransform
import app.vision.ScanImage
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity
import com.google.android.gms.internal.mlkit_vision_barcode.zzui
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes the captured JPEG bytes to the external cache, decodes them, then starts an asynchronous
 * barcode scan. The function returns before the scan finishes.
 */
suspend fun SaveAndScanContinuation(
    activity: DocumentScanActivity,
    data: PictureResult,
) {
    val file1 = File(activity.externalCacheDir, FileNameFactory.buildName(System.currentTimeMillis(), "1.jpg"))
    val fos = withContext(Dispatchers.IO) { FileOutputStream(file1) }
    withContext(Dispatchers.IO) {
        fos.write(data.data)
        fos.close()
    }
    BitmapHolder.bitmap = activity.decodeBitmap(file1, data.data)
    // The overlay is hidden before scanning starts, not after results arrive.
    activity.binding.progressOverlay.setVisibility(8)
    val bmp = BitmapHolder.bitmap
    // With no decoded bitmap no scan runs, so neither callback fires.
    if (bmp != null) {
        // Run barcode detection on the decoded page.
        val image = ScanImage.fromBitmap(bmp)
        val scannerHolder = ComponentRegistry.getInstance().get(BarcodeScannerFactory::class.java) as BarcodeScannerFactory
        val options = BarcodeScannerClient.DEFAULT_OPTIONS
        val scanner = scannerHolder.detectors.get(options) as BarcodeDetector
        val executor = scannerHolder.executors.provider.get() as Executor
        val loader = if (true != BarcodeModule.isBundled()) "play-services-mlkit-barcode-scanning" else "barcode-scanning"
        val barcodeScanner = BarcodeScannerClient(scanner, executor, zzui.zzb(loader))
        val d2 =
            barcodeScanner
                .process(image)
                .onSuccessTask(ScanResultTransform(barcodeScanner, image.width, image.height))
                .addOnSuccessListener(SuccessCallbackDispatcher(6, ScanActivityCallback(activity, 1)))
        // Failures go to ScanFailureListener. Successes pass through dispatcher 6 to the activity
        // callback.
        d2.addOnFailureListener(ScanFailureListener(activity))
    }
}
