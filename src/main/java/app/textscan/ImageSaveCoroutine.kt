/*
 * Writes a captured picture's bytes to a new JPEG in the external cache directory, then points the
 * given intent at that file. The stream is opened and written on the IO dispatcher, and the bytes
 * and file are also passed to saveBytesTo. Any exception is printed, reported to Crashlytics and
 * yields Unit instead of the intent. The intent also gets fixed flags and a "path" extra with the
 * file's absolute path.
 */
package app.textscan

import android.content.Intent
import android.net.Uri
import com.dranoren.digitalsignaturemaker.textscanner.TextScannerActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.FileNameFactory
import com.otaliastudios.cameraview.PictureResult
import java.io.File
import kotlin.jvm.internal.Ref

internal class ImageSaveCoroutine(
    val scope: PictureResult,
    val activity: TextScannerActivity,
    val intent: Intent,
) {
    // Returns the prepared intent, or Unit when saving failed.
    suspend fun invoke(): Any {
        val bytes = scope.data
        val dir = activity.externalCacheDir
        val ref = Ref.ObjectRef<File>()
        ref.element = File(dir, FileNameFactory.create(System.currentTimeMillis(), "1.jpg"))
        try {
            val stream = withContext(Dispatchers.IO) {
                FileStreamCoroutine(ref).invoke()
            }
            withContext(Dispatchers.IO) {
                ImageWriteCoroutine(stream, bytes).invoke()
            }
            TextScannerActivity.saveBytesTo(activity, bytes, ref.element)
            intent.flags = 33554432
            intent.data = Uri.fromFile(ref.element)
            return intent.putExtra("path", ref.element.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            return Unit
        }
    }
}
