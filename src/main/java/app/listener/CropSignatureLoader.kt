package app.listener

import com.dranoren.digitalsignaturemaker.scan_signature.CropSignatureActivity

class CropSignatureLoader(private val activity: CropSignatureActivity) {

    suspend fun load() {
        // The crop view receives the image first, so its displaying bitmap exists before crop
        // points are derived from it.
        activity.binding.cropView.setDragLimit(false)
        activity.binding.cropView.setImageToCrop(activity.sourceBitmap)
        try {
            // A null source bitmap skips crop-point setup.
            if (activity.sourceBitmap != null) {
                val currentDisplayingBitmap =
                    activity.binding.cropView.currentDisplayingBitmap
                activity.initCropPoints(currentDisplayingBitmap)
            }
        } catch (ignored: Exception) {
        }
    }
}
