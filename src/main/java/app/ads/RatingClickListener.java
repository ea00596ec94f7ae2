/*
 * Forwards a click to one of two static RatingDialog handlers, passing the dialog and the clicked
 * view. Mode 0 goes to onFirstButtonClick and every other mode goes to onSecondButtonClick.
 */
package app.ads;

import android.view.View;

import com.dranoren.digitalsignaturemaker.Utils.RatingDialog;

/**
 * Click listener for the rating dialog; the mode selects which handler runs.
 */
public final class RatingClickListener implements View.OnClickListener {
    public final int mode;
    public final RatingDialog dialog;

    public RatingClickListener(RatingDialog ratingDialog, int techniqueMode) {
        this.mode = techniqueMode;
        this.dialog = ratingDialog;
    }

    @Override
    public final void onClick(View view) {
        RatingDialog ratingDialog = this.dialog;
        switch (mode) {
            case 0:
                RatingDialog.onFirstButtonClick(ratingDialog, view);
                return;
            // Every mode other than 0 lands here, not just mode 1.
            default:
                RatingDialog.onSecondButtonClick(ratingDialog, view);
                return;
        }
    }
}
