/*
 * Stores the Bitmap that a ResultCallback delivers into a shared reference, so code holding that
 * reference can read it after the callback runs.
 */
package app.scan4

import android.graphics.Bitmap
import app.callback.ResultCallback
import kotlin.jvm.internal.Ref

class BitmapResultCallback(
    private val variant: Int,
    private val returnBitmap: Ref.ObjectRef<Bitmap?>
) : ResultCallback {
    override fun onResult(safeResult: Any) {
        // A result that is not a Bitmap makes this cast throw ClassCastException.
        val it = safeResult as Bitmap
        // Both variants store the bitmap the same way.
        when (variant) {
            0 -> {
                returnBitmap.element = it
            }
            else -> {
                returnBitmap.element = it
            }
        }
    }
}
