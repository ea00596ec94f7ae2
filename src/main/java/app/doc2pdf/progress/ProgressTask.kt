package app.doc2pdf.progress

import android.hardware.camera2.CameraCaptureSession
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.doc2pdf.Pdf2DocActivity
import kotlin.jvm.internal.Ref.LongRef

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

    constructor(target: CaptureCallbackWrapper, extra: CameraCaptureSession, count: Int, total: Long) {
        this.kind = 0
        this.target = target
        this.extra = extra
        this.count = count
        this.total = total
    }

    constructor(target: Pdf2DocActivity, count: Int, extra: LongRef, total: Long) {
        this.kind = 1
        this.target = target
        this.extra = extra
        this.count = count
        this.total = total

    }

    override fun run() {
        when (kind) {
            0 -> {
                val wrapper = (target as CaptureCallbackWrapper)
                val session = (extra as CameraCaptureSession)
                wrapper.callback.onCaptureSequenceCompleted(session, count, total)
            }
            else -> {
                val activity = (target as Pdf2DocActivity)
                val downloadedBytes = (extra as LongRef)
                // The text shows count, while the bar below is driven separately by downloadedBytes and total.
                activity.binding.progressText.text = activity.getString(R.string.conversion_percentage, count)
                // The last 40% of the bar follows the downloaded bytes
                val progress = 60 + (40 * downloadedBytes.element / total).toInt()
                // With downloadedBytes at 250 of a total of 1000 this sets 70; downloadedBytes equal to total gives 100.
                activity.binding.progressBar.progress = progress
            }
        }
    }
}
