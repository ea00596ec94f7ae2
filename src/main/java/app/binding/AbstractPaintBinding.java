/*
 * Holds the paint screen's views as public final fields, each set once in the constructor, so the
 * screen and its callbacks read views directly without lookups. The one progress bar passed in is
 * stored under three names, so hiding or showing it through any of them acts on the same view.
 * Only the root is handed to BindingBase; all other views live in this class.
 */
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
 * Base of PaintActivityBinding (the images-to-PDF paint screen, PaintActivity): its views in the
 * order that binding passes them, under the names the screen reads.
 */
public abstract class AbstractPaintBinding extends BindingBase {
    /**
     * Five of these action buttons (save, brush, eraser, redo, undo) are MaterialCardViews, so
     * only their position in the constructor ties each field to the right card.
     */
    @NonNull
    public final MaterialCardView saveButton;
    @NonNull
    public final LottieAnimationView backButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final MaterialCardView brushButton;
    @NonNull
    public final MaterialCardView eraserButton;
    @NonNull
    public final MaterialCardView redoButton;
    @NonNull
    public final MaterialCardView undoButton;
    @NonNull
    public final PhotoEditorView photoEditorView;
    @NonNull
    public final ProgressBar progressView;
    /** progressView again, under the names the save callbacks read (BitmapSaveCallback, ValueObserver). */
    @NonNull
    public final ProgressBar progressLayout;
    /**
     * This is a third name for progressView, not a separate indicator.
     */
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final SeekBar brushSeekBar;
    @NonNull
    public final SeekBar eraserSeekBar;
    @NonNull
    public final RecyclerView colorRecyclerView;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView sizeText;

    /**
     * Takes the root and fifteen views, which fill seventeen fields because progressView fills
     * three of them. Five MaterialCardViews and two SeekBars share types, so passing them in
     * another order compiles but wires the wrong buttons or sliders.
     */
    public AbstractPaintBinding(View root, MaterialCardView saveButton, LottieAnimationView backButton, ImageView closeButton, MaterialCardView brushButton, MaterialCardView eraserButton, MaterialCardView redoButton, MaterialCardView undoButton, PhotoEditorView photoEditorView, ProgressBar progressView, SeekBar brushSeekBar, SeekBar eraserSeekBar, RecyclerView colorRecyclerView, RelativeLayout mainLayout, MaterialToolbar toolbar, TextView sizeText) {
        // BindingBase receives 0 and null alongside the root, as in the other bindings here.
        super(0, root, null);
        this.saveButton = saveButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.brushButton = brushButton;
        this.eraserButton = eraserButton;
        this.redoButton = redoButton;
        this.undoButton = undoButton;
        this.photoEditorView = photoEditorView;
        this.progressView = progressView;
        // Both aliases are final and take progressView, so they can never point at different bars.
        this.progressLayout = progressView;
        this.loadingView = progressView;
        this.brushSeekBar = brushSeekBar;
        this.eraserSeekBar = eraserSeekBar;
        this.colorRecyclerView = colorRecyclerView;
        this.mainLayout = mainLayout;
        this.toolbar = toolbar;
        this.sizeText = sizeText;
    }
}
