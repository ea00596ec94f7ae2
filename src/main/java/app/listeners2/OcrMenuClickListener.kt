/*
 * Handles clicks on the OCR screen's actions, with i choosing the action. 0 copies the text of the
 * binding's editText to the clipboard and shows a toast, 1 opens a confirmation dialog, 2 shares
 * that text as plain text through a chooser, and any other value opens a custom options dialog.
 * The text is read from editText at click time, so the copy or share uses whatever the field holds
 * then. Dialog buttons and rows are wired to separate listener classes, which take an index that
 * picks their behavior.
 */
package app.listeners2

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import unnamed.DialogDismissListener as DialogButtonClickListener
import app.imageutil2.DialogClickListener
import com.dranoren.digitalsignaturemaker.Activities.ImageOcrActivity

class OcrMenuClickListener(
    val activity: ImageOcrActivity,
    val i: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (i) {
            0 -> {
                val clipboardManager =
                    activity.getSystemService("clipboard") as ClipboardManager
                // The editText value is passed as a CharSequence, not a String; editText!! throws
                // if the binding has no editText.
                val clipData = ClipData.newPlainText(
                    "label",
                    activity.getBinding().editText!!.text
                )
                clipboardManager.setPrimaryClip(clipData)
                Toast.makeText(
                    activity,
                    activity.getString(2132017505),
                    Toast.LENGTH_SHORT
                ).show()
            }

            1 -> {
                val alertDialogBuilder =
                    androidx.appcompat.app.AlertDialog.Builder(activity)
                alertDialogBuilder.setTitle(activity.getString(2132017419))
                alertDialogBuilder.setMessage(activity.getString(2132018288))
                // Both buttons use index 3 of their listener classes, but only the negative
                // listener is also given the activity.
                alertDialogBuilder.setPositiveButton(
                    2132017401,
                    DialogButtonClickListener(3)
                )
                alertDialogBuilder.setNegativeButton(
                    activity.getString(
                        2132018250
                    ),
                    DialogClickListener(activity, 3)
                )
                alertDialogBuilder.show()
            }

            2 -> {
                // Sends ACTION_SEND with EXTRA_TEXT; the chooser lets the user pick the receiving
                // app each time.
                val intent = Intent("android.intent.action.SEND")
                val intent2 = intent.putExtra(
                    "android.intent.extra.TEXT",
                    activity.getBinding().editText!!.text
                )
                intent2.type = "text/plain"
                activity.startActivity(
                    Intent.createChooser(
                        intent2,
                        activity.getString(2132018331)
                    )
                )
            }

            else -> {
                // Builds the options dialog from a layout resource and finds its three rows by
                // view id before any listener is attached.
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(1)
                dialog.setContentView(2131558638)
                val findViewById =
                    dialog.findViewById<LinearLayout>(2131363208)
                val findViewById2 =
                    dialog.findViewById<LinearLayout>(2131363230)
                val findViewById3 =
                    dialog.findViewById<LinearLayout>(2131363206)
                // The first two options share ImageOcrClickListener with the same dialog and differ
                // only by index; the third view just dismisses.
                findViewById.setOnClickListener(ImageOcrClickListener(dialog, activity, 0))
                findViewById2.setOnClickListener(ImageOcrClickListener(dialog, activity, 1))
                findViewById3.setOnClickListener(DialogDismissListener(dialog, 0))
                dialog.show()
                // The window layout, background, animation and gravity are adjusted only after
                // show(), and each window!! access throws if the dialog has no window.
                dialog.window!!.setLayout(-1, -2)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                dialog.window!!.attributes.windowAnimations = 2132083037
                dialog.window!!.setGravity(17)
            }
        }
    }
}
