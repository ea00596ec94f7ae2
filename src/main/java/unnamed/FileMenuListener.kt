/*
 * Builds the click handler for a file row's popup menu, dispatching on the chosen item id to open,
 * delete, show info, rename, hand the file to the adapter's listener, or share it. Delete, info
 * and rename each build an AlertDialog on the row's context. The delete and rename dialogs pass
 * the file, adapter and context on to separate listener objects that carry out the change. The
 * handler returns true for every item, including ids it does not match.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdUtils
import app.ads4.BillingManager
import com.dranoren.digitalsignaturemaker.R
import java.io.File

fun menuListener(
    adapter: FileListAdapter,
    holder: RecyclerView.ViewHolder,
    extension: String,
    file: File
): PopupMenu.OnMenuItemClickListener {
    return PopupMenu.OnMenuItemClickListener { item ->
        val context = holder.itemView.context
        when (item.itemId) {
            R.id.menu_open -> {
                FileListAdapter.openFile(holder, extension, file)
            }

            R.id.menu_delete -> {
                val builder = AlertDialog.Builder(context)
                builder.setMessage(R.string.delete_data_msg)
                // Nothing is removed here; the file, context and adapter go to
                // DeleteConfirmListener, which runs only when the positive button is pressed.
                builder.setPositiveButton("Delete", DeleteConfirmListener(file, context, adapter, 0))
                builder.setNegativeButton("Cancel", DialogDismissListener(1))
                builder.show()
            }

            R.id.menu_info -> {
                val fileName = file.name
                val filePath = file.absolutePath
                val fileSize = FileListAdapter.formatSize(file.length())

                // The message is HTML, so after Html.fromHtml the labels render in bold with blank
                // lines between the fields.
                val message = StringBuilder()
                    .append("<b>File Name: </b><br>").append(fileName)
                    .append("<br><br>")
                    .append("<b>File Path : </b><br>").append(filePath)
                    .append("<br><br>")
                    .append("<b>File Size : </b><br>").append(fileSize)
                    .toString()

                val builder = AlertDialog.Builder(context).setTitle("File Information")
                    .setMessage(Html.fromHtml(message))
                    .setPositiveButton("OK", DialogDismissListener(0))
                builder.show()
            }

            R.id.menu_rename -> {
                val builder = AlertDialog.Builder(context)
                // The cast requires the row's context to be an Activity; any other context throws
                // ClassCastException here.
                val layoutInflater = (context as Activity).layoutInflater
                val view = layoutInflater.inflate(R.layout.rename_layout, null)
                builder.setView(view)
                val editText = view.findViewById<EditText>(R.id.et_container)
                editText.setText(file.name)
                val alertDialog = builder.create()
                // Together these stop outside taps and the back key from closing the dialog, which
                // leaves the ok and cancel views as the only exits.
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.setCancelable(false)
                // A native ad is loaded into the dialog's nativeAddLin unless purchasesUpdated is
                // true, in which case that container is hidden.
                if (!BillingManager.getInstance().purchasesUpdated) {
                    AdUtils.loadNativeAd(
                        context,
                        view.findViewById<LinearLayout>(R.id.nativeAddLin)
                    )
                } else {
                    view.findViewById<View>(R.id.nativeAddLin).visibility = View.GONE
                }
                // Putting the cursor after the last character of the prefilled name lets the user
                // edit from the end.
                val cursorPosition = editText.length()
                editText.setSelection(cursorPosition)
                val ok = view.findViewById<TextView>(R.id.ok)
                ok.setOnClickListener(
                    RenameClickListener(editText, file, adapter, extension, context, alertDialog, 0)
                )

                val cancel = view.findViewById<TextView>(R.id.cancel)
                cancel.setOnClickListener(AlertDismissListener(alertDialog, 0))
                alertDialog.show()
            }

            R.id.menu_action -> {
                adapter.listener.onFileSelected(file)
            }

            R.id.menu_share -> {
                val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        holder.itemView.context,
                        holder.itemView.context.packageName + ".provider",
                        file
                    )
                } else {
                    Uri.fromFile(file)
                }
                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.putExtra(Intent.EXTRA_STREAM, uri)
                share.type = "application/pdf"
                // This flag lets the receiving app read the content URI.
                share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val shareIntent = Intent.createChooser(share, "Share Pdf File")
                val resInfoList = holder.itemView.context.packageManager.queryIntentActivities(
                    shareIntent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                // Each package that resolves the chooser intent is also explicitly granted read
                // and write access to the URI, on top of the flag on the intent.
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    holder.itemView.context.grantUriPermission(
                        packageName,
                        uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
                holder.itemView.context.startActivity(shareIntent)
            }
        }
        true
    }
}
