/*
 * Takes the result of an image load onto the drawing canvas, and start and error events do
 * nothing.
 */
package app.brush

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import imageloading.TargetCallback
import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity

class RasmBitmapCallback(private val activity: DrawSignActivity, private val kind: Int) : TargetCallback {

    override fun onStart(placeholder: Drawable?) {}

    override fun onSuccess(drawable: Drawable) {
        when (kind) {
            0 -> {
                // Both kinds do the same thing. The drawable must be a BitmapDrawable or the cast
                // throws, and the view transform is reset after the new bitmap is set.
                activity.rasmContext.setRasm((drawable as BitmapDrawable).bitmap)
                activity.rasmView.resetTransformation()
            }
            else -> {
                activity.rasmContext.setRasm((drawable as BitmapDrawable).bitmap)
                activity.rasmView.resetTransformation()
            }
        }
    }

    override fun onError(error: Drawable?) {}
}
