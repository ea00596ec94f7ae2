package app.doc2pdf.progress

import android.hardware.camera2.CameraCaptureSession
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.doc2pdf.Pdf2DocActivity
import kotlin.jvm.internal.Ref.LongRef as r_2
import app.doc2pdf.progress.CaptureCallbackWrapper as WatermarkType2

/**
 * Runnable whose branch is fixed by the constructor used: kind 0 forwards a capture-sequence
 * completion, kind 1 updates conversion progress on Pdf2DocActivity.
 */
class ProgressTask : Runnable{

    val kind: Int
    val target: Any
    val extra: Any?
    val count: Int
    val total: Long

    constructor(target: WatermarkType2, extra: CameraCaptureSession, count: Int, total: Long) {
        this.kind = 0
        this.target = target
        this.extra = extra
        this.count = count
        this.total = total
    }

    constructor(target: Pdf2DocActivity, count: Int, extra: r_2, total: Long) {
        this.kind = 1
        this.target = target
        this.extra = extra
        this.count = count
        this.total = total

    }

    override fun run() {
        when (kind) {
            0 -> {
                val a = (target as WatermarkType2)
                val captureRequest = (extra as CameraCaptureSession)
                a.callback.onCaptureSequenceCompleted(captureRequest, count, total)
            }
            else -> {
                val a = (target as Pdf2DocActivity)
                val captureResult = (extra as r_2)
                // The text shows count, while the bar below is driven separately by c and total.
                a.binding.progressText.text = a.getString(R.string.conversion_percentage, count)
                // The last 40% of the bar follows the downloaded bytes
                val progress = 60 + (40 * captureResult.element / total).toInt()
                // With c at 250 of a total of 1000 this sets 70; c equal to total gives 100.
                a.binding.progressBar.progress = progress
            }
        }
    }
}
