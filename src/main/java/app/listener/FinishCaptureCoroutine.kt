package app.listener

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.otaliastudios.cameraview.PictureResult
import android.content.Intent
import android.graphics.BitmapFactory
import app.scan.SignatureImageUtils
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity
import com.dranoren.digitalsignaturemaker.scan_signature.CropSignatureActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// On the main thread (the camera's picture kind launches it on IO): it touches the screen's views and toasts.
suspend fun FinishCaptureCoroutine(activity: CameraActivity, data: PictureResult) = withContext(Dispatchers.Main) {
    // The picture goes to the crop screen through SignatureImageUtils.lastBitmap.
    SignatureImageUtils.lastBitmap = BitmapFactory.decodeByteArray(data.data, 0, data.data.size)
    val cropIntent = Intent(activity, CropSignatureActivity::class.java)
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
