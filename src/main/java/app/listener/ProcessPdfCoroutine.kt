/*
 * Renders one page of the selected PDF onto a white bitmap, hands it through
 * SignatureImageUtils.lastBitmap to CropSignatureActivity and closes this screen. A null render
 * does nothing, and thrown failures show a toast.
 */
package app.listener

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.Toast
import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity
import com.dranoren.digitalsignaturemaker.scan_signature.CropSignatureActivity
import app.scan.SignatureImageUtils

suspend fun ProcessPdfCoroutine(activity: CameraActivity,selectedPage: Int){
    val bitmap = activity.renderPdfPage(activity.selectedPdfUri, selectedPage)

    if (bitmap != null) {
        try {

            // RGB_565 has no alpha channel, so the white fill makes transparent areas of the page
            // come out white rather than black.
            val whiteBackgroundBitmap =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.RGB_565)
            val canvas = Canvas(whiteBackgroundBitmap)
            canvas.drawColor(Color.WHITE) // Set the background color to white
            canvas.drawBitmap(
                bitmap,
                0f,
                0f,
                null
            ) // Draw the rendered PDF page onto the white background

            SignatureImageUtils.lastBitmap = whiteBackgroundBitmap
            val newIntent = Intent(activity, CropSignatureActivity::class.java).apply {
                // Forwarding the result lets the crop screen answer whoever started this activity.
                this.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            }
            activity.startActivity(
                newIntent
            )
            activity.finishAfterTransition()
            // Recycled only after drawBitmap has copied its pixels into the white bitmap.
            bitmap.recycle()
        } catch (outOfMemoryError: OutOfMemoryError) {
            Toast.makeText(
                activity,
                "Failed to process pdf due to limited memory.",
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            Toast.makeText(activity, "Failed to process pdf! Try Again.", Toast.LENGTH_SHORT)
                .show()
        }
    }

}
