/*
 * Checks a rename typed into an EditText against the names of the adapter's listed documents
 * before handing it to the adapter. If the name matches a listed name, with or without the suffix,
 * a toast is shown instead. Otherwise adapter.renameFile gets the raw typed name, the suffix and
 * the file. The dialog is dismissed on every path, including when an exception is swallowed.
 */
package app.documents.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.util.StreamUtils;
import androidx.appcompat.app.AlertDialog;
import app.files.DocumentGroup;
import app.files.FileItem;

import java.io.File;
import java.util.Iterator;

public final class RenameConfirmListener implements View.OnClickListener {
    public final EditText nameInput;
    public final DocumentListAdapter adapter;
    public final File file;
    public final String suffix;
    public final AlertDialog dialog;

    public RenameConfirmListener(EditText editText, DocumentListAdapter documentListAdapter, File file, String str, AlertDialog alertDialogHandle) {
        this.nameInput = editText;
        this.adapter = documentListAdapter;
        this.file = file;
        this.suffix = str;
        this.dialog = alertDialogHandle;
    }

    @Override
    public final void onClick(View view) {
        StreamUtils.checkNotNullParameter(this.nameInput, "$editText");
        StreamUtils.checkNotNullParameter(this.adapter, "this$0");
        StreamUtils.checkNotNullParameter(this.file, "$file");
        StreamUtils.checkNotNullParameter(this.suffix, "$suffix");
        StreamUtils.checkNotNullParameter(this.dialog, "$alertDialog");
        String newName = this.nameInput.getText().toString();
        // The listed names carry their extension, which renameFile adds to a name typed without it: a
        // listed name is taken whether it is typed as it is or as renameFile will save it.
        String targetName = newName.endsWith(this.suffix) ? newName : newName + this.suffix;
        try {
            DocumentGroup documentGroup = this.adapter.files;
            StreamUtils.checkNotNull(documentGroup);
            Iterator it = documentGroup.documents.iterator();
            // An empty document list skips the comparison and shows the same toast as a name
            // clash.
            if (it.hasNext()) {
                String name = "";
                // Every listed document's name is compared; contentEquals is an exact, case-sensitive match.
                while (it.hasNext() && !name.contentEquals(newName) && !name.contentEquals(targetName)) {
                    name = ((FileItem) it.next()).file.getName();
                }
                // The loop stops at the first match. Afterwards, name holds either that match or,
                // if none matched, the last listed name, so this test decides between renaming and
                // the toast.
                if (!name.contentEquals(newName) && !name.contentEquals(targetName)) {
                    // The typed text is passed without the suffix appended; renameFile receives
                    // the suffix separately.
                    this.adapter.renameFile(newName, this.suffix, this.file);
                } else {
                    Toast.makeText(this.adapter.context, "File Already exist with same name", 0).show();
                }
            } else {
                Toast.makeText(this.adapter.context, "File Already exist with same name", 0).show();
            }
        } catch (Exception unused) {
        }
        // Runs after a rename, a clash and a caught exception alike.
        this.dialog.dismiss();
    }
}
