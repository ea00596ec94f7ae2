/*
 * Dialog button handler whose mode decides what owner and target hold and what a click does. Mode
 * 0 (owner a DocumentReadActivity, target an EditText) checks a typed page number and moves the
 * WPControl or PGControl view to it; mode 1, set only by the File-and-adapter constructor, deletes
 * a file or folder and refreshes the DocumentListAdapter; any other mode (owner a
 * FileBrowserFragment, target a TextInputEditText) creates a folder under basePath. Casts follow
 * the mode, so a mismatched owner or target throws ClassCastException.
 */
package app.documentviewer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;
import com.documentreader.docxreader.xs.extensions.ObjectUtil;
import com.documentreader.docxreader.xs.pg.control.PGControl;
import com.documentreader.docxreader.xs.wp.control.WPControl;
import com.google.android.material.textfield.TextInputEditText;

import app.documents.ui.DocumentListAdapter;
import app.documents.ui.FileBrowserFragment;
import app.documents.ui.FileItemCallback;
import app.listeners2.ImageSaveTask;
import app.scan.SignatureImageUtils;

import kotlin.jvm.internal.Intrinsics;

import listeners.ButtonActionListener;

import unnamed.OkButtonListener;

import java.io.File;

public final class MultiActionDialogListener
implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object owner;

    public MultiActionDialogListener(Object object, EditText editText, int n) {
        this.mode = n;
        this.owner = object;
        this.target = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        int page = 0;
        Object owner = this.owner;
        Object target = this.target;
        switch (mode) {
            case 0: {
                DocumentReadActivity activity = (DocumentReadActivity) owner;
                // Page count comes from a WPControl or PGControl; any other app control leaves it
                // 0, so every positive page is rejected there as out of range.
                int pageCount = activity.controller.getControl().getAppControl() instanceof WPControl
                        ? ((WPControl) activity.controller.getControl().getAppControl()).getPageCount() : 0;
                if (activity.controller.getControl().getAppControl() instanceof PGControl) {
                    pageCount = ((PGControl) activity.controller.getControl().getAppControl()).getPageCount();
                }
                EditText text = (EditText) target;
                // Whitespace-only input counts as empty and only shows a warning; no page change
                // is attempted.
                if (text.getText().toString().trim().length() <= 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Warning");
                    builder.setMessage("Please enter a page number");
                    builder.setPositiveButton("OK", new OkButtonListener(11));
                    builder.show();
                } else if (pageCount >= parsePage(text.getText().toString().trim())) {
                    if (!ObjectUtil.isEmpty(text.getText().toString().trim())) {
                        try {
                            page = Integer.parseInt(((EditText) target).getText().toString().trim());
                        } catch (Exception ignored) {}
                        // Values of 0 or below, such as "0" or "-3", pass the range check but skip
                        // navigation, so the dialog just closes.
                        if (page > 0 && !ObjectUtil.isNull(activity.controller.getControl())) {
                            // Typed pages are shown at page - 1, so entering 4 asks either control
                            // for 3.
                            if (activity.controller.getControl().getAppControl() instanceof WPControl) {
                                ((WPControl) activity.controller.getControl().getAppControl()).showPageView(page - 1);
                            }
                            if (activity.controller.getControl().getAppControl() instanceof PGControl) {
                                PGControl appControl = (PGControl) activity.controller.getControl().getAppControl();
                                page--;
                                appControl.showSlidePage(page);
                            }
                        }
                    }
                    dialogInterface.dismiss();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Warning");
                    builder.setMessage("Please enter a valid page number.");
                    builder.setPositiveButton("OK", new ButtonActionListener(this, 6));
                    builder.show();
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // deleteRecursively removes a folder with its contents; a false result from it or
                // from File.delete shows a toast and returns before any list refresh.
                DocumentListAdapter adapter = (DocumentListAdapter) owner;
                File file = (File) target;
                try {
                    if (file.isDirectory()) {
                        if (!kotlin.io.FilesKt.deleteRecursively(file)) {
                            Toast.makeText(adapter.context, file.getName() + " could not be deleted. Try again", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(adapter.context, file.getName() + " Folder Deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!file.delete()) {
                            Toast.makeText(adapter.context, file.getName() + " could not be deleted. Try again", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(adapter.context, file.getName() + " File Deleted", Toast.LENGTH_SHORT).show();
                    }
                    // After a successful delete the static SignatureImageUtils.processedFiles is
                    // emptied and the callback told the selection is cleared; checkNotNull throws
                    // NullPointerException if the adapter has no callback, which the catch below
                    // turns into the failure toast.
                    SignatureImageUtils.processedFiles.clear();
                    FileItemCallback callback = adapter.callback;
                    Intrinsics.checkNotNull(callback);
                    callback.onSelectionCleared();
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Toast.makeText(adapter.context,
                            file.getName() + " could not be deleted. Try again" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                String string = ((TextInputEditText) target).getText().toString();
                if (!string.isEmpty()) {
                    FileBrowserFragment fileBrowserFragment = (FileBrowserFragment) owner;
                    // mkdirs also creates missing parent folders, so a name like "a/b" makes
                    // nested folders, and it returns false when the folder already exists, giving
                    // "Folder Not created"; on success ImageSaveTask mode 3 runs with basePath.
                    if (new File(fileBrowserFragment.basePath + "/" + string).mkdirs()) {
                        Toast.makeText(fileBrowserFragment.getContext(), "Folder created", Toast.LENGTH_SHORT).show();
                        new ImageSaveTask(fileBrowserFragment, 3).execute(new String[]{fileBrowserFragment.basePath});
                    } else {
                        Toast.makeText(fileBrowserFragment.getContext(), "Folder Not created", Toast.LENGTH_SHORT).show();
                    }
                }
                // An empty name is skipped without a message, yet the dialog still closes.
                dialogInterface.dismiss();
                return;
            }
        }
    }

    /**
     * Returns Integer.MAX_VALUE for text that is not an int, including values past the int range
     * such as "99999999999", so the page-count comparison treats it as out of range.
     */
    private static int parsePage(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Always builds a mode 1 delete handler, with the file as target and the adapter as owner.
     */
    public MultiActionDialogListener(File file, DocumentListAdapter adapter) {
        this.mode = 1;
        this.target = file;
        this.owner = adapter;
    }
}
