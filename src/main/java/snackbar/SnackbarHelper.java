package snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** A Material snackbar as the screens use it: made on a view, with an optional action, then shown. */
public final class SnackbarHelper {
    /** The theme attributes that style a snackbar's action button and text. */
    public static final int[] STYLE_ATTRS = {com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle};
    public static final int[] styleAttrs = STYLE_ATTRS;

    public final Snackbar snackbar;
    /** The snackbar's own layout, for colouring its background, text and action. */
    public final View view;

    private SnackbarHelper(Snackbar snackbar) {
        this.snackbar = snackbar;
        this.view = snackbar.getView();
    }

    public static SnackbarHelper make(View view, CharSequence text, int duration) {
        return new SnackbarHelper(Snackbar.make(view, text, duration));
    }

    public static SnackbarHelper makeText(View view, CharSequence text, int duration) {
        return make(view, text, duration);
    }

    public SnackbarHelper setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public void show() {
        snackbar.show();
    }
}
