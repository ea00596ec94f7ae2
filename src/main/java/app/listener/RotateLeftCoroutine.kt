/*
 * Builds a copy of the crop view's bitmap rotated by -90 degrees, rotates the view by the same
 * angle, and recomputes crop points from the copy. With no bitmap, the view still rotates and no
 * points are set.
 */
package app.listener

import android.graphics.Bitmap
import android.graphics.Matrix
import com.dranoren.digitalsignaturemaker.scan_signature.CropSignatureActivity

suspend fun RotateLeftCoroutine(activity: CropSignatureActivity){
    var toBitmap = activity.binding.cropImageView.bitmap
    val bitmap = toBitmap
    if (bitmap != null) {
        val matrix = Matrix()
        matrix.postRotate(-90.0f)
        toBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
    }
    activity.binding.cropImageView.rotateBitmap(-90f)
    try {
        if (toBitmap != null) {
            CropSignatureActivity.initCropPoints(activity, toBitmap)
        }
    } catch (exception: java.lang.Exception) {
    }
}
