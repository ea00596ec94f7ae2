/*
 * Wraps saving the watermarked PDF as a suspend block for launching in a coroutine scope.
 */
package app.watermark.ui

import com.dranoren.digitalsignaturemaker.pdftools.watermark.WatermarkActivity
import kotlinx.coroutines.CoroutineScope

fun updateWatermark(activity: WatermarkActivity): suspend CoroutineScope.() -> Unit = {
    WatermarkActivity.savePdfWithWatermark(activity)
}
