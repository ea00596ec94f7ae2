/*
 * Holds an image view, a spinner and a LinearLayout container as final public fields.
 * SpinnerItemBinding pulls the three views from the root and hands them to the constructor, which
 * stores them unchanged.
 */
package app.binding;

import databinding.BindingBase;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

public abstract class AbstractSpinnerBinding extends BindingBase {
    public static final int DEFAULT_VALUE;
    public final ImageView imageView;
    public final LinearLayout linearContainer;
    public final Spinner spinner;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractSpinnerBinding(View root, ImageView imageView, LinearLayout linearContainer, Spinner spinner) {
        super(0, root, null);
        this.imageView = imageView;
        this.linearContainer = linearContainer;
        this.spinner = spinner;
    }
}
