/*
 * Looks up the activity's page in the database, shows its number in the toolbar subtitle, and
 * loads its original image into the crop view, or shows the exit dialog when loading fails.
 */
package app.scan4

import android.net.Uri
import app.storage.AppDatabaseProvider as DatabaseProvider
import imaging.ImageUtils
import app.imageutil.MediaUtils
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.RotateAndCropActivity
import com.google.android.material.appbar.MaterialToolbar
import java.io.File
import me.pqpo.smartcropperlib.view.CropImageView

suspend fun LoadPageContinuation(activity: RotateAndCropActivity) {
    val page =
        DatabaseProvider
            .getInstance(activity)
            .pageDao()
            .getPage(activity.pageId, activity.documentId)
    if (page != null) {
        (activity.binding.toolbar as MaterialToolbar).setSubtitle("Page " + page.pageNumber)
    }
    // With no matching page, nothing loads and no dialog appears.
    if (page != null) {
        val file = File(page.originalImageUri)
        val uri = Uri.fromFile(file)
        // The result goes into the shared ImageUtils.bitmap, so other readers of that field see
        // this page.
        ImageUtils.bitmap = MediaUtils.loadFlattenedBitmap(activity, uri)
        if (ImageUtils.bitmap != null) {
            (activity.binding.cropImageView as CropImageView).setImageToCrop(ImageUtils.bitmap)
        } else {
            activity.showExitDialog()
        }
    }
}
