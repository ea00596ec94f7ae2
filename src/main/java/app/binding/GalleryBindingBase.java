package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import databinding.BindingBase;

/**
 * Base of GalleryBinding: its views, typed as that binding passes them.
 */
public abstract class GalleryBindingBase extends BindingBase {
    @NonNull
    public final FrameLayout frameLayout1;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final MaterialCardView materialCardView1;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final MaterialCardView materialCardView2;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final MaterialToolbar materialToolbar;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final RecyclerView recyclerView3;

    public GalleryBindingBase(View root, FrameLayout frameLayout1, TextView textView1, FrameLayout frameLayout2, LinearLayout linearLayout1, LottieAnimationView lottieAnimationView, MaterialCardView materialCardView1, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar progressBar, RecyclerView recyclerView1, MaterialCardView materialCardView2, RelativeLayout relativeLayout, RelativeLayout rootLayout, TextView textView2, MaterialToolbar materialToolbar, TextView textView3, RecyclerView recyclerView2, RecyclerView recyclerView3) {
        super(0, root, null);
        this.frameLayout1 = frameLayout1;
        this.textView1 = textView1;
        this.frameLayout2 = frameLayout2;
        this.linearLayout1 = linearLayout1;
        this.lottieAnimationView = lottieAnimationView;
        this.materialCardView1 = materialCardView1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.progressBar = progressBar;
        this.recyclerView1 = recyclerView1;
        this.materialCardView2 = materialCardView2;
        this.relativeLayout = relativeLayout;
        this.rootLayout = rootLayout;
        this.textView2 = textView2;
        this.materialToolbar = materialToolbar;
        this.textView3 = textView3;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
    }
}
