package app.listener

import android.app.Activity
import android.view.View
import android.widget.Toast
import app.camera.CaptureData
import app.scan.SignatureImageUtils
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity

suspend fun FinishCaptureCoroutine(activity: CameraActivity, data: CaptureData){
    val cropIntent = CameraActivity.openCropScreen(activity, data)
    // The loading view is hidden in both outcomes. The crop screen opens only when lastBitmap
    // holds a bitmap; otherwise the user sees an error and stays here.
    activity.binding.loadingView.visibility = View.GONE
    if (SignatureImageUtils.lastBitmap != null) {
        activity.startActivity(cropIntent)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    } else {
        Toast.makeText(
            activity,
            activity.getString(R.string.unknown_error_while_processing_the_image),
            Toast.LENGTH_SHORT
        ).show()
    }
}
