/*
 * Holds three card views, a progress bar, a list and a root layout as public final fields set once
 * by the constructor, so callers read them without lookups.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import databinding.BindingBase;

/**
 * Base of CropListBinding: its views, typed as that binding passes them.
 */
public abstract class BaseCropListBinding extends BindingBase {
    @NonNull
    public final MaterialCardView materialCardView1;
    @NonNull
    public final MaterialCardView materialCardView2;
    @NonNull
    public final MaterialCardView materialCardView3;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The three MaterialCardViews share a type, so their argument order alone decides which
     * numbered field each fills. rootLayout is a LinearLayout distinct from the root passed to
     * BindingBase.
     */
    public BaseCropListBinding(View root, MaterialCardView materialCardView1, MaterialCardView materialCardView2, MaterialCardView materialCardView3, ProgressBar progressBar, RecyclerView recyclerView, LinearLayout rootLayout) {
        super(0, root, null);
        this.materialCardView1 = materialCardView1;
        this.materialCardView2 = materialCardView2;
        this.materialCardView3 = materialCardView3;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
