/*
 * Handles the choices in a file row's popup menu: delete, details, rename, open, share and print.
 * Each choice takes the row's context from the holder's item view. It then either builds a dialog
 * whose buttons pass the file and the owning adapter to delete or rename listeners, calls a static
 * helper on the adapter, starts a share chooser, or hands the file to the adapter's callback. The
 * constructor values are fixed for one row, so a listener only ever acts on the file it was built
 * with.
 */
package app.filebrowser

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import app.ads.AdUtils
import app.ads.AppUtils
import app.ads4.BillingManager
import app.events.EventListener
import unnamed.AlertDismissListener
import unnamed.DeleteConfirmListener
import unnamed.DialogDismissListener
import unnamed.RenameClickListener
import com.dranoren.digitalsignaturemaker.R
import app.receiver.AlertDialogBuilder
import java.io.File

/**
 * Built per row; fileExtension goes unchanged to the adapter's open helper and to the rename
 * listener.
 */
class FileMenuItemClickListener(
    private val owner: FileListAdapter,
    private val holder: FileViewHolder,
    private val fileExtension: String,
    private val file: File,
    private val uri: Uri
) : PopupMenu.OnMenuItemClickListener {

    /**
     * Every id returns true, unknown ones included, so the popup treats each click as consumed;
     * the open and print branches have no return of their own and reach the final return true.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.menu_delete -> {

                val context = holder.itemView.context

                // Nothing is deleted until the positive button is pressed; the confirm listener
                // receives the file, the context and the adapter, and Cancel only closes the
                // dialog.
                AlertDialogBuilder(context, R.style.AlertDialogStyle)
                    .setPositiveButton(
                        "Delete",
                        DeleteConfirmListener(file, context, owner, 1)
                    )
                    .setNegativeButton("Cancel", DialogDismissListener(6))
                    .show()

                return true
            }

            R.id.menu_details -> {

                val context = holder.itemView.context

                val fileName = file.name
                val filePath = file.absolutePath
                // File.length gives 0 for a missing file, and the adapter's shared helper formats
                // it; a null result would show as the text null in the message.
                val sizeText: String? = FileListAdapter.formatFileSize(file.length())

                // Each label is bold and its value sits on the next line, with a blank line
                // between the three entries.
                AlertDialogBuilder(context)
                    .setTitle("File Information")
                    .setMessage(
                        @Suppress("DEPRECATION")
                        Html.fromHtml("<b>File Name: </b><br>$fileName<br><br><b>File Path : </b><br>$filePath<br><br><b>File Size : </b><br>$sizeText")
                    )
                    .setPositiveButton("OK", DialogDismissListener(7))
                    .show()

                return true
            }

            R.id.menu_rename -> {

                val context = holder.itemView.context

                val builder = AlertDialogBuilder(context)
                // This cast needs the row's context to be an Activity; any other context throws
                // ClassCastException here.
                val inflater = (context as Activity).layoutInflater
                val dialogLayout = inflater.inflate(R.layout.rename_dialog_layout, null)

                builder.setView(dialogLayout)

                val newFileNameEditText = dialogLayout.findViewById<EditText>(R.id.editTextNewName)
                newFileNameEditText.setText(file.name)

                // The dialog is created before the buttons are wired, because both the rename and
                // cancel listeners take this dialog instance.
                val dialog = builder.create()

                // Taps outside and the back key cannot close it, so it ends only through the
                // layout's own Rename or Cancel buttons.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)

                val hasRated = AppUtils.hasRated

                // The native ad loads into its template only while purchasesUpdated is false;
                // otherwise the template is set to GONE and takes no space.
                if (!BillingManager.getInstance().purchasesUpdated) {
                    AdUtils.loadNativeAd(context, dialogLayout.findViewById<LinearLayout>(R.id.nativeAdTemplate))
                } else {
                    dialogLayout.findViewById<LinearLayout>(R.id.nativeAdTemplate).visibility = View.GONE
                }

                // Puts the cursor after the prefilled name, e.g. after character 8 for scan.pdf.
                newFileNameEditText.setSelection(newFileNameEditText.length())

                dialogLayout.findViewById<TextView>(R.id.buttonRename).setOnClickListener(
                    RenameClickListener(
                        newFileNameEditText, file, owner,
                        fileExtension, context, dialog, 1
                    )
                )

                dialogLayout.findViewById<TextView>(R.id.buttonCancel).setOnClickListener(
                    AlertDismissListener(dialog, 1)
                )

                dialog.show()

                return true
            }

            R.id.menu_open -> FileListAdapter.openFile(holder, fileExtension, file)

            R.id.menu_shere -> {

                // From Android N on, file URIs cannot be passed to other apps, so a content URI is
                // built under the authority packageName + .provider, which must match a
                // FileProvider declared in the manifest.
                val shareFileUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        holder.itemView.context,
                        holder.itemView.context.packageName + ".provider",
                        file
                    )
                } else {
                    Uri.fromFile(file)
                }

                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, shareFileUri)
                    // The MIME type is always PDF, whatever the file's extension.
                    type = "application/pdf"
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }

                val chooser = Intent.createChooser(shareIntent, "Share Pdf File")

                // Each activity resolved for the chooser intent is granted read and write access
                // to the URI by name, in addition to the read flag carried on the intent.
                val resolvedActivities = holder.itemView.context.packageManager
                    .queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)

                for (resolvedActivity in resolvedActivities) {
                    holder.itemView.context.grantUriPermission(
                        resolvedActivity.activityInfo.packageName,
                        shareFileUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }

                holder.itemView.context.startActivity(chooser)
                return true
            }

            // Print works only when the adapter's callback implements EventListener; otherwise
            // this cast throws.
            R.id.menu_print -> (owner.callback as EventListener).onFileSelected(file)

            else -> return true
        }

        return true
    }
}
