/*
 * On click, dismisses the dialog and makes sure the PDF tools directory exists. It then enqueues a
 * one-time ProtectPdfTask work request whose input names the source URI, the output path and the
 * password. The request's WorkInfo LiveData is observed with the activity as lifecycle owner, so
 * ProtectWorkObserver gets state changes only while the activity is active.
 */
package app.pdf.handlers;

import android.view.View;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.pdftools.ProtectPdfActivity;
import com.dranoren.digitalsignaturemaker.pdftools.protect.ProtectPdfTask;

import java.io.File;
import java.util.HashMap;

import androidx.work.WorkManager;
import app.shapes.ShapeHelper;
import dialogs.ProtectPdfDialog;
import files.FileUtils;

public final class ProtectClickListener implements View.OnClickListener {
    public final ProtectPdfActivity activity;
    public final ProtectPdfDialog dialog;

    public ProtectClickListener(ProtectPdfActivity activity, ProtectPdfDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ProtectPdfActivity protectPdfActivity = this.activity;
        String destinationDir = DigitalSignatureApp.getPdfToolsDirPath() + "/";
        if (!FileUtils.exists(destinationDir)) new File(destinationDir).mkdirs();
        // The output keeps the input's file name, joined after the trailing slash added to
        // destinationDir, e.g. dir + "/" + "report.pdf".
        String destinationFileName = ShapeHelper.concatString(destinationDir, protectPdfActivity.getFileName(protectPdfActivity.selectedUri));
        HashMap hashMap = new HashMap();
        hashMap.put("save_path", destinationFileName);
        hashMap.put("input_uri", String.valueOf(protectPdfActivity.selectedUri));
        // selectedFileName holds the text PasswordTextWatcher stored from the password field; the
        // same value serves as both the user and the master password.
        hashMap.put("password", protectPdfActivity.selectedFileName);
        hashMap.put("master_password", protectPdfActivity.selectedFileName);
        hashMap.put("is_encrypted", Boolean.TRUE);
        // WorkManager Data accepts only primitives, strings and their arrays, which is why the URI
        // is passed in its string form.
        androidx.work.Data inputData = new androidx.work.Data.Builder().putAll(hashMap).build();
        androidx.work.OneTimeWorkRequest.Builder requestBuilder = new androidx.work.OneTimeWorkRequest.Builder(ProtectPdfTask.class);
        requestBuilder.setInputData(inputData);
        androidx.work.OneTimeWorkRequest workRequest = requestBuilder.build();
        WorkManager workManagerHelper = WorkManager.getInstance(protectPdfActivity);
        workManagerHelper.enqueue(workRequest);
        // Kind 0 selects the branch that casts the holder to the pdftools ProtectPdfActivity.
        workManagerHelper.getWorkInfoByIdLiveData(workRequest.getId()).observe(protectPdfActivity, new ProtectWorkObserver(protectPdfActivity, destinationFileName, 0));
    }
}
