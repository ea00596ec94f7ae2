/*
 * Handles the clicks on the protect-PDF screen, and the variant fixed at construction picks the
 * action. Variants 0 and 1 open the activity's file picker with the protect_file string, and
 * variant 2 shows the result panel and hides the input panel. Any other variant builds a
 * WorkManager job. It reads the password field, makes sure the PDF tools directory exists, and
 * packs the save path, input URI, passwords and encryption flag into the job's input Data. It then
 * enqueues a ProtectPdfTask and watches that job's state with a ProtectWorkObserver bound to the
 * activity.
 */
package app.protect.ui;

import androidx.work.WorkManager;
import app.pdf.handlers.ProtectWorkObserver;
import app.shapes.ShapeHelper;

import files.FileUtils;

import colors.ColorUtils;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.protect.ProtectPdfActivity;
import com.dranoren.digitalsignaturemaker.pdftools.protect.ProtectPdfTask;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.HashMap;

public final class ProtectPdfClickListener implements View.OnClickListener {

    // Selects which of the screen's click actions this listener performs.
    public final int variant;
    /**
     * The activity whose picker, binding, inputUri and outputPath the clicks read or write; it is
     * set once in the constructor and never replaced.
     */
    public final ProtectPdfActivity activity;

    public ProtectPdfClickListener(ProtectPdfActivity protectPdfActivity, int variant) {
        this.variant = variant;
        this.activity = protectPdfActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        ProtectPdfActivity protectPdfActivity = this.activity;
        // Variants 0 and 1 both open the file picker for the same type. 2 swaps panels. Any
        // other value starts the protect job.
        switch (variant) {
            case 0:
                int defaultIndex = ProtectPdfActivity.DEFAULT_INDEX;
                String string = protectPdfActivity.getString(R.string.protect_file);
                protectPdfActivity.pickFileLauncher.launch(string);
                return;
            case 1:
                int defaultIndex2 = ProtectPdfActivity.DEFAULT_INDEX;
                String string2 = protectPdfActivity.getString(R.string.protect_file);
                protectPdfActivity.pickFileLauncher.launch(string2);
                return;
            case 2:
                int defaultIndex3 = ProtectPdfActivity.DEFAULT_INDEX;
                ((RelativeLayout) protectPdfActivity.getBinding().resultLayout).setVisibility(View.VISIBLE);
                ((RelativeLayout) protectPdfActivity.getBinding().inputLayout).setVisibility(View.GONE);
                return;
            default:
                int defaultIndex4 = ProtectPdfActivity.DEFAULT_INDEX;
                // The password text is kept in the activity's outputPath field, and the job data
                // below reads it from there.
                protectPdfActivity.outputPath = String.valueOf(((TextInputEditText) protectPdfActivity.getBinding().passwordField).getText());
                // This prefix is built from the tools directory path and "/", and the file name is
                // appended to it below; e.g. a prefix "/tools/" and a file "a.pdf" give
                // "/tools/a.pdf".
                String concatString = ShapeHelper.concatString(DigitalSignatureApp.getPdfToolsDirPath(), "/");
                // The directory chain is created only when the prefix is not blank; a directory
                // that already exists is left as it is.
                if (!ColorUtils.isBlank(concatString)) {
                    new File(concatString).mkdirs();
                }
                String fileName = FileUtils.getFileName(protectPdfActivity, protectPdfActivity.inputUri);
                String str = concatString + fileName;
                // These keys become the job's input Data: both password keys get the same text,
                // and is_encrypted is always true on this path.
                HashMap hashMap = new HashMap();
                hashMap.put("save_path", str);
                hashMap.put("input_uri", String.valueOf(protectPdfActivity.inputUri));
                hashMap.put("password", protectPdfActivity.outputPath);
                hashMap.put("master_password", protectPdfActivity.outputPath);
                hashMap.put("is_encrypted", Boolean.TRUE);
                Data inputData = new Data.Builder().putAll(hashMap).build();
                OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(ProtectPdfTask.class);
                requestBuilder.setInputData(inputData);
                OneTimeWorkRequest request = requestBuilder.build();
                WorkManager workManager = WorkManager.getInstance(protectPdfActivity);
                workManager.enqueue(request);
                // Observing with the activity as LifecycleOwner ties the observer to the
                // activity's lifecycle, so LiveData stops sending it updates once the activity is
                // destroyed; the observer also gets the save path built above.
                workManager.getWorkInfoByIdLiveData(request.getId()).observe(protectPdfActivity, new ProtectWorkObserver(protectPdfActivity, str, 1));
                return;
        }
    }
}
