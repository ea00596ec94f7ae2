/*
 * Dispatches clicks on the PDF watermark screen by an action id fixed per instance, so one class
 * serves many buttons. Ids 0 and 1 open the document picker, 2 and 3 open the style and signature
 * sheets, and 4 to 8 open editors seeded from the activity's current watermark mode, text, size,
 * rotation, alpha and position. Any other id saves the PDF, possibly showing an interstitial ad
 * first.
 */
package app.listeners2;

import android.os.Bundle;
import android.view.View;

import app.ads.AppUtils;
import app.ads4.BillingManager;
import app.mellafen.sheets.SignatureStyleSheet;
import app.imageutil2.ImageUtils;
import com.dranoren.digitalsignaturemaker.Activities.PdfWatermarkActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import signature.view.SignatureDialogFragment;
import watermark.SpinnerSheetFragment;

public final class PdfWatermarkClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 pick a specific action; every other value falls to the save action.
     */
    public final int actionId;
    public final PdfWatermarkActivity activity;

    public PdfWatermarkClickListener(PdfWatermarkActivity pdfWatermarkActivity, int actionId) {
        this.actionId = actionId;
        this.activity = pdfWatermarkActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        PdfWatermarkActivity pdfWatermarkActivity = this.activity;
        switch (i) {
            case 0:
                pdfWatermarkActivity.openDocumentPicker();
                break;
            case 1:
                pdfWatermarkActivity.openDocumentPicker();
                break;
            case 2:
                SignatureStyleSheet.newInstance(false).show(pdfWatermarkActivity.getSupportFragmentManager(), "colorPdfWatermark");
                break;
            case 3:
                SignatureDialogFragment signatureDialogFragment = new SignatureDialogFragment();
                signatureDialogFragment.show(pdfWatermarkActivity.getSupportFragmentManager(), "signature");
                break;
            case 4:
                String type = pdfWatermarkActivity.watermarkMode.name();
                String str = pdfWatermarkActivity.watermarkText;
                ImageUtils.createWatermarkFragment(type, str).show(pdfWatermarkActivity.getSupportFragmentManager(), pdfWatermarkActivity.getString(2132018487));
                return;
            // The three numeric editors share createProgressDialog, and each stores its dialog in
            // activeDialog before showing it, so the activity always holds the most recently
            // opened one. The tags WatermarkSize, RotationAngle and Alpha tell them apart in the
            // fragment manager.
            case 5:
                String string = pdfWatermarkActivity.getResources().getString(2132018483);
                (pdfWatermarkActivity.activeDialog = ImageUtils.createProgressDialog(pdfWatermarkActivity.watermarkSize, string)).show(pdfWatermarkActivity.getSupportFragmentManager(), "WatermarkSize");
                return;
            case 6:
                String string2 = pdfWatermarkActivity.getResources().getString(2132018240);
                (pdfWatermarkActivity.activeDialog = ImageUtils.createProgressDialog(pdfWatermarkActivity.rotationAngle, string2)).show(pdfWatermarkActivity.getSupportFragmentManager(), "RotationAngle");
                return;
            case 7:
                String string3 = pdfWatermarkActivity.getString(2132018446);
                (pdfWatermarkActivity.activeDialog = ImageUtils.createProgressDialog(pdfWatermarkActivity.alpha, string3)).show(pdfWatermarkActivity.getSupportFragmentManager(), "Alpha");
                return;
            // The current positionIndex goes into the param1 argument so the sheet receives the
            // stored position.
            case 8:
                int position = pdfWatermarkActivity.positionIndex;
                SpinnerSheetFragment spinnerSheetFragment = new SpinnerSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("param1", position);
                spinnerSheetFragment.setArguments(bundle);
                spinnerSheetFragment.show(pdfWatermarkActivity.getSupportFragmentManager(), pdfWatermarkActivity.getString(2132018485));
                return;
            default:
                // The ad path runs only when purchasesUpdated is false and the install-source
                // check passes; otherwise, or when no ad is loaded, the PDF is saved at once.
                if (!BillingManager.getInstance().purchasesUpdated && AppUtils.isInstalledFromStore(pdfWatermarkActivity)) {
                    InterstitialAd interstitialAd = pdfWatermarkActivity.interstitialAd;
                    if (interstitialAd != null) {
                        // savePdf is not called on this path; what follows the ad is left to the
                        // AdCallback of kind 1, which is set before show so it receives the ad's
                        // events.
                        interstitialAd.setFullScreenContentCallback(new AdCallback(pdfWatermarkActivity, 1));
                        InterstitialAd interstitialAd2 = pdfWatermarkActivity.interstitialAd;
                        interstitialAd2.show(pdfWatermarkActivity);
                        return;
                    }
                }
                // Reached when purchasesUpdated is true, the install-source check fails, or
                // interstitialAd is null.
                pdfWatermarkActivity.savePdf();
                return;
        }
    }
}
