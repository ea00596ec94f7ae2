/*
 * Saves the camera's JPEG bytes to a timestamped file in the app's external pictures folder,
 * decodes them into a bitmap of about 12,000,000 pixels at most, runs it through the activity's
 * fitBitmap, rotates it by the file's EXIF orientation and stores it in
 * SignatureImageUtils.lastBitmap. The file is written first because the orientation is read from
 * it, and the intent gets the file's Uri only if no step throws.
 */
package app.listener

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.otaliastudios.cameraview.PictureResult
import app.util.FileNameFactory
import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity
import app.scan.SignatureImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.sqrt

suspend fun CompressImageCoroutine(imageData: PictureResult, activity: CameraActivity, intent: Intent) {
    val data = imageData.data
    val outputFile = File(
        activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        FileNameFactory.build(System.currentTimeMillis(), ".jpg")
    )

    try {
        val out = withContext(Dispatchers.IO) {
            outputFile.outputStream()
        }
        withContext(Dispatchers.IO) { out.use { it.write(data) } }


        val dst: Bitmap?

        // read only the image bounds first
        // find the smallest scale at which the image has no more than 12,000,000 pixels
        var scale = 1
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, 0, data.size, options)

        // This finds the smallest integer scale that brings the image to 12,000,000 pixels or
        // fewer. A 6000x4000 image (24M) stops at scale 2 (6M), while a 4000x3000 image (exactly
        // 12M) stays at 1.
        while ((options.outWidth * options.outHeight) * (1 / Math.pow(scale.toDouble(), 2.0)) > 12000000) scale++
        Log.d("ImgCompress", "scale = " + scale + ", orig-width: " + options.outWidth + ", orig-height: " + options.outHeight)

        dst=if (scale > 1) {
            // Stepping back one keeps the sampled decode above the limit, so the exact resize
            // below only shrinks; 6000x4000 decodes at inSampleSize 1.
            scale--
            // decode with inSampleSize (downscaling happens here)
            val options = BitmapFactory.Options()
            options.inSampleSize = scale
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, options)

            val height = bitmap.height
            val width = bitmap.width
            Log.d("ImgCompress", "1th scale operation dimensions - width: $width, height: $height")

            // calc exact destination size
            val scaleTo=sqrt(12000000/(width.toDouble()/height))
            val scaled = Bitmap.createScaledBitmap(bitmap,((scaleTo /bitmap.height)* bitmap.width).toInt(),scaleTo.toInt(),true)
            bitmap.recycle()
            System.gc()
            scaled
        } else {
            BitmapFactory.decodeByteArray(data, 0, data.size)
        }
        // Asks for half the decoded width and height; the 1080 and 1920 fallbacks apply only when
        // decoding returned null.
        val size = activity.fitBitmap(dst, (dst?.width ?: 1080) / 2, (dst?.height ?: 1920) / 2)
        var rotate = 0
        try {
            val exif = ExifInterface(File(outputFile.path).absolutePath)
            val orientation = exif.getAttributeInt("Orientation", 1)

            // EXIF values 3, 6 and 8 become 180, 90 and 270 degrees; any other value, or a failed
            // read, leaves 0.
            when (orientation) {
                3 -> {
                    rotate = 180
                }
                6 -> {
                    rotate = 90
                }
                8 -> {
                    rotate = 270
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val matrix = Matrix()
        matrix.postRotate(rotate.toFloat())
        SignatureImageUtils.lastBitmap = if (size != null) {
            Bitmap.createBitmap(
                size,
                0,
                0,
                size.width,
                size.height,
                matrix,
                true
            )
        } else {
            null
        }

        // Assigning flags replaces any flags the intent already had.
        intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
        val uri = Uri.fromFile(outputFile)
        Log.e("camera", "onPictureTaken, uri: $uri")
        intent.data = uri
    } catch (e: Exception) {
        Log.w(activity.tag, "Cannot write to $outputFile", e)
    }
}
