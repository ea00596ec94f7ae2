/*
 * Saves the captured picture into an intent for RotateAndCropActivity, hides the progress overlay,
 * and opens that screen with a transition shared from the camera preview.
 */
package app.scan4

import android.app.ActivityOptions
import com.otaliastudios.cameraview.PictureResult
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.RotateAndCropActivity

suspend fun LaunchFilterContinuation(
    activity: DocumentScanActivity,
    data: PictureResult,
) {
    val intent = ScanResultSaver(data, activity, android.content.Intent(activity, RotateAndCropActivity::class.java)).save() as android.content.Intent
    activity.binding.progressOverlay.setVisibility(8)
    val options =
        ActivityOptions.makeSceneTransitionAnimation(
            activity,
            activity.binding.cameraPreview,
            "filter",
        )
    // RESULT_OK goes back to the caller, and finishAfterTransition waits for the shared transition
    // to end before this activity closes.
    activity.setResult(-1)
    activity.startActivity(intent, options.toBundle())
    activity.finishAfterTransition()
}
