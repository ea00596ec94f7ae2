/*
 * Hides the loading view, starts the crop activity built from the captured picture, then reports
 * RESULT_OK and finishes, so the scan screen closes once cropping begins.
 */
package app.listeners2

import android.app.Activity
import android.view.View
import com.dranoren.digitalsignaturemaker.Activities.ScanDocumentActivity

suspend fun ScanDocumentActivity.ScanResultCoroutine(
    pictureHolder: com.otaliastudios.cameraview.PictureResult
) {
    val cropIntent = ScanDocumentActivity.launchCropActivity(
        this@ScanResultCoroutine,
        pictureHolder
    )
    getBinding().loadingView.visibility = View.GONE
    startActivity(cropIntent)
    this@ScanResultCoroutine.setResult(Activity.RESULT_OK)
    this@ScanResultCoroutine.finish()
}
