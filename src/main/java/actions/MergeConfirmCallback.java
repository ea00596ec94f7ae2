package actions;

import android.view.View;

import com.dranoren.digitalsignaturemaker.pdftools.merge.MergePdfActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.dialog.DialogAction;
import app.dialog.DialogBuilder;
import app.dialog.ProtectPdfDialog;
import app.pdfmerge.MergePdfTask;

/**
 * The merge confirmation's OK: merges the chosen PDFs, in their order, into a new file in the
 * tools folder (kind 6: the merge screen).
 */
public final class MergeConfirmCallback implements DialogBuilder.SingleButtonCallback {
    public final int kind;
    public final MergePdfActivity activity;
    public final android.net.Uri[] uris;
    public final View view;

    public MergeConfirmCallback(int kind, MergePdfActivity activity, android.net.Uri[] uris, View view) {
        this.kind = kind;
        this.activity = activity;
        this.uris = uris;
        this.view = view;
    }

    @Override
    public void onClick(ProtectPdfDialog dialog, DialogAction which) {
        String fileName = "Merged_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        new MergePdfTask(activity, fileName, activity.outputDir, false, null, null, activity).execute(uris);
    }
}
