package app.rating;

import android.content.Context;

import app.settings.RatingDialogListener;

/**
 * What the rating dialog is built from: its context, the lowest rating that counts as good
 * (threshold), who hears the rating, and the store link (url; empty means this app's store page).
 */
public final class RateAppState {
    public final Context context;
    public int threshold;
    public RatingDialogListener listener;
    public String url;

    public RateAppState(Context context) {
        this.context = context;
    }
}
