/*
 * Holds the views of the office reader's layout as final fields, each filled once by the
 * constructor. There is no getRoot, so callers use the root field directly. The search controls
 * (searchLayout, searchEdit and the clear, close, next and previous buttons) sit beside the paging
 * and ad views.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/** The views of the office reader's layout (DocumentReadActivity). */
public final class DocumentReadBinding {
    /**
     * Kept separate from rootFrame even though both are FrameLayouts.
     */
    public final FrameLayout root;
    public final RelativeLayout footerLayout;
    public final FrameLayout rootFrame;
    public final FrameLayout adFrame;
    public final ImageView clearButton;
    public final ImageView closeButton;
    public final ImageView nextButton;
    public final ImageView prevButton;
    public final FrameLayout searchLayout;
    public final EditText searchEdit;
    public final FrameLayout frameContainer;
    public final TextView pageCountView;
    public final RelativeLayout bottomBar;
    public final MaterialToolbar toolbar;

    /**
     * Arguments bind by position. The four ImageViews come in the order clear, close, next,
     * previous, and four FrameLayouts are spread across the list, so a reordered call still
     * compiles but binds the wrong views.
     */
    public DocumentReadBinding(FrameLayout root, RelativeLayout footerLayout, FrameLayout rootFrame,
            FrameLayout adFrame, ImageView clearButton, ImageView closeButton, ImageView nextButton,
            ImageView prevButton, FrameLayout searchLayout, EditText searchEdit,
            FrameLayout frameContainer, TextView pageCountView, RelativeLayout bottomBar,
            MaterialToolbar toolbar) {
        this.root = root;
        this.footerLayout = footerLayout;
        this.rootFrame = rootFrame;
        this.adFrame = adFrame;
        this.clearButton = clearButton;
        this.closeButton = closeButton;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.searchLayout = searchLayout;
        this.searchEdit = searchEdit;
        this.frameContainer = frameContainer;
        this.pageCountView = pageCountView;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
    }
}
