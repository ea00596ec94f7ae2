/*
 * Writes the last cropped bitmap to the page's cropped-image path when that path is set, then
 * opens ApplyFilterActivity with the edit flag, using a shared transition from the crop view, and
 * closes this screen. The class wraps the same flow as a coroutine block.
 */
package app.scan4

import android.app.ActivityOptions
import android.content.Intent
import app.storage.AppDatabaseProvider as DatabaseProvider
import imaging.ImageUtils
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.ApplyFilterActivity
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.RotateAndCropActivity
import me.pqpo.smartcropperlib.view.CropImageView

suspend fun OpenFilterFromCropContinuation(activity: RotateAndCropActivity) {
    val page =
        DatabaseProvider
            .getInstance(activity)
            .pageDao()
            .getPage(activity.pageId, activity.documentId)
    if (page != null) {
        val dest = page.croppedImageUri
        // A null path skips the write, but navigation still runs and passes a null path extra.
        if (dest != null) {
            activity.saveBitmapToFile(activity, dest, app.scan.SignatureImageUtils.lastBitmap)
        }
    }
    if (page == null) return
    val options =
        ActivityOptions.makeSceneTransitionAnimation(
            activity,
            activity.binding.cropImageView as CropImageView,
            "filter",
        )
    val i1 = Intent(activity, ApplyFilterActivity::class.java)
    // This extra sets the flow apart from the after-save one, which sends the same extras without
    // it.
    i1.putExtra("edit_document", true)
    i1.putExtra("path", page!!.croppedImageUri)
    i1.putExtra("key_document_id", activity.documentId)
    i1.putExtra("key_page_id", activity.pageId)
    i1.setFlags(33554432)
    activity.setResult(-1)
    activity.startActivity(i1, options.toBundle())
    activity.finishAfterTransition()
}

/** OpenFilterFromCropContinuation as the coroutine block that a Java launcher builds (the continuation is the launcher's own). */
class OpenFilterFromCropContinuation(
    private val activity: RotateAndCropActivity,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Delegates to the top-level function for the stored activity.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = OpenFilterFromCropContinuation(activity)
}
