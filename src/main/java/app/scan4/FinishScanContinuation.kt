/*
 * Finishes a capture: hands the picture to the activity's save step, hides the progress overlay,
 * and closes the activity only in edit mode.
 */
package app.scan4

import com.otaliastudios.cameraview.PictureResult
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity

suspend fun FinishScanContinuation(
    activity: DocumentScanActivity,
    data: PictureResult,
) {
    activity.saveCapturedImages(data)
    activity.binding.progressOverlay.setVisibility(8)
    if (activity.isEditMode) {
        activity.finish()
    }
}
