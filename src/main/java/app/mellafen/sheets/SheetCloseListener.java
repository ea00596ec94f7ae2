/*
 * Cancel-button handler for SignatureStyleSheet. When the sheet's context is a MellaFen_Activity,
 * it hides the color panel and clears the tab selection; in every case it then dismisses the
 * sheet.
 */
package app.mellafen.sheets;

import android.content.Context;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;

public final class SheetCloseListener implements View.OnClickListener {

    public final SignatureStyleSheet sheet;

    public SheetCloseListener(SignatureStyleSheet componentSignatureStyleSheet) {
        this.sheet = componentSignatureStyleSheet;
    }

    @Override
    public void onClick(View view) {
        Context context = this.sheet.context;
        // Other hosts skip the panel reset, but the sheet is still dismissed below.
        if (context instanceof MellaFen_Activity) {
            MellaFen_Activity activitySignature = (MellaFen_Activity) context;
            activitySignature.colorPanel.setVisibility(8);
            activitySignature.clearTabSelection();
        }
        this.sheet.dismiss();
    }
}
