/*
 * Holds the fill-document layout's views as final fields, each set once by the constructor from
 * the root and sixteen views. Unlike the filter bindings, no view is stored under a second name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import databinding.BindingBase;

/**
 * Base of FillDocumentBinding: its views, typed as that binding passes them.
 */
public abstract class AbstractFillDocumentBinding extends BindingBase {
    @NonNull
    public final ImageView imageView1;
    /**
     * rootLayout sits second, between imageView1 and imageView2, in both the fields and the
     * parameters.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final ImageView imageView9;
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView imageView12;
    @NonNull
    public final ImageView imageView13;
    /**
     * The two FrameLayouts come last, after all thirteen image views.
     */
    @NonNull
    public final FrameLayout frameLayout1;
    @NonNull
    public final FrameLayout frameLayout2;

    /**
     * With thirteen ImageView parameters in a row, a subclass that shifts one by a place still
     * compiles but binds each image to the wrong field, so the order must match exactly.
     */
    public AbstractFillDocumentBinding(View root, ImageView imageView1, RelativeLayout rootLayout, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, FrameLayout frameLayout1, FrameLayout frameLayout2) {
        // As in the other bindings, only the root goes to the base, together with 0 and null.
        super(0, root, null);
        // Each field takes its own parameter, so there are sixteen distinct views, and none are
        // shared.
        this.imageView1 = imageView1;
        this.rootLayout = rootLayout;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
    }
}
