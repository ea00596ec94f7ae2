package app.mellafen.sheets;

import android.content.Context;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;

public final class FontsCloseListener implements View.OnClickListener {

    public final FontListSheet sheet;

    public FontsCloseListener(FontListSheet componentFontListSheet) {
        this.sheet = componentFontListSheet;
    }

    @Override
    public void onClick(View view) {
        // Only when hosted by MellaFen_Activity does this hide the color panel (8 is
        // View.GONE) and clear the tabs. The sheet is not dismissed here.
        Context context = this.sheet.context;
        if (context instanceof MellaFen_Activity) {
            MellaFen_Activity activitySignature = (MellaFen_Activity) context;
            activitySignature.colorPanel.setVisibility(8);
            activitySignature.clearTabSelection();
        }
    }
}
