/*
 * Saves a captured camera picture as a timestamped JPEG in the app's external pictures folder,
 * then builds a reduced, upright bitmap from the same bytes. It first reads only the image bounds
 * to pick a sampling factor, decodes with that factor, and rescales to about twelve million
 * pixels. It then halves each side and rotates by the angle from the saved file's EXIF
 * orientation. The result goes to SignatureImageUtils.lastBitmap, and the file's Uri is set on
 * resultIntent. An IOException only logs a warning.
 */
package app.listeners2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.dranoren.digitalsignaturemaker.Activities.ScanDocumentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.scan.SignatureImageUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

suspend fun ScanDocumentActivity.SaveCompressedImageCoroutine(
    pictureHolder: com.otaliastudios.cameraview.PictureResult,
    resultIntent: Intent
) = coroutineScope {
    val data = pictureHolder.data
        val pictureFile = File(
            getExternalFilesDir(
                Environment.DIRECTORY_PICTURES
            ),
            System.currentTimeMillis().toString() + ".jpg"
        )
        // The bytes are written to the file before decoding so that ExifInterface can later read
        // the orientation from it.
        try {
            val fileStream = withContext(Dispatchers.IO) {
                FileOutputStream(pictureFile)
            }
            withContext(Dispatchers.IO) {
                fileStream.use { it.write(data) }
            }
            withContext(Dispatchers.IO) {
                fileStream.close()
            }

            val bfo = BitmapFactory.Options()
            bfo.inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(data, 0, data.size, bfo)
            // Find the scale at which the pixel count drops to 12 million or below
            var sc = 1
            // For a 4000 by 4000 picture (16 million pixels), sc=1 gives 16 million and sc=2 gives
            // 4 million, so the loop stops at 2.
            while (1.0 / Math.pow(sc.toDouble(), 2.0) * (bfo.outWidth
                        * bfo.outHeight) > 12000000.0
            ) {
                    sc++
            }
            Log.d("ImgCompress","scale = " + sc
                    + ", orig-width: " + bfo.outWidth + ", orig-height: " + bfo.outHeight)
            var bitmap: Bitmap
            if (sc > 1) {
                // Stepping back one factor keeps the sampled decode above twelve million pixels,
                // so the exact rescale below shrinks the image rather than enlarging it.
                sc--
                var `in` = BitmapFactory.Options()
                `in`.inSampleSize = sc
                bitmap = BitmapFactory.decodeByteArray(
                    data, 0,
                    data.size, `in`
                )
                val scale_width = bitmap.height
                val scale_height = bitmap.width
                Log.d("ImgCompress","1th scale operation dimensions - width: "
                        + scale_height + ", height: " + scale_width)
                var y =12000000.0
                // y solves x*y = 12 million with x/y equal to scale_height/scale_width. For a 4000
                // by 3000 decode, scale_width is 3000 and scale_height is 4000, which gives y =
                // 3000 and x = 4000.
                y = Math.sqrt(y / (1.0 * scale_height / scale_width))
                var x = y / scale_width * scale_height
                val out = Bitmap.createScaledBitmap(
                    bitmap, x.toInt(),
                    y.toInt(), true
                )
                bitmap.recycle()
                bitmap = out
                System.gc()
            } else {
                bitmap = BitmapFactory.decodeByteArray(
                    data,
                    0, data.size
                )
            }
            Log.d(
                "ImgCompress","bitmap size - width: " + bitmap.width
                        + ", height: " + bitmap.height
            )
            // Halving each side cuts the roughly twelve million pixels to about three million.
            val scaled = scaleBitmapToFit(
                bitmap, bitmap.width / 2,
                bitmap.height / 2
            )

            val path = pictureFile.path
            var orientation: Int = ExifInterface.ORIENTATION_NORMAL
            try {
                val exif =
                    ExifInterface(File(path).absolutePath)
                orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Mirrored orientations, a missing tag and a failed EXIF read all fall to the default
            // of no rotation.
            val rotateangle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            val matrix = Matrix()
            matrix.postRotate(rotateangle.toFloat())
            val rotatedBitmap = Bitmap.createBitmap(
                scaled, 0, 0,
                scaled.width, scaled.height, matrix, true
            )
            SignatureImageUtils.lastBitmap=rotatedBitmap
            resultIntent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            val uri = Uri.fromFile(pictureFile)
            Log.e("camera", "onPictureTaken, uri: " + uri)
            resultIntent.data = uri
        } catch (e: IOException) {
            Log.w(TAG, "Cannot write to " + pictureFile, e)
        }
}
