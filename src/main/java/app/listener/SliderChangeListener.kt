/*
 * Routes slider changes to a host activity chosen by the integer type. Types 0 and 1 set the
 * eraser or pen size on ScanSignActivity's drawing view. Type 2 runs OpenCV on the pending bitmap
 * with the value as an integer size and queues the result for loading. Any other type updates
 * ApplyFilterActivity's label and its current filter level, then re-renders from the original
 * bitmap. The three levels are kept on the activity, so each render combines the newest value with
 * the last two stored ones.
 */
package app.listener

import androidx.appcompat.app.AppCompatActivity
import app.imageutil2.ImageUtils
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.ApplyFilterActivity
import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.slider.Slider

/**
 * Slider listener that applies the value to the hosting activity depending on [type].
 */

class SliderChangeListener(val target: AppCompatActivity, val type: Int) :
    Slider.OnChangeListener {

    /**
     * fromUser is ignored, so values set from code are handled the same way as user drags.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        onSliderChanged(slider, value)
    }

    /**
     * This can also be called directly, without a listener event, to apply a value.
     */
    fun onSliderChanged(slider: Slider, value: Float) {
        when (type) {
            0 -> {
                // The unchecked cast throws ClassCastException if target is not a
                // ScanSignActivity, and nothing here catches it.
                val activity = target as ScanSignActivity
                activity.drawingView.setEraserSize(value)
            }
            1 -> {
                val activity = target as ScanSignActivity
                activity.drawingView.setPenSize(value)
            }
            2 -> {
                val activity = target as ScanSignActivity
                // toInt truncates toward zero, so a value of 3.7 gives a size of 3.
                val size = value.toInt()
                // Only OutOfMemoryError is caught here, so any other exception reaches the slider
                // callback.
                try {
                    // When pendingBitmap is null, this branch does nothing.
                    activity.pendingBitmap?.let { bitmapToProcess ->
                        val processedBitmap =
                            activity.processWithOpenCv(bitmapToProcess, size)

                        // Build an image request for the processed bitmap and enqueue it
                        imageloader.Brush.with(activity).enqueue(
                            imagerequest.ImageBuilder(activity).also { builder ->
                                builder.data = processedBitmap
                                builder.target(BitmapTarget(activity, 2))
                            }.build()
                        )
                    }

                } catch (outOfMemoryError: OutOfMemoryError) {
                }
            }
            else -> {
                val activity = target as ApplyFilterActivity
                // The label changes before filtering, so it shows the new level even when
                // rendering fails.
                activity.binding.statusLabel.text =
                    ApplyFilterActivity.formatLevel(value)
                try {

                    val resultBitmap = when (activity.currentFilterType) {
                        ApplyFilterActivity.FilterType.BRIGHTNESS -> {
                            // Each branch stores its level first and then passes all three in
                            // shadow, contrast, brightness order. For example, a brightness change
                            // to 40 reuses the stored shadow and contrast levels.
                            activity.brightnessLevel = value.toInt()
                            activity.originalBitmap?.let {
                                ImageUtils.Companion.adjustImage(
                                    it,
                                    activity.shadowLevel,
                                    activity.contrastLevel,
                                    activity.brightnessLevel
                                )
                            }
                        }
                        ApplyFilterActivity.FilterType.CONTRAST -> {
                            activity.contrastLevel = value.toInt()
                            activity.originalBitmap?.let {
                                ImageUtils.Companion.adjustImage(
                                    it,
                                    activity.shadowLevel,
                                    activity.contrastLevel,
                                    activity.brightnessLevel
                                )
                            }
                        }
                        ApplyFilterActivity.FilterType.SHADOW -> {
                            activity.shadowLevel = value.toInt()
                            activity.originalBitmap?.let {
                                ImageUtils.Companion.adjustImage(
                                    it,
                                    activity.shadowLevel,
                                    activity.contrastLevel,
                                    activity.brightnessLevel
                                )
                            }
                        }
                    }

                    // A null result, which occurs when originalBitmap is null, leaves both
                    // pendingBitmap and the preview unchanged.
                    resultBitmap?.let { bmp ->
                        activity.pendingBitmap = ApplyFilterActivity.copyBitmap(bmp)
                        (activity.binding.previewImage as PhotoView).setImageBitmap(bmp)
                    }
                } catch (ignored: Exception) {

                }
            }
        }
    }

}
