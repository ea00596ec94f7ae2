/*
 * Handles a tap on one of the options in a barcode result sheet by acting on the scanned barcode
 * and then closing the sheet. The action is fixed when the listener is built: 0 copies the barcode
 * text, 1 opens its URL, and any other value shares its text.
 */
package app.scan4

import com.dranoren.digitalsignaturemaker.R
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.google.mlkit.vision.barcode.common.Barcode
import app.dialog.OptionsDialog
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity

class BarcodeActionListener(
    private val activity: DocumentScanActivity,
    private val barcode: Barcode,
    private val bottomSheetDialog: OptionsDialog,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any actionId other than 0 or 1, negative ones included, falls through to the share
        // branch.
        when (actionId) {
            0 -> {
                val text: String? = barcode.rawValue
                val string = text.toString()
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE, so the cast to
                // ClipboardManager holds.
                val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                // The app name becomes the clip's label, and the raw barcode value becomes the
                // copied text.
                val newPlainText = ClipData.newPlainText(activity.getString(R.string.app_name), string)
                clipboard.setPrimaryClip(newPlainText)
                Toast.makeText(
                    activity,
                    activity.getString(R.string.text_copied_to_clipboard),
                    Toast.LENGTH_LONG
                ).show()
                // Each branch dismisses the sheet itself, only after its action has been started.
                bottomSheetDialog.dismiss()
            }
            1 -> {
                val parsedUrl = barcode.url
                val url = parsedUrl?.url.toString()
                activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                bottomSheetDialog.dismiss()
            }
            else -> {
                // Sharing uses displayValue, while copying uses rawValue, so the shared and copied
                // text can differ for the same barcode.
                val text: String? = barcode.displayValue
                val string = text.toString()
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.putExtra("android.intent.extra.TEXT", string)
                intent.type = "text/plain"
                activity.startActivity(Intent.createChooser(intent, "Share via"))
                bottomSheetDialog.dismiss()
            }
        }
    }
}
