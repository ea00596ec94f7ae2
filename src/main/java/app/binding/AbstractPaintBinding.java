package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import databinding.BindingBase;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Base of PaintActivityBinding: its views, typed as that binding passes them.
 */
public abstract class AbstractPaintBinding extends BindingBase {
    @NonNull
    public final MaterialCardView materialCardView1;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final MaterialCardView materialCardView2;
    @NonNull
    public final MaterialCardView materialCardView3;
    @NonNull
    public final MaterialCardView materialCardView4;
    @NonNull
    public final MaterialCardView materialCardView5;
    @NonNull
    public final PhotoEditorView photoEditorView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SeekBar seekBar1;
    @NonNull
    public final SeekBar seekBar2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final MaterialToolbar materialToolbar;
    @NonNull
    public final TextView textView;

    public AbstractPaintBinding(View root, MaterialCardView materialCardView1, LottieAnimationView lottieAnimationView, ImageView imageView, MaterialCardView materialCardView2, MaterialCardView materialCardView3, MaterialCardView materialCardView4, MaterialCardView materialCardView5, PhotoEditorView photoEditorView, ProgressBar progressBar, SeekBar seekBar1, SeekBar seekBar2, RecyclerView recyclerView, RelativeLayout mainLayout, MaterialToolbar materialToolbar, TextView textView) {
        super(0, root, null);
        this.materialCardView1 = materialCardView1;
        this.lottieAnimationView = lottieAnimationView;
        this.imageView = imageView;
        this.materialCardView2 = materialCardView2;
        this.materialCardView3 = materialCardView3;
        this.materialCardView4 = materialCardView4;
        this.materialCardView5 = materialCardView5;
        this.photoEditorView = photoEditorView;
        this.progressBar = progressBar;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.recyclerView = recyclerView;
        this.mainLayout = mainLayout;
        this.materialToolbar = materialToolbar;
        this.textView = textView;
    }
}
