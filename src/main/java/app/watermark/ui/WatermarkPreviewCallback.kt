package app.watermark.ui

import android.graphics.Bitmap
import app.result.BitmapResult
import com.dranoren.digitalsignaturemaker.pdftools.watermark.WatermarkActivity

/**
 * The watermark screen's rendered mark: kept as the bitmap that saving draws on each page, and laid
 * over (or under) the previewed page in the preview image.
 */
class WatermarkPreviewCallback(val activity: WatermarkActivity, val page: Bitmap) : Function1<Any, Unit> {
    // Renders run side by side and may finish in any order: only the one started last keeps its mark,
    // and older ones that end after it are dropped too.
    init {
        activity.latestRender = this
    }

    override fun invoke(result: Any) {
        if (activity.latestRender !== this) {
            return
        }
        val mark = (result as BitmapResult).bitmap
        activity.backgroundBitmap = mark
        // No render is pending any more: a save that waits for this mark goes on.
        activity.latestRender = null
        activity.resultBitmap = if (activity.highQuality) {
            activity.mergeBitmaps(activity, page, mark)
        } else {
            activity.mergeBitmaps(activity, mark, page)
        }
        activity.binding.shareIcon.setImageBitmap(activity.resultBitmap)
    }
}
