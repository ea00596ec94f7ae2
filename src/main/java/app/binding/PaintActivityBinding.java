/*
 * Binds the paint activity layout. mapBindings fills a 19-slot array, and fifteen slots are passed
 * in a fixed order to AbstractPaintBinding: cards, a Lottie view, a photo editor view, two seek
 * bars, a recycler, a progress bar, the toolbar, a text view and the root RelativeLayout from slot
 * 0. The other four are only cast, so each of the 19 slots is read once. The root then gets a
 * string tag, one pending bit is set and a rebind is requested.
 */
package app.binding;

import databinding.BindingBase;
import android.util.SparseIntArray;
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

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class PaintActivityBinding extends AbstractPaintBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * The -1 from this initializer is replaced by 1 before the constructor returns.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(2131362079, 1);
        viewIdIndex.put(2131364291, 2);
        viewIdIndex.put(2131363014, 3);
        viewIdIndex.put(2131364276, 4);
        viewIdIndex.put(2131362312, 5);
        viewIdIndex.put(2131363375, 6);
        viewIdIndex.put(2131363264, 7);
        viewIdIndex.put(2131363021, 8);
        viewIdIndex.put(2131362228, 9);
        viewIdIndex.put(2131363029, 10);
        viewIdIndex.put(2131363033, 11);
        viewIdIndex.put(2131363051, 12);
        viewIdIndex.put(2131363043, 13);
        viewIdIndex.put(2131363810, 14);
        viewIdIndex.put(2131363753, 15);
        viewIdIndex.put(2131363757, 16);
        viewIdIndex.put(2131364378, 17);
        viewIdIndex.put(2131363749, 18);
    }

    public PaintActivityBinding(@NonNull View root) {
        // 19 is the highest index in viewIdIndex, 18, plus one.
        this(root, BindingBase.mapBindings(root, 19, viewIdIndex));
    }

    private PaintActivityBinding(View root, Object[] bindings) {
        // The order must match AbstractPaintBinding's parameters; the five MaterialCardViews from
        // slots 9 to 13 share a type, so swapping two of them binds the wrong cards without a type
        // error.
        super(root, 
            (MaterialCardView) bindings[9],
            (LottieAnimationView) bindings[3],
            (ImageView) bindings[8],
            (MaterialCardView) bindings[10],
            (MaterialCardView) bindings[11],
            (MaterialCardView) bindings[13],
            (MaterialCardView) bindings[12],
            (PhotoEditorView) bindings[6],
            (ProgressBar) bindings[18],
            (SeekBar) bindings[15],
            (SeekBar) bindings[16],
            (RecyclerView) bindings[14],
            (RelativeLayout) bindings[0],
            (MaterialToolbar) bindings[2],
            (TextView) bindings[17]
        );
        
        // Views without a field in this binding are only type-checked.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        MaterialCardView undo = (MaterialCardView) bindings[5];
        LinearLayout optionsLayout = (LinearLayout) bindings[7];
        TextView labelText = (TextView) bindings[4];
        
        // Unlike the sibling bindings, this root gets a fixed string tag instead of null. The tag
        // is set before setRootTag(root) runs.
        mainLayout.setTag("layout/activity_paint_0");
        setRootTag(root);
        
        synchronized (this) {
            dirtyFlags = 1L;
        }
        
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so the single bit written by the constructor is enough to report
            // pending work.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
