package app.gallery;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.OrganizePDFActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import appinfo.IconSource;

/**
 * The positive button of a file-name dialog. Kind 2 is the organize screen's save: the pages of
 * its source PDF, in the order the page list now shows them, are written to "name.pdf" in the
 * screen's output folder, which then opens in the viewer.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int kind;
    public final TextView input;
    public final Object activity;
    public final Dialog dialog;

    public DialogActionListener(int kind, TextView input, Object activity, Dialog dialog) {
        this.kind = kind;
        this.input = input;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String name = input.getText().toString().trim();
        if (name.isEmpty()) {
            input.setError(input.getContext().getString(R.string.enter_file_name));
            return;
        }
        dialog.dismiss();
        OrganizePDFActivity organizeActivity = (OrganizePDFActivity) activity;
        ArrayList<IconSource> pages = new ArrayList<>(organizeActivity.pendingFiles);
        File output = new File(organizeActivity.outputDir, name + ".pdf");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            boolean saved = writeOrganized(organizeActivity, pages, output);
            mainHandler.post(() -> {
                if (!saved) {
                    Toast.makeText(organizeActivity, R.string.unable_to_make, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(organizeActivity, PDFViewActivity.class);
                intent.putExtra("external_document_request_uri", Uri.fromFile(output));
                organizeActivity.startActivity(intent);
                organizeActivity.finish();
            });
        });
        executor.shutdown();
    }

    /** Copies the source pages (IconSource.index is 1-based, as the page renderer numbers them) in list order into output. */
    private static boolean writeOrganized(OrganizePDFActivity organizeActivity, ArrayList<IconSource> pages, File output) {
        try (InputStream in = organizeActivity.getContentResolver().openInputStream(organizeActivity.sourceUri);
             FileOutputStream out = new FileOutputStream(output)) {
            PdfReader reader = new PdfReader(in);
            try {
                Document document = new Document();
                PdfCopy copy = new PdfCopy(document, out);
                document.open();
                for (IconSource page : pages) {
                    copy.addPage(copy.getImportedPage(reader, page.index));
                }
                document.close();
                return true;
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            output.delete();
            return false;
        }
    }
}
