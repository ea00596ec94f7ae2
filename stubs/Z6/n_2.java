package Z6;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Stands for the Material Snackbar under the name the decompiled callers use (`f` = make, `h` = show,
 * `C` = the snackbar's style attributes); it hands on to com.google.android.material.snackbar.Snackbar.
 */
public final class n_2 {
    public static final int[] C = {com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle};

    public final Snackbar bar;

    private n_2(Snackbar snackbar) {
        this.bar = snackbar;
    }

    public static n_2 f(View view, CharSequence text, int duration) {
        return new n_2(Snackbar.make(view, text, duration));
    }

    public void h() {
        bar.show();
    }
}
