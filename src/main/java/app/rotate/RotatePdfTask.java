/*
 * Rotates pages of the chosen PDF off the UI thread and writes the result as a new file.
 * onPreExecute shows a non-cancelable progress dialog and captures the comma-separated page list
 * from the activity's input. doInBackground resolves an output name, reads the source with iText,
 * adds the activity's rotationAngle to the /Rotate entry of every page or only the listed ones,
 * and stamps the result into the output directory. It returns "Successful", "notfound", or null on
 * any exception, and onPostExecute maps these to opening the viewer, a snackbar naming the missing
 * page, or deleting the partial file with an error toast.
 */
package app.rotate;

import android.view.Window;
import app.storage.AppDatabaseProvider;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.rotate.RotatePDFPagesActivity;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.gms.common.util.Strings;

import app.ads3.AdLoaderProvider;

import app.ads4.BillingManager;

import app.listeners2.StartActivityWork;
import app.listeners2.SwitchClickListener;

import app.pdf2.DispatchRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

public final class RotatePdfTask extends AsyncTask<String, String, String> {

    public ProgressDialog progressDialog;

    public final RotatePDFPagesActivity activity;
    /**
     * Page total of the source, set in doInBackground and used as the progress denominator.
     */
    public int pageCount;
    public File outputFile;
    public NumberProgressBar progressBar;
    public PdfReader pdfDocument;
    public TextView progressText;
    public Button cancelButton;
    /**
     * Holds a requested page number larger than pageCount; it is read only when valid is false.
     */
    public int notFoundPage;
    public boolean valid = true;
    /**
     * Raw comma-split pieces of the page input, read on the UI thread in onPreExecute so the
     * background thread never touches the view.
     */
    public String[] pageNumbers;
    public RotatePdfTask(RotatePDFPagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String doInBackground(String[] params) {
        RotatePDFPagesActivity activity = this.activity;

        String result = null;
        try {
            String fileName = files.FileUtils.getFileName(activity, activity.sourceUri);

            // Name resolution falls back in order: FileUtils first, then the content provider's
            // _display_name column, and finally "document.pdf" when neither gives a usable name.
            if (Strings.isEmptyOrWhitespace(fileName)) {
                fileName = AppDatabaseProvider.getColumnValue(activity, activity.sourceUri, "_display_name");
            }
            if (fileName != null) {
                // Only the last path component is kept, so a name that contains slashes cannot
                // place the output outside outputDirectory.
                fileName = new File(fileName).getName();
            }
            if (Strings.isEmptyOrWhitespace(fileName)) {
                fileName = "document.pdf";
            }

            // The source extension is kept, so "scan.pdf" becomes "Rot_scan.pdf.pdf";
            // OpenFileClickListener rebuilds the same path from outputFileName.
            activity.outputFileName = "Rot_" + fileName + ".pdf";
            File file = new File(activity.outputDirectory.getAbsolutePath() + "/" + activity.outputFileName);
            this.outputFile = file;

            if (file.exists()) {
                this.outputFile.delete();
            }

            InputStream inputStream = activity.getContentResolver().openInputStream(activity.sourceUri);
            this.pdfDocument = new PdfReader(inputStream, null);
            this.pageCount = this.pdfDocument.getNumberOfPages();
            // Posted to the UI thread only after pageCount has been set.
            activity.runOnUiThread(new DispatchRunnable(this,7));

            ArrayList<Integer> arrayList = new ArrayList<>();
            // Each piece is trimmed and parsed. A piece that is not a plain integer, such as ""
            // from "1,,3" or "2/4", throws NumberFormatException, which the outer catch turns into
            // a null result.
            if (activity.chosenPagesOnly) {
                String[] pageNumbers = this.pageNumbers;
                for (String pageNumber : pageNumbers) {
                    arrayList.add(Integer.valueOf(pageNumber.trim()));
                }
            }

            // Any requested page beyond the document's page count aborts the rotation
            for (int index = 0; index < arrayList.size(); index++) {
                // With pages "2,9" on a 5-page file, 9 is recorded and valid becomes false; when
                // several pages are too large, the last one listed is kept.
                if (arrayList.get(index).intValue() > this.pageCount) {
                    this.notFoundPage = arrayList.get(index).intValue();
                    this.valid = false;
                }
            }

            if (this.valid) {
                int page = 1;
                // Pages are 1-based; if cancelRequested becomes true the loop stops, and pages already
                // changed are still written below.
                while (page <= this.pageCount) {
                    // Progress is published before the cancel check, so the dialog shows the page
                    // about to be handled.
                    publishProgress(String.valueOf(page));
                    if (!activity.cancelRequested) {
                        // In all-pages mode every page changes; in chosen-pages mode only pages
                        // whose number is in arrayList change, matched by value through contains.
                        if (!activity.chosenPagesOnly) {
                            PdfDictionary pageDict = this.pdfDocument.getPageN(page);
                            PdfName pdfName = PdfName.ROTATE;
                            PdfNumber currentRotation = pageDict.getAsNumber(pdfName);

                            // With no /Rotate entry the angle is stored as it is. With an entry,
                            // the sum wraps at 360: 270 plus 180 gives 450 % 360 = 90. Java's %
                            // keeps the sign, so an existing 0 plus -90 stores -90.
                            if (currentRotation == null) {
                                double rotationAngle = activity.rotationAngle;
                                pageDict.put(pdfName, new PdfNumber((int) rotationAngle));
                            } else {
                                int rotationAngle2 = activity.rotationAngle;
                                pageDict.put(pdfName, new PdfNumber(((int) currentRotation.doubleValue() + rotationAngle2) % 360));
                            }
                        } else if (arrayList.contains(Integer.valueOf(page))) {
                            PdfDictionary selectedPageDict = this.pdfDocument.getPageN(page);
                            PdfName pdfName2 = PdfName.ROTATE;
                            PdfNumber selectedRotation = selectedPageDict.getAsNumber(pdfName2);

                            // Same rule as the all-pages branch, applied only to a page in the
                            // list.
                            if (selectedRotation == null) {
                                double rotationAction = activity.rotationAngle;
                                selectedPageDict.put(pdfName2, new PdfNumber((int) rotationAction));
                            } else {
                                int rotationAction2 = activity.rotationAngle;
                                selectedPageDict.put(pdfName2, new PdfNumber(((int) selectedRotation.doubleValue() + rotationAction2) % 360));
                            }
                        }

                        page++;
                    } else {
                        break;
                    }
                }

                // PdfStamper writes the reader's modified page dictionaries to the output stream
                // when it is closed, and the finally block closes the stream and the reader even
                // if stamping throws.
                FileOutputStream fileOutputStream = new FileOutputStream(activity.outputDirectory.getAbsolutePath() + "/" + activity.outputFileName);
                try {
                    PdfStamper pdfStamper = new PdfStamper(this.pdfDocument, fileOutputStream);
                    pdfStamper.close();
                } finally {
                    fileOutputStream.close();
                    this.pdfDocument.close();
                }
                result = "Successful";

            } else {
                // No output file is written in this case.
                result = "notfound";

            }
        } catch (Exception e) {
            // Any failure, including I/O and PDF parsing errors, leaves result null.
            e.printStackTrace();

        }
        return result;
    }

    @Override
    public final void onPostExecute(String result) {
        super.onPostExecute(result);
        this.progressDialog.dismiss();
        RotatePDFPagesActivity activity = this.activity;
        // A null result means doInBackground threw, so any partly written output is deleted before
        // the error toast.
        if (result == null) {
            File file = this.outputFile;
            if (file != null && file.exists()) {
                this.outputFile.delete();
            }
            Toast.makeText(activity.getApplicationContext(), "Error When Creating", Toast.LENGTH_SHORT).show();

        } else if (result.equals("notfound")) {
            activity.showSnackbar("PDF does not contain Page No. " + this.notFoundPage, " ", activity.coordinatorLayout);

        } else {
            File file2 = this.outputFile;
            if (file2 != null) {
                try {
                    // Asks the media scanner to index the new file; any failure here is ignored so
                    // the viewer still opens.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file2));
                    activity.sendBroadcast(intent);
                } catch (Exception e) {

                }
            }

            activity.showSnackbar("Generated PDF File.", "VIEW FILES", activity.coordinatorLayout);
            activity.pageRangeInput.setText("");
            String path = this.outputFile.getPath();
            this.outputFile.getName();
            Intent intent2 = new Intent(activity, PDFViewActivity.class);
            intent2.putExtra("external_document_request_uri", Uri.fromFile(new File(path)));
            // The viewer is started directly, and this screen finished, when purchases are
            // recorded, ad settings are absent, or ads are disabled; otherwise an ad is shown
            // first and StartActivityWork receives the same intent.
            if (BillingManager.getInstance().purchasesUpdated || DigitalSignatureApp.instance.adSettings == null || !DigitalSignatureApp.instance.adSettings.isEnabled()) {
                activity.startActivity(intent2);
                activity.finish();
            } else {
                AdLoaderProvider.getInstance().showAd(activity, DigitalSignatureApp.instance.adSettings, new StartActivityWork(activity,intent2,14), true);

            }
        }
    }

    @Override
    public final void onPreExecute() {
        RotatePDFPagesActivity activity = this.activity;
        try {
            Log.i(activity.tag, "onPreExecute: ");
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(activity);
            this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ProgressDialog progressDialog = this.progressDialog;
            // ColorDrawable(0) is fully transparent, so only the custom layout's own drawing is
            // visible.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Back presses and outside touches cannot close the dialog, so it stays until
            // onPostExecute dismisses it.
            this.progressDialog.setCancelable(false);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.show();
            // The custom layout is set after show(), and the views are looked up only after that,
            // because findViewById searches the content that was just set.
            this.progressDialog.setContentView(R.layout.enc_progress_dialog);
            TextView textView = (TextView) this.progressDialog.findViewById(R.id.progress_title);
            this.progressText = (TextView) this.progressDialog.findViewById(R.id.progress_text);
            this.cancelButton = (Button) this.progressDialog.findViewById(R.id.progress_cancel_btn);
            this.progressBar = (NumberProgressBar) this.progressDialog.findViewById(R.id.number_progress_bar);
            // A text such as "1, 3,5" yields the pieces "1", " 3" and "5", which doInBackground
            // trims later.
            String[] split = activity.pageRangeInput.getText().toString().split(",");
            this.pageNumbers = split;
            this.progressDialog.show();
            this.cancelButton.setOnClickListener(new SwitchClickListener(this,26));
        } catch (Exception e) {
            // A failure here is only logged; the task still goes on to doInBackground.
            e.printStackTrace();
        }
    }

    @Override
    public final void onProgressUpdate(String[] values) {
        String[] progress = values;
        super.onProgressUpdate(progress);
        String value = progress[0];
        Log.i(activity.tag, "onProgressUpdate: " + value);
        // value is the 1-based page number from doInBackground, so page 3 of 10 shows "3/10".
        this.progressBar.setProgress(Integer.parseInt(value));
        this.progressText.setText(Integer.parseInt(value) + "/" + this.pageCount);
    }
}
