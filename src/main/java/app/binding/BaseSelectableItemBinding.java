/*
 * Holds a list item's views as public final fields set once by the constructor: four cards, an
 * image, a Lottie animation, seven texts and four checkboxes. The numbered names carry no role, so
 * only the argument order ties each field to its view.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import databinding.BindingBase;

/**
 * Base of SelectableItemBinding: its views, typed as that binding passes them.
 */
public abstract class BaseSelectableItemBinding extends BindingBase {
    @NonNull
    public final MaterialCardView materialCardView1;
    @NonNull
    public final MaterialCardView materialCardView2;
    @NonNull
    public final MaterialCardView materialCardView3;
    @NonNull
    public final MaterialCardView materialCardView4;
    /**
     * This is the only plain ImageView, distinct from the Lottie animation that follows.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final CheckBox checkBox1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final CheckBox checkBox2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final CheckBox checkBox3;
    @NonNull
    public final CheckBox checkBox4;
    @NonNull
    public final TextView textView7;

    /**
     * Texts and checkboxes interleave: text 1, box 1, text 2, box 2, then texts 3 to 6, boxes 3
     * and 4, and text 7. Since these share types, a misplaced argument compiles and binds the
     * wrong view.
     */
    public BaseSelectableItemBinding(View root, MaterialCardView materialCardView1, MaterialCardView materialCardView2, MaterialCardView materialCardView3, MaterialCardView materialCardView4, ImageView imageView, LottieAnimationView lottieAnimationView, TextView textView1, CheckBox checkBox1, TextView textView2, CheckBox checkBox2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, CheckBox checkBox3, CheckBox checkBox4, TextView textView7) {
        // BindingBase receives 0, the root and null; the seventeen views are held only here.
        super(0, root, null);
        this.materialCardView1 = materialCardView1;
        this.materialCardView2 = materialCardView2;
        this.materialCardView3 = materialCardView3;
        this.materialCardView4 = materialCardView4;
        this.imageView = imageView;
        this.lottieAnimationView = lottieAnimationView;
        this.textView1 = textView1;
        this.checkBox1 = checkBox1;
        this.textView2 = textView2;
        this.checkBox2 = checkBox2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.textView7 = textView7;
    }
}
