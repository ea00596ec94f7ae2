/*
 * Handles clicks on the OCR screen, with one listener per action chosen by actionId. Actions 0 and
 * 2 read the activity binding's searchInput text and either copy it to the clipboard or share it
 * as plain text. Action 1 asks in a dialog whether to save that text, passing each answer to
 * SaveOcrTextListener with its own code. Any other id opens the system picker for PDF documents,
 * and the result returns to the activity under its pickRequestCode.
 */
package app.listeners2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.DocumentsContract
import android.view.View
import android.widget.Toast
import com.dranoren.digitalsignaturemaker.Activities.PdfOcrActivity
import com.dranoren.digitalsignaturemaker.R

/**
 * actionId is fixed when the listener is built, so one class can serve several buttons, and any
 * value outside 0 to 2 falls to the PDF picker branch.
 */
class PdfOcrClickListener(
    val activity: PdfOcrActivity,
    val actionId : Int
) : View.OnClickListener{

    override fun onClick(view: View?) {
        when(actionId){
            0 -> {
                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip holds the field's text as it stands at the moment of the click.
                val clip = ClipData.newPlainText("label", activity.getBinding().searchInput.getText())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, activity.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
            }
            1 -> {
                val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(activity)
                dialogBuilder.setTitle(activity.getString(R.string.pdf_ocr))
                dialogBuilder.setMessage(activity.getString(R.string.do_you_want_to_save_text_to_a_file))
                dialogBuilder.setPositiveButton(
                    activity.getString(2132018250),
                    SaveOcrTextListener(activity,0)
                )
                // The positive and negative answers use separate SaveOcrTextListener instances,
                // with codes 0 and 1, so that listener tells the two answers apart.
                dialogBuilder.setNegativeButton(
                    activity.getString(R.string.no),
                    SaveOcrTextListener(activity,1)

                )
                dialogBuilder.show()
            }
            2 -> {
                val shareIntent = Intent(Intent.ACTION_SEND)

                shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getBinding().searchInput.getText())
                shareIntent.setType("text/plain")

                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(2132018331)))
            }
            else -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.setType("application/pdf")
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, true)
                // Android delivers the chosen document to the activity's onActivityResult, tagged
                // with pickRequestCode.
                activity.startActivityForResult(intent, activity.pickRequestCode)
            }
        }
    }
}
