/*
 * Cancel-button handler for TextStyleSheet. It hides the host activity's color panel and clears
 * its tab selection; unlike SheetCloseListener, it has no instanceof check and does not dismiss
 * the sheet.
 */
package app.mellafen.sheets;

import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;

public final class StyleCloseListener implements View.OnClickListener {

    public final TextStyleSheet sheet;

    public StyleCloseListener(TextStyleSheet componentTextStyleSheet) {
        this.sheet = componentTextStyleSheet;
    }

    @Override
    public void onClick(View view) {
        MellaFen_Activity activitySignature = this.sheet.host;
        activitySignature.colorPanel.setVisibility(8);
        activitySignature.clearTabSelection();
    }
}
