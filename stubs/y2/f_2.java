/*
 * Stand-in for the builder of a material dialog library (afollestad material-dialogs, not served):
 * the fields and the custom-view call that the project's code sets. y2.i_2 builds the dialog.
 */
package y2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

public class f_2 {
    public final Context a;
    /** Title. */
    public CharSequence b;
    /** Message. */
    public CharSequence k;
    /** Custom content view. */
    public View o;
    /** Cancelable, cancelable by a touch outside. */
    public boolean w = true;
    public boolean x = true;
    /** An indeterminate progress bar, and its maximum (-2: none given). */
    public boolean G;
    public int H = -2;

    public f_2(Context context) {
        this.a = context;
    }

    /** customView(layoutRes, wrapInScrollView). */
    public f_2 a(int layoutRes, boolean wrapInScrollView) {
        View view = LayoutInflater.from(a).inflate(layoutRes, null, false);
        if (wrapInScrollView) {
            ScrollView scrollView = new ScrollView(a);
            scrollView.addView(view);
            this.o = view;
            this.scrollContainer = scrollView;
        } else {
            this.o = view;
        }
        return this;
    }

    View scrollContainer;
}
