/*
 * Writes the bitmap as a JPEG at quality 100 to the file held in fileRef. The stream is closed
 * through use, and compress's success flag is returned.
 */
package app.scan4

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.FileOutputStream

class JpegWriteTask(
    private val fileRef: Ref.ObjectRef<File>,
    private val bitmap: Bitmap
) {
    suspend fun run(): Boolean {
        return FileOutputStream(fileRef.element).use { out ->
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                out
            )
        }
    }
}
