/*
 * Turns a single incoming value into one watermark setting on WatermarkActivity, with the selector
 * fixed at construction choosing which setting it updates. Nearly every branch then calls
 * applyWatermark on previewBitmap so the preview reflects the change. The expected value type
 * depends on the selector: Int for 0, 5 and 6, String for 1 and above 6, Float for 2,
 * WatermarkType for 3 and ColorSelection for 4. Any other type throws ClassCastException.
 */
package app.watermark.ui

import watermark.WatermarkType
import android.content.res.ColorStateList
import android.view.View
import com.dranoren.digitalsignaturemaker.pdftools.watermark.WatermarkActivity
import kotlin.jvm.internal.Lambda
import app.watermark.model.ColorSelection

/**
 * Lambda<Any>(1) records an arity of one, matching the single parameter of Function1.invoke.
 */
class WatermarkSettingsLambda(val activity: WatermarkActivity, val selector: Int) : Lambda<Any>(1), Function1<Any, Any> {

    /**
     * applyValue handles the integer settings: selector 0 sets the text colour, 5 the font size,
     * and any other selector (6 when called from invoke) the opacity.
     */
    fun applyValue(value: Int) {
        when (selector) {
            0 -> {
                activity.textColor = value
                // The same colour value also tints the cancel button's background.
                activity.binding.cancelButton.backgroundTintList = ColorStateList.valueOf(value)
                activity.applyWatermark(activity.previewBitmap)
            }

            5 -> {
                activity.fontSize = value
                activity.applyWatermark(activity.previewBitmap)
            }

            else -> {
                activity.opacity = value
                activity.applyWatermark(activity.previewBitmap)
            }
        }
    }

    override fun invoke(value: Any): Any {
        when (selector) {
            0 -> {
                applyValue(value as Int)

            }

            1 -> {
                val value2 = value as String
                // This inner when repeats the selector test, and here selector is always 1, so
                // only the first branch runs.
                when (selector) {
                    1 -> {
                        activity.watermarkText = value2
                        activity.applyWatermark(activity.previewBitmap)
                    }
                    else -> {
                        activity.applyWatermark(activity.previewBitmap)
                    }
                }
            }

            2 -> {
                // The value must be a boxed Float; an Int or Double throws ClassCastException
                // here.
                activity.rotation = value as Float
                activity.applyWatermark(activity.previewBitmap)
            }

            3 -> {
                activity.watermarkType = value as WatermarkType
                // Panel visibility follows the kind. Text shows controls and preview, image shows
                // only the top panel, and stamp shows the bottom panel and preview.
                when (activity.watermarkType) {
                    WatermarkType.Text -> {
                        activity.binding.controlsContainer.visibility = View.VISIBLE
                        activity.binding.previewContainer.visibility = View.VISIBLE
                        activity.binding.topPanel.visibility = View.GONE
                        activity.binding.bottomPanel.visibility = View.GONE
                    }

                    WatermarkType.Image -> {
                        activity.binding.controlsContainer.visibility = View.GONE
                        activity.binding.bottomPanel.visibility = View.GONE
                        activity.binding.previewContainer.visibility = View.GONE
                        activity.binding.topPanel.visibility = View.VISIBLE
                    }

                    WatermarkType.Stamp -> {
                        activity.binding.controlsContainer.visibility = View.GONE
                        activity.binding.topPanel.visibility = View.GONE
                        activity.binding.bottomPanel.visibility = View.VISIBLE
                        activity.binding.previewContainer.visibility = View.VISIBLE
                    }
                }
                activity.applyWatermark(activity.previewBitmap)
            }

            4 -> {
                activity.tileMode = value as ColorSelection
                activity.applyWatermark(activity.previewBitmap)
            }

            5 -> {
                // Selectors 5 and 6 both go through applyValue, which maps 5 to fontSize and 6 to
                // opacity.
                applyValue(value as Int)

            }

            6 -> {
                applyValue(value as Int)

            }

            else -> {
                // For selectors above 6 the value must still be a String, and the inner when takes
                // its else branch, which only redraws.
                val value2 = value as String
                when (selector) {
                    1 -> {
                        activity.watermarkText = value2
                        activity.applyWatermark(activity.previewBitmap)
                    }
                    else -> {
                        activity.applyWatermark(activity.previewBitmap)
                    }
                }
            }
        }
        // Unit is returned for every selector because Function1<Any, Any> requires a value.
        return Unit
    }
}
