/*
 * Wraps the inflated ID card preview layout. inflate builds the view tree and passes its top
 * LinearLayout to the private constructor, which finds the toolbar, the preview holder and the
 * four action buttons by id once. Callers then read these views from the public final fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.appbar.MaterialToolbar;

import cropping.PreviewHolder;

/** View binding of the ID card preview (layout activity_idcard_preview). */
public final class ActivityIdcardPreviewBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final PreviewHolder previewHolder;
    public final View mirrorButton;
    public final View rotateButton;
    public final View flipButton;
    public final View saveButton;

    private ActivityIdcardPreviewBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.idcard_toolbar);
        this.previewHolder = root.findViewById(R.id.idcard_preview_holder);
        this.mirrorButton = root.findViewById(R.id.idcard_mirror);
        this.rotateButton = root.findViewById(R.id.idcard_rotate);
        this.flipButton = root.findViewById(R.id.idcard_flip);
        this.saveButton = root.findViewById(R.id.idcard_save);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself,
     * for example as the content view. The cast throws ClassCastException if the layout's top view
     * is not a LinearLayout.
     */
    public static ActivityIdcardPreviewBinding inflate(LayoutInflater inflater) {
        return new ActivityIdcardPreviewBinding((LinearLayout) inflater.inflate(R.layout.activity_idcard_preview, null, false));
    }
}
