/*
 * Holds six views that the caller has already found and passes in whole. Nothing here inflates a
 * layout or looks up a view.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** The views of the screen's layout, as the screen looks them up. */
public final class ExtractPdfPagesBinding {
    public final RelativeLayout rootLayout;
    public final FrameLayout frameLayout;
    public final ConstraintLayout actionFrame;
    public final ScrollView contentLayout;
    public final RelativeLayout emptyView;
    public final MaterialToolbar headerLayout;

    /**
     * Stores each view as passed, with no null checks. A view that was not found only fails later,
     * when a caller uses its field.
     */
    public ExtractPdfPagesBinding(RelativeLayout rootLayout,
            FrameLayout frameLayout,
            ConstraintLayout actionFrame,
            ScrollView contentLayout,
            RelativeLayout emptyView,
            MaterialToolbar headerLayout) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.actionFrame = actionFrame;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.headerLayout = headerLayout;
    }

    /**
     * Returns the outer RelativeLayout, which is the same object as rootLayout.
     */
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
