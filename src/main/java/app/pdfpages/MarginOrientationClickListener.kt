/*
 * Handles clicks on the images-to-PDF option controls, with action choosing the control: 0 opens
 * the image picker, 1 to 3 choose no, small or big margin, 4 chooses portrait and any other value
 * landscape. A margin or orientation choice is written to the view model's LiveData, then the
 * clicked view is marked as selected and its matching icon is tinted.
 */
package app.pdfpages

import android.view.View
import android.widget.LinearLayout
import com.dranoren.digitalsignaturemaker.pdftools.imagestopdf.ImageToPdfActivity

class MarginOrientationClickListener(
    private val activity: ImageToPdfActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.pickImagesLauncher.launch("image/*")
            }
            1 -> {
                activity.viewModel.marginLive.value = MarginType.NoMargin
                // The clicked view must be a LinearLayout or this cast throws; setting the
                // LiveData value directly works because clicks arrive on the main thread.
                activity.updateMarginSelection(view as LinearLayout)
                activity.applyMarginIconTint(activity.binding.imageViewNoMargin)
            }
            2 -> {
                activity.viewModel.marginLive.value = MarginType.SmallMargin
                activity.updateMarginSelection(view as LinearLayout)
                activity.applyMarginIconTint(activity.binding.imageViewSmallMargin)
            }
            3 -> {
                activity.viewModel.marginLive.value = MarginType.BigMargin
                activity.updateMarginSelection(view as LinearLayout)
                activity.applyMarginIconTint(activity.binding.imageViewBigMargin)
            }
            4 -> {
                activity.viewModel.orientationLive.value = Orientation.Portrait
                activity.updateOrientationSelection(view as LinearLayout)
                activity.applyPageSizeIconTint(activity.binding.portraitImageView)
            }
            else -> {
                activity.viewModel.orientationLive.value = Orientation.Landscape
                activity.updateOrientationSelection(view as LinearLayout)
                activity.applyPageSizeIconTint(activity.binding.landscapeImageView)
            }
        }
    }
}
