/*
 * On click, crops the image in the shared crop view, puts the result in the row's image view and
 * in the adapter's items at this position, then closes the dialog.
 */
package app.crop

import android.app.Dialog
import android.graphics.Bitmap
import android.view.View
import app.pdf.handlers.PdfPagesAdapter
import kotlin.jvm.internal.Ref
import me.pqpo.smartcropperlib.view.CropImageView

class CropConfirmListener(
    val cropViewRef: Ref.ObjectRef<*>,
    val holder: DetailRowViewHolder,
    val owner: PdfPagesAdapter,
    val position: Int,
    val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val cropView = cropViewRef.element
        // While the reference is still empty, a click does nothing and the dialog stays open.
        if (cropView != null) {
            val bitmap = (cropView as CropImageView).crop()
            holder.image.setImageBitmap(bitmap)
            (owner.items as ArrayList<Bitmap>).set(position, bitmap)
            dialog.dismiss()
        }
    }
}
