/*
 * Writes the last cropped bitmap to the page's cropped-image path, then opens ApplyFilterActivity
 * on that path with a shared transition from the crop view and closes this screen. The class wraps
 * the same flow as a coroutine block for launchers that need a function object.
 */
package app.scan4

import android.app.ActivityOptions
import android.content.Intent
import app.storage.AppDatabaseProvider as DatabaseProvider
import imaging.ImageUtils
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.ApplyFilterActivity
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.RotateAndCropActivity
import me.pqpo.smartcropperlib.view.CropImageView

suspend fun OpenFilterAfterSaveContinuation(activity: RotateAndCropActivity) {
    val page =
        DatabaseProvider
            .getInstance(activity)
            .pageDao()
            .getPage(activity.pageId, activity.documentId)
    // A missing page stops here: nothing is written, and the activity stays open.
    if (page == null) return
    val dest = page.croppedImageUri
    // The file has to be written before the filter screen starts, because that screen receives
    // this same path as its path extra.
    activity.saveBitmapToFile(activity, dest, app.scan.SignatureImageUtils.lastBitmap)
    val options =
        ActivityOptions.makeSceneTransitionAnimation(
            activity,
            activity.binding.cropImageView as CropImageView,
            "filter",
        )
    val i1 = Intent(activity, ApplyFilterActivity::class.java)
    i1.putExtra("path", page.croppedImageUri)
    i1.putExtra("key_document_id", activity.documentId)
    i1.putExtra("key_page_id", activity.pageId)
    i1.setFlags(33554432)
    activity.setResult(-1)
    activity.startActivity(i1, options.toBundle())
    activity.finishAfterTransition()
}

/** OpenFilterAfterSaveContinuation as the coroutine block that a Java launcher builds (the continuation is the launcher's own). */
class OpenFilterAfterSaveContinuation(
    private val activity: RotateAndCropActivity,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Runs the top-level function for the stored activity and ignores the scope argument.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = OpenFilterAfterSaveContinuation(activity)
}
