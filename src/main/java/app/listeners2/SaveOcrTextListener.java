/*
 * Handles the buttons of the dialog shown on the OCR screen. Type 0 writes the searchInput text to
 * a new timestamped .txt file in the app's PdfOcr external files directory, shows a toast on
 * success, then finishes the activity. Any other type finishes the activity without saving. An
 * IOException is logged, no toast appears, and the activity still finishes.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.text.Editable;
import android.util.Log;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.Activities.PdfOcrActivity;
import com.dranoren.digitalsignaturemaker.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SaveOcrTextListener implements DialogInterface.OnClickListener {
    public final int type;
    public final PdfOcrActivity activity;


    public SaveOcrTextListener(PdfOcrActivity pdfOcrActivity, int i) {
        this.type = i;
        this.activity = pdfOcrActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i7 = type;
        PdfOcrActivity pdfOcrActivity = this.activity;
        switch (i7) {
            case 0:
                int i9 = PdfOcrActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfOcrActivity, "this$0");
                Editable text = pdfOcrActivity.getBinding().searchInput.getText();
                try {
                    File externalFilesDir = pdfOcrActivity.getApplicationContext().getExternalFilesDir("PdfOcr");
                    kotlin.jvm.internal.Intrinsics.checkNotNull(externalFilesDir);
                    if (!externalFilesDir.exists()) {
                        externalFilesDir.mkdir();
                    }
                    // Names follow "text yyyyMMdd_HHmmss.txt" to the second, so two saves in the
                    // same second share one name and the later save replaces the file.
                    String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    File file = new File(externalFilesDir.getAbsolutePath(), "text " + format + ".txt");
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // FileWriter without an append flag truncates the file, and the finally block
                    // closes it even when the append throws.
                    FileWriter fileWriter = new FileWriter(file);
                    try {
                        fileWriter.append(text);
                        fileWriter.flush();
                    } finally {
                        fileWriter.close();
                    }
                    Toast.makeText(pdfOcrActivity, pdfOcrActivity.getString(R.string.text_saved), 0).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("TAG", "generateNoteOnSD: " + e.getMessage());
                }
                // Reached after a successful write and after a caught IOException alike.
                pdfOcrActivity.finish();
                return;
            default:
                int i10 = PdfOcrActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfOcrActivity, "this$0");
                pdfOcrActivity.finish();
                return;
        }
    }
}
