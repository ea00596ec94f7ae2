/*
 * Finishes a text scan by building the result intent from the picture and hiding the progress bar.
 * It then starts that intent with a scene transition from the camera view under the name "filter",
 * sets result code -1 and finishes after the transition.
 */
package app.textscan

import android.app.ActivityOptions
import android.view.View
import com.dranoren.digitalsignaturemaker.textscanner.TextScannerActivity
import com.otaliastudios.cameraview.PictureResult

internal class ScanFinishCoroutine(
    val activity: TextScannerActivity,
    val scope: PictureResult,
) {
    suspend fun invoke() {
        val inner = TextScannerActivity.buildResultIntent(activity, scope)
        val pb = activity.binding.progressBar
        pb.visibility = View.GONE
        val transitionOptions = ActivityOptions.makeSceneTransitionAnimation(
            activity,
            activity.binding.cameraView,
            "filter"
        )
        activity.setResult(-1)
        activity.startActivity(inner, transitionOptions.toBundle())
        activity.finishAfterTransition()
        return
    }
}
