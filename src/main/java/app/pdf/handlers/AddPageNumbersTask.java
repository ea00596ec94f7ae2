/*
 * Adds page numbers to a PDF off the UI thread and then opens the result in the PDF viewer.
 * onPreExecute shows a custom progress dialog. doInBackground builds the output name, deletes any
 * old file of that name and calls the activity's stampPageNumbers. It returns "Successful", or
 * null if anything throws. onPostExecute reads the outputFile field that doInBackground set: on
 * null it deletes the partial output, and otherwise it starts the viewer, possibly after an ad.
 */
package app.pdf.handlers;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.AddPdfPageNumbersActivity;
import files.FileUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.gms.common.util.Strings;

import java.io.File;

import app.ads3.AdLoaderProvider;
import app.ads4.BillingManager;
import androidx.documentfile.provider.DocumentFile;
import app.listeners2.StartActivityWork;
import app.listeners2.SwitchClickListener;

public final class AddPageNumbersTask extends AsyncTask {

    /**
     * Gives the task its source URI and output directory, receives the chosen file name, and
     * performs the stamping itself; the task only orchestrates.
     */
    public final AddPdfPageNumbersActivity activity;
    /**
     * Set in doInBackground before stamping starts, so onPostExecute can delete a partial file
     * after a failure or open it after success; null if the failure happened earlier.
     */
    public File outputFile;
    public NumberProgressBar progressBar;
    /**
     * Created in onPreExecute; the bar and text fields below are looked up from its custom layout
     * there and later updated by onProgressUpdate.
     */
    public ProgressDialog progressDialog;
    public TextView progressText;
    public Button cancelButton;

    public AddPageNumbersTask(AddPdfPageNumbersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String[] args = (String[]) params;
        String result;
        AddPdfPageNumbersActivity activity = this.activity;
        try {
            // The name comes from FileUtils first; DocumentFile is asked only when that gives
            // nothing usable, and "document.pdf" is the final fallback.
            String baseName = FileUtils.getFileName(activity, activity.sourceUri);
            if (Strings.isEmptyOrWhitespace(baseName)) {
                baseName = DocumentFile.fromSingleUri(activity, activity.sourceUri).getName();
            }
            String safeName = Strings.isEmptyOrWhitespace(baseName) ? "document.pdf" : baseName;
            // ".pdf" is appended to the full name, extension included: a source named "report.pdf"
            // gives "Page_nos_report.pdf.pdf".
            activity.fileName = "Page_nos_" + safeName + ".pdf";

            File outDir = activity.outputFile;
            outputFile = new File(outDir.getAbsolutePath() + "/" + activity.fileName);
            // An existing file with the same name is removed first, so a failed run cannot leave
            // an older result that onPostExecute would treat as the new one.
            if (outputFile.exists()) {
                outputFile.delete();
            }
            // Any exception from stamping or from the name lookups lands in the catch, and the
            // null result sends onPostExecute into the error branch.
            activity.stampPageNumbers(activity.sourceUri, outputFile);
            result = "Successful";
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    @Override
    public final void onPostExecute(Object result) {
        String resultMsg = (String) result;
        super.onPostExecute(resultMsg);
        progressDialog.dismiss();

        AddPdfPageNumbersActivity activity = this.activity;
        // A null result is the only failure signal; the partial output is deleted only if
        // doInBackground got far enough to create it.
        if (resultMsg == null) {
            File myFile = this.outputFile;
            if (myFile != null && myFile.exists()) {
                this.outputFile.delete();
            }
            Toast.makeText(activity.getApplicationContext(), "Error When Adding Pages", Toast.LENGTH_SHORT).show();
            return;
        }

        // Clears the file-name input so the field starts empty when this screen is shown again.
        activity.binding.fileNameInput.setText("");
        String path = this.outputFile.getPath();
        this.outputFile.getName();

        Intent intent = new Intent(activity, PDFViewActivity.class);
        intent.putExtra("external_document_request_uri", Uri.fromFile(new File(path)));

        // When the purchasesUpdated flag is false and ad settings exist and are enabled, the ad is
        // shown first and StartActivityWork opens the viewer afterwards; otherwise the viewer
        // starts at once and this screen closes.
        if (!BillingManager.getInstance().purchasesUpdated && DigitalSignatureApp.instance.adSettings != null && DigitalSignatureApp.instance.adSettings.isEnabled()) {
            AdLoaderProvider.getInstance().showAd(activity, DigitalSignatureApp.instance.adSettings, new StartActivityWork(activity, intent, 7),
                    true);
        } else {
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public final void onPreExecute() {
        // Any failure while building the dialog is only printed, and the task still runs.
        try {
            super.onPreExecute();
            ProgressDialog progressDialog = new ProgressDialog(this.activity);
            this.progressDialog = progressDialog;
            progressDialog.requestWindowFeature(1);
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            this.progressDialog.setCancelable(false);
            this.progressDialog.setCanceledOnTouchOutside(false);
            // Showing the dialog first creates it, so the custom layout set next is the one on
            // screen and the view lookups below can find their ids.
            this.progressDialog.show();
            this.progressDialog.setContentView(R.layout.downloading);
            TextView headerText = (TextView) this.progressDialog.findViewById(R.id.header);
            this.progressText = (TextView) this.progressDialog.findViewById(R.id.progress_text);
            this.cancelButton = (Button) this.progressDialog.findViewById(R.id.downloadCancelButton);
            this.progressBar = (NumberProgressBar) this.progressDialog.findViewById(R.id.progressBar);
            this.progressDialog.show();
            this.cancelButton.setOnClickListener(new SwitchClickListener(this, 18));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onProgressUpdate(Object[] params) {
        String[] args = (String[]) params;
        super.onProgressUpdate(args);
        // The first argument must be a decimal integer string, or parseInt throws; the same value
        // fills both sides of the text, so "3" shows "3/3".
        String current = args[0];
        this.progressBar.setProgress(Integer.parseInt(current));
        this.progressText.setText(Integer.parseInt(current) + "/" + current);
    }

}
