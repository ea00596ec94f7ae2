/*
 * Merges PDF content URIs into one new file on a background thread and can encrypt it with
 * AES-128, allowing printing. It then opens the result or reports failure. onPreExecute shows a
 * progress dialog stored on the activity. doInBackground copies every page of each input, in
 * order, through iText's PdfCopy and records success. onPostExecute dismisses that dialog and
 * either hides the merge controls and opens PDFViewActivity on the output file or shows a failure
 * snackbar. It then refreshes the grid. The callback is cast to MergePdfActivity, so the task
 * relies on that activity's fields.
 */
package app.pdfmerge;

import com.dranoren.digitalsignaturemaker.R;
import snackbar.SnackbarHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

import callbacks.MergeCallback;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.merge.MergePdfActivity;

import app.imagetopdf.common.ExtraKeys;

import dialogs.DialogBuilder;
import dialogs.ProtectPdfDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class MergePdfTask extends AsyncTask<Uri, Void, Void> {

    /**
     * Reset to false in onPreExecute and set in doInBackground, then unboxed in onPostExecute.
     */
    public Boolean success;
    /**
     * Starts as a directory prefix, and doInBackground appends the file name plus ".pdf" with no
     * separator. For example, "/dir/" and "report" give "/dir/report.pdf", so the prefix must end
     * with a separator.
     */
    public String outputPath;
    public String fileName;
    public final String userPassword;
    public final String ownerPassword;
    public final Context context;
    public final MergeCallback mergePdfActivity;
    public final boolean withPassword;

    @Override
    public final void onPostExecute(Void result) {
       super.onPostExecute(result);
        MergePdfActivity mergeActivity = (MergePdfActivity) this.mergePdfActivity;
        mergeActivity.dialog.dismiss();

        // On success the merged file is opened in the viewer as a file URI built from the full
        // output path.
        if (success) {

            Log.e("TAG", "resetValues: " + this.outputPath);
            mergeActivity.mergeButton.setVisibility(View.GONE);
            mergeActivity.selectedFilesView.setVisibility(View.GONE);

            String documentExtraKey = ExtraKeys.documentExtraKey;
            Intent mViewDocumentIntent = new Intent(mergeActivity, PDFViewActivity.class);
            mViewDocumentIntent.putExtra("external_document_request_uri", Uri.fromFile(new File(this.outputPath)));
            mergeActivity.startActivity(mViewDocumentIntent);

        } else {
            View contentView = mergeActivity.activity.findViewById(android.R.id.content);
            int[] styleAttrs = SnackbarHelper.styleAttrs;
            SnackbarHelper.make(contentView, contentView.getResources().getText(R.string.merge_failed), 0).show();
        }

        // The grid refresh runs on both success and failure.
        mergeActivity.gridAdapter.notifyDataSetChanged();
        mergeActivity.setupGridAdapter();

    }

    public MergePdfTask( MergePdfActivity context, String filename, String outputPath, boolean withPassword, String userPassword, String ownerPassword, MergePdfActivity callback) {
        fileName = filename;
        this.outputPath = outputPath;
        this.mergePdfActivity = callback;
        this.withPassword = withPassword;
        this.ownerPassword = ownerPassword;
        this.userPassword = userPassword;
        this.context = context;
    }

    @Override
    public final Void doInBackground(Uri... uris) {
        Document document = new Document();
        FileOutputStream outputStream = null;
        try {
            fileName= fileName + ".pdf";
            outputPath = outputPath + fileName;
            outputStream = new FileOutputStream(outputPath);
            PdfCopy pdfWriter = new PdfCopy(document, outputStream);
            // Encryption is set before document.open(), as iText requires. The passwords become
            // bytes through the platform default charset.
            if (this.withPassword) {
                pdfWriter.setEncryption(this.userPassword.getBytes(), this.ownerPassword.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
            }
            document.open();
            Uri[] uriArr = uris;
            for (Uri uri : uriArr) {
                // Each input is read through the content resolver, so content URIs work as well as
                // file URIs.
                ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());

                PdfReader newDocumentPdfReader;
                // The reader parses the whole stream in its constructor, so the stream and
                // descriptor are closed right after, even if parsing throws.
                try {
                    newDocumentPdfReader = new PdfReader(fileInputStream, null);
                } finally {
                    fileInputStream.close();
                    parcelFileDescriptor.close();
                }
                int pageCount = newDocumentPdfReader.getNumberOfPages();
                // iText page numbers are 1-based, so the loop runs from 1 to pageCount inclusive.
                for (int page = 1; page <= pageCount; page++) {
                    pdfWriter.addPage(pdfWriter.getImportedPage(newDocumentPdfReader, page));
                }
                // freeReader writes out what was imported from this reader, so the reader can be
                // closed before the next input is opened.
                pdfWriter.freeReader(newDocumentPdfReader);
                newDocumentPdfReader.close();
            }
            // success is set before close, so a failing close still flips it to false in the
            // catch.
            success = true;
            document.close();

        } catch (Exception e) {
            // The document and stream are closed quietly and the partial output is deleted.
            // Deletion happens only once the stream was created, because before that no file
            // exists.
            success = false;
            if (document.isOpen()) {
                try {
                    document.close();
                } catch (Exception ignored) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
                new File(outputPath).delete();
            }
            e.printStackTrace();
            Log.e("TAG", "doInBackground: exception " + e.getMessage());
        }
        return null;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        // Starting from false means any run that never reaches the end of doInBackground reports
        // failure.
        this.success = false;
        MergePdfActivity mergeActivity = (MergePdfActivity) this.mergePdfActivity;
        DialogBuilder dialog = new DialogBuilder(mergeActivity.activity);
        dialog.customView(R.layout.dialog_merge_progress, false);
        ProtectPdfDialog progressDialog = mergeActivity.dialog = new ProtectPdfDialog(dialog);
        try {
            // A transparent background leaves only the custom progress layout visible, and a
            // failure here does not stop the dialog from showing.
            progressDialog.rootView.setBackground(new ColorDrawable(0));
        } catch (Exception ignored) {
        }
        mergeActivity.dialog.setTitle(R.string.merging_pdf);
        mergeActivity.dialog.show();


    }
}
