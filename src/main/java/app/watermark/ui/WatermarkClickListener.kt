/*
 * Handles every click on the watermark screen with one listener class, where an integer action id
 * fixed at construction picks the branch. Each branch reads or writes state held on
 * WatermarkActivity and often asks it to redraw. Actions 2 and 3 set the quality flag and redraw
 * previewBitmap. Actions 4 to 6 publish a WatermarkType to the view model. Actions 7 to 11 open
 * sheets, pickers or a stamp dialog, and 12 shows a full-screen preview. The last four adjust
 * startPage and pageStep, and each checks the neighbouring bound first, so an ordered range from 1
 * to endPage stays ordered.
 */
package app.watermark.ui

import watermark.WatermarkType
import app.storage.AppDatabaseProvider
import kotlinx.coroutines.Dispatchers
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AppUtils
import app.mellafen.sheets.SignatureStyleSheet
import app.dispatch.StampAdapter
import app.listeners2.SwitchClickListener
import app.dialog.OptionsDialog
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.pdftools.watermark.WatermarkActivity
import com.github.chrisbanes.photoview.PhotoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * actionId never changes, so each control gets its own instance; any id outside 0–15, including
 * negatives, falls into the else branch and decrements pageStep.
 */
class WatermarkClickListener(val activity: WatermarkActivity, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                // Saving runs on a new IO-dispatcher scope, so the click handler returns at once
                // while the PDF is written off the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    WatermarkActivity.savePdfWithWatermark(activity)
                }
            }

            2 -> {
                // highQuality is set before the redraw so applyWatermark reads the new value; the
                // cast means this listener must be attached to a LinearLayout or the click throws
                // ClassCastException.
                activity.highQuality = true
                activity.styleOverlayLayouts(view as LinearLayout)
                activity.applyWatermark(activity.previewBitmap)
            }

            3 -> {
                // Same flow as action 2, with the quality flag cleared instead.
                activity.highQuality = false
                activity.styleOverlayLayouts(view as LinearLayout)
                activity.applyWatermark(activity.previewBitmap)
            }

            4 -> {
                // Actions 4–6 share one pattern: publish the chosen WatermarkType to mutableText,
                // restyle the tapped tool layout, then tint that tool's icon.
                activity.viewModel.mutableText.value = WatermarkType.Text
                activity.styleToolLayouts(view as LinearLayout)
                activity.tintIcons(activity.binding.imageViewPlaceText)
            }

            5 -> {
                activity.viewModel.mutableText.value = WatermarkType.Image
                activity.styleToolLayouts(view as LinearLayout)
                activity.tintIcons(activity.binding.imageViewAddImage)
            }

            6 -> {
                activity.viewModel.mutableText.value = WatermarkType.Stamp
                activity.styleToolLayouts(view as LinearLayout)
                activity.tintIcons(activity.binding.imageViewAddStamp)
            }

            7 -> {
                // The sheet is created with false, and colorPdfWatermark is its tag in the
                // fragment manager.
                SignatureStyleSheet.newInstance(false).show(activity.supportFragmentManager, "colorPdfWatermark")
            }

            8 -> {
                // Actions 8 and 9 launch the same document picker with the same string argument.
                activity.documentPickerLauncher.launch(activity.getString(R.string.idRandom119))
            }

            9 -> {
                activity.documentPickerLauncher.launch(activity.getString(R.string.idRandom119))
            }

            10 -> {
                // The image picker is launched with the configuration returned by
                // AppDatabaseProvider.defaultConfig().
                activity.imagePickerLauncher.launch(AppDatabaseProvider.defaultConfig())
            }

            11 -> {
                val optionsDialog = OptionsDialog(activity)
                optionsDialog.setContentView(R.layout.bottom_sheet_fill_sign_editor)
                // Both lookups use !!, so bottom_sheet_fill_sign_editor must define
                // recycler_items_list and tvTitle or opening the dialog throws.
                val stampRecyclerView = optionsDialog.findViewById<RecyclerView>(R.id.recycler_items_list)!!
                val imageName = optionsDialog.findViewById<TextView>(R.id.tvTitle)!!
                // Three columns, so the rating icons from AppUtils are laid out three per row.
                stampRecyclerView.layoutManager = GridLayoutManager(activity, 3)
                // The adapter receives the dialog itself along with the icon list.
                val adapter = StampAdapter(true, activity, AppUtils.getRatingIcons(), optionsDialog)
                stampRecyclerView.adapter = adapter
                imageName.text = activity.getString(R.string.idRandom296)
                optionsDialog.show()
            }

            12 -> {
                // The full-screen preview opens only once a result bitmap exists; otherwise the
                // click does nothing.
                if (activity.resultBitmap != null) {
                    val fullScreenContainer = activity.binding.fullScreenContainer
                    val backgroundBitmap = activity.blurBackground()
                    // A blurred image from the activity becomes the container's backdrop behind
                    // the preview.
                    fullScreenContainer.background = BitmapDrawable(activity.resources, backgroundBitmap)
                    val photoView = PhotoView(view.context, null)
                    // -1 is MATCH_PARENT for both width and height; the 32 start and end margins
                    // are raw pixels, not dp.
                    val params: ViewGroup.MarginLayoutParams = RelativeLayout.LayoutParams(-1, -1)
                    params.marginStart = 32
                    params.marginEnd = 32
                    photoView.layoutParams = params
                    photoView.scaleType = ImageView.ScaleType.FIT_CENTER
                    val sourceBitmap = activity.resultBitmap as Bitmap
                    // Draw the page over a white fill so transparent areas show as paper
                    val previewBitmap = Bitmap.createBitmap(sourceBitmap.width, sourceBitmap.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(previewBitmap)
                    val paint = Paint()
                    paint.color = Color.WHITE
                    canvas.drawRect(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
                    canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, null)
                    photoView.setImageBitmap(previewBitmap)
                    // Tapping the preview hands the container to SwitchClickListener with id 28.
                    photoView.setOnClickListener(SwitchClickListener(fullScreenContainer, 28))
                    fullScreenContainer.addView(photoView)
                    fullScreenContainer.visibility = View.VISIBLE
                }
            }

            13 -> {
                // Example: with startPage 3 and pageStep 3 the increment is refused, so startPage
                // never passes pageStep.
                if (activity.startPage < activity.pageStep) {
                    activity.startPage++
                    activity.binding.statusText.text = activity.startPage.toString()
                }
            }

            14 -> {
                // startPage never drops below 1.
                if (activity.startPage > 1) {
                    activity.startPage--
                    activity.binding.statusText.text = activity.startPage.toString()
                }
            }

            15 -> {
                // Example: with pageStep 10 and endPage 10 the increment is refused.
                if (activity.pageStep < activity.endPage) {
                    activity.pageStep++
                    activity.binding.labelThree.text = activity.pageStep.toString()
                }
            }

            else -> {
                // pageStep never drops below startPage, so the range from startPage to pageStep
                // always keeps at least one page.
                if (activity.pageStep > activity.startPage) {
                    activity.pageStep--
                    activity.binding.labelThree.text = activity.pageStep.toString()
                }
            }
        }
    }
}
