/*
 * Loads the activity's source bitmap into the crop view with drag limiting turned off, then sets
 * up crop points from the bitmap the view holds, ignoring any exception.
 */
package app.listener

import com.dranoren.digitalsignaturemaker.scan_signature.CropSignatureActivity

class CropSignatureLoader(private val activity: CropSignatureActivity) {

    suspend fun load() {
        activity.binding.cropImageView.setDragLimit(false)
        activity.binding.cropImageView.setImageToCrop(activity.sourceBitmap)
        try {
            if (activity.sourceBitmap != null) {
                val currentDisplayingBitmap =
                    activity.binding.cropImageView.bitmap
                // The view's own bitmap is passed rather than sourceBitmap, and this step is
                // skipped when sourceBitmap is null.
                CropSignatureActivity.initCropPoints(activity, currentDisplayingBitmap)
            }
        } catch (ignored: Exception) {
        }
    }
}
