package app.settings;

import app.ads.AppUtils;

/**
 * Hears the rating given in the settings screen's dialog (kind 0): a good rating leads to the store,
 * so hasRated is set and the app-open ad is not shown on the way back.
 */
public final class RatingDialogListener {
    public final Object host;
    public final int kind;

    public RatingDialogListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    public void onRatingSelected(float rating, boolean thresholdCleared) {
        if (thresholdCleared) {
            AppUtils.hasRated = true;
        }
    }
}
