/*
 * Handles taps on the entries of the drawing screen's options sheet, with the constructor's option
 * number choosing the action. Option 0 clears the background, hands the canvas bitmap to
 * CropSignatureActivity through SignatureImageUtils.lastBitmap and starts that activity for a
 * result. Option 2 opens a rename dialog, while options 1, 3 and any other number set
 * activity.backgroundMode and save under the current file name. Every branch dismisses the sheet.
 */
package app.brush

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import app.documentviewer.DialogShowListener
import app.listeners2.DialogActionListener
import app.scan.SignatureImageUtils
import app.dialog.OptionsDialog
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity
import com.dranoren.digitalsignaturemaker.scan_signature.CropSignatureActivity
import com.google.android.material.textfield.TextInputEditText
import app.receiver.AlertDialogBuilder
import unnamed.DialogDismissListener

class DrawSignOptionListener(
    private val bottomSheetDialog: OptionsDialog,
    private val activity: DrawSignActivity,
    private val option: Int
) : View.OnClickListener {

    /**
     * Secondary constructor that takes its arguments in swapped order and always selects option 0,
     * the crop path.
     */
    constructor(activity: DrawSignActivity, bottomSheetDialog: OptionsDialog) : this(bottomSheetDialog, activity, 0)

    override fun onClick(view: View) {
        when (option) {
            0 -> {
                activity.rasmContext.setBackground(0)
                // The bitmap is placed in a shared static field before the crop activity starts,
                // since the Intent itself carries no image.
                SignatureImageUtils.lastBitmap = activity.rasmContext.getBitmap()
                activity.startActivityForResult(Intent(activity, CropSignatureActivity::class.java), 1412)
                bottomSheetDialog.dismiss()
            }
            1 -> {
                bottomSheetDialog.dismiss()
                // The save options differ only in the backgroundMode they set before saving: 0
                // here, 1 for option 3, and 2 for any other number.
                activity.backgroundMode = 0
                activity.saveSignature(activity.fileName)
            }
            2 -> {
                bottomSheetDialog.dismiss()
                val alertDialogBuilder = AlertDialogBuilder(activity, R.style.MyAlertDialogTheme)
                alertDialogBuilder.setTitle(activity.getString(R.string.path_name))
                val inflate = LayoutInflater.from(activity).inflate(R.layout.file_extension, null)
                // The text label takes no space in the dialog.
                inflate.findViewById<TextView>(R.id.text).visibility = View.GONE
                val folderSpinner = inflate.findViewById<Spinner>(R.id.folderSpinner)
                val editText = inflate.findViewById<TextInputEditText>(R.id.editFileName)
                editText.setText(activity.fileName)
                alertDialogBuilder.setView(inflate)
                // DialogActionListener receives the edit field, pre-filled with the current file
                // name, together with the activity.
                alertDialogBuilder.setPositiveButton(R.string.rename, DialogActionListener(editText, activity))
                alertDialogBuilder.setNegativeButton(R.string.cancel, DialogDismissListener(13))
                val create = alertDialogBuilder.create()
                create.setOnShowListener(DialogShowListener(1))
                create.show()
            }
            3 -> {
                bottomSheetDialog.dismiss()
                activity.backgroundMode = 1
                activity.saveSignature(activity.fileName)
            }
            else -> {
                bottomSheetDialog.dismiss()
                activity.backgroundMode = 2
                activity.saveSignature(activity.fileName)
            }
        }
    }
}
