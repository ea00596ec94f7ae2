/*
 * Holds one deferred step, and onNextAction runs it, chosen by type. Types 1 and 4 start the
 * Intent from a DashboardActivity or a DashboardFragment and leave it open. Type 3 calls
 * saveWatermark on the ImageWatermarkActivity in data, passing the String in target. Every other
 * value starts the Intent from the activity its case names, then finishes that activity. Casts
 * happen only inside onNextAction, so a type that doesn't match its target fails there with a
 * ClassCastException, not at construction.
 */
package app.listeners2;

import android.content.Intent;

import app.ads.PdfCreationTask;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.Activities.DashboardActivity;
import com.dranoren.digitalsignaturemaker.Activities.GetStartedActivity;
import com.dranoren.digitalsignaturemaker.Activities.ImageWatermarkActivity;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.dashboard.DashboardFragment;
import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;
import com.dranoren.digitalsignaturemaker.pdftools.AddPdfPageNumbersActivity;
import com.dranoren.digitalsignaturemaker.pdftools.CompressPDFActivity;
import com.dranoren.digitalsignaturemaker.pdftools.OrganizePDFActivity;
import com.dranoren.digitalsignaturemaker.pdftools.ProtectPdfActivity;
import com.dranoren.digitalsignaturemaker.pdftools.RemovePDFPasswordActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagestopdf.ImageToPdfActivity;
import com.dranoren.digitalsignaturemaker.pdftools.rotate.RotatePDFPagesActivity;
import com.dranoren.digitalsignaturemaker.pdftools.watermark.WatermarkActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

/**
 * Work whose onNextAction runs one deferred action. Most types start the Intent from target and then finish
 * it.
 */
public final class StartActivityWork extends androidx.work.B_2 {


    // Selects which screen gets started (or, for 3, which watermark gets saved).
    public final int type;
    /**
     * Holds an Intent for every type except 3, where it holds the ImageWatermarkActivity.
     */
    public final Object data;
    /**
     * Holds the object that starts the Intent, or for type 3 the String given to saveWatermark.
     */
    public final Object target;

    /**
     * Fixes type at 3 and stores the activity in data and the string in target, the reverse of the
     * general constructor's layout.
     */
    public StartActivityWork(ImageWatermarkActivity imageWatermarkActivity, String str) {
        this.type = 3;
        this.data = imageWatermarkActivity;
        this.target = str;
    }

    @Override
    public final void onNextAction() {
        int i = type;
        Object data = this.data;
        Object target = this.target;
        switch (i) {
            case 0:
                MellaFen_Activity activity = (MellaFen_Activity) target;
                activity.startActivity((Intent) data);
                // Starting first and then finishing leaves the new screen in this one's place on
                // the back stack.
                activity.finish();
                return;
            case 1:
                ((DashboardActivity) target).startActivity((Intent) data);
                return;
            case 2:
                GetStartedActivity activity2 = (GetStartedActivity) target;
                activity2.startActivity((Intent) data);
                activity2.finish();
                return;
            case 3:
                ((ImageWatermarkActivity) data).saveWatermark((String) target);
                return;
            case 4:
                ((DashboardFragment) target).startActivity((Intent) data);
                return;
            case 5:
                PdfCreationTask pdfCreationTask = (PdfCreationTask) target;
                // The task only holds the activity; the activity both starts the Intent and
                // finishes.
                pdfCreationTask.activity.startActivity((Intent) data);
                pdfCreationTask.activity.finish();
                return;
            case 6:
                DrawSignActivity drawSignActivity = (DrawSignActivity) target;
                drawSignActivity.startActivity((Intent) data);
                drawSignActivity.finish();
                return;
            case 7:
                AddPdfPageNumbersActivity addPdfPageNumbersActivity = (AddPdfPageNumbersActivity) target;
                addPdfPageNumbersActivity.startActivity((Intent) data);
                addPdfPageNumbersActivity.finish();
                return;
            case 8:
                CompressPDFActivity compressPDFActivity = (CompressPDFActivity) target;
                compressPDFActivity.startActivity((Intent) data);
                compressPDFActivity.finish();
                return;
            case 9:
                OrganizePDFActivity organizePDFActivity = (OrganizePDFActivity) target;
                organizePDFActivity.startActivity((Intent) data);
                organizePDFActivity.finish();
                return;
            case 10:
                ProtectPdfActivity protectPdfActivity = (ProtectPdfActivity) target;
                protectPdfActivity.startActivity((Intent) data);
                protectPdfActivity.finish();
                return;
            case 11:
                RemovePDFPasswordActivity removePDFPasswordActivity = (RemovePDFPasswordActivity) target;
                removePDFPasswordActivity.startActivity((Intent) data);
                removePDFPasswordActivity.finish();
                return;
            case 12:
                ImageToPdfActivity imageToPdfActivity = (ImageToPdfActivity) target;
                imageToPdfActivity.startActivity((Intent) data);
                imageToPdfActivity.finish();
                return;
            case 13:
                // Type 13 uses the ProtectPdfActivity from the protect package, a different class
                // from the one type 10 uses.
                com.dranoren.digitalsignaturemaker.pdftools.protect.ProtectPdfActivity protectPdfActivity2 = (com.dranoren.digitalsignaturemaker.pdftools.protect.ProtectPdfActivity) target;
                protectPdfActivity2.startActivity((Intent) data);
                protectPdfActivity2.finish();
                return;
            case 14:
                RotatePDFPagesActivity rotatePDFPagesActivity = (RotatePDFPagesActivity) target;
                rotatePDFPagesActivity.startActivity((Intent) data);
                rotatePDFPagesActivity.finish();
                return;
            case 15:
                WatermarkActivity watermarkActivity = (WatermarkActivity) target;
                watermarkActivity.startActivity((Intent) data);
                watermarkActivity.finish();
                return;
            // Every value not listed above, negatives included, lands here and expects target to
            // be a ScanSignActivity.
            default:
                ScanSignActivity scanSignActivity = (ScanSignActivity) target;
                scanSignActivity.startActivity((Intent) data);
                scanSignActivity.finish();
                return;

        }
    }

    /**
     * General form: target is what starts the Intent, and i picks the case in onNextAction.
     */
    public StartActivityWork(Object obj, Intent intent, int i) {
        // Here data always holds an Intent, unlike in the type-3 constructor.
        this.type = i;
        this.target = obj;
        this.data = intent;
    }
}
