package snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The bar that the snackbar helpers animate (Material's BaseTransientBottomBar as these files name
 * it): its view, and the window insets it keeps clear of (app.imagetopdf.ui.MultiTypeWrapper kind 5
 * stores them and calls updateMargins()).
 */
public class SnackbarBase {
    public static final String TAG = "BaseTransientBottomBar";

    public final Context context;
    public final View view;
    public int bottomInset;
    public int leftInset;
    public int rightInset;
    private int baseLeftMargin = -1;
    private int baseRightMargin;
    private int baseBottomMargin;

    public SnackbarBase(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    /** Sets the view's margins to its own margins plus the stored insets. */
    public void updateMargins() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
        if (baseLeftMargin < 0) {
            baseLeftMargin = margins.leftMargin;
            baseRightMargin = margins.rightMargin;
            baseBottomMargin = margins.bottomMargin;
        }
        margins.leftMargin = baseLeftMargin + leftInset;
        margins.rightMargin = baseRightMargin + rightInset;
        margins.bottomMargin = baseBottomMargin + bottomInset;
        view.requestLayout();
    }
}
