/*
 * Loads the adapter's bitmap at the given position into the crop view in the shared reference,
 * which must already hold a CropImageView.
 */
package app.crop

import android.graphics.Bitmap
import app.pdf.handlers.PdfPagesAdapter
import kotlin.jvm.internal.Ref
import me.pqpo.smartcropperlib.view.CropImageView

class SetCropImageCoroutine(
    val cropViewRef: Ref.ObjectRef<*>,
    val owner: PdfPagesAdapter,
    val position: Int
) {
    fun run() {
        (cropViewRef.element as CropImageView).setImageToCrop((owner.items as ArrayList<Bitmap>)[position])
    }
}
