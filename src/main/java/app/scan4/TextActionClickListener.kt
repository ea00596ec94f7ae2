/*
 * Runs one text action on TextProcessorActivity's result editor, picked by the action code set at
 * construction. The action copies the text to the clipboard, shares it through a chooser, selects
 * all of it, or asks before discarding changes. Because action never changes, an instance always
 * takes the same branch.
 */
package app.scan4

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.imageutil2.DialogClickListener
import app.receiver.AlertDialogBuilder
import unnamed.DialogDismissListener
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.TextProcessorActivity

/**
 * Click handler for the text actions in [TextProcessorActivity].
 * [action]: 0 = copy, 1 = share, 2 = select all, otherwise a confirmation dialog.
 */
class TextActionClickListener(
    private val activity: TextProcessorActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                // The clip holds the editor's current text under the fixed label "label", and the
                // toast confirms the copy.
                val clip = ClipData.newPlainText("label", activity.binding.resultEditText.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, activity.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
            }
            1 -> {
                val send = Intent("android.intent.action.SEND")
                // toString makes the intent carry a plain String copy instead of the live editable
                // text.
                send.putExtra("android.intent.extra.TEXT", activity.binding.resultEditText.text.toString())
                send.type = "text/plain"
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_text)))
            }
            2 -> { activity.binding.resultEditText.selectAll() }
            else -> {
                // Any code other than 0, 1 or 2, negative ones included, shows this dialog.
                val builder = AlertDialogBuilder(activity)
                builder.setTitle(activity.getString(R.string.discard_changes_question))
                builder.setMessage(activity.getString(R.string.msg_changes_not_saved))
                // Cancel sits on the positive button, and discard sits on the negative one, which
                // is handled by DialogClickListener with the activity.
                builder.setPositiveButton(R.string.action_cancel, DialogDismissListener(10))
                builder.setNegativeButton(activity.getString(R.string.discard_changes), DialogClickListener(activity, 6))
                builder.show()
            }
        }
    }
}
