package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/** The views of the office reader's layout (DocumentReadActivity). */
public final class DocumentReadBinding {
    public final FrameLayout root;
    public final RelativeLayout footerLayout;
    public final FrameLayout rootFrame;
    public final FrameLayout adFrame;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final FrameLayout secondFrame;
    public final EditText inputField;
    public final FrameLayout frameContainer;
    public final TextView pageCountView;
    public final RelativeLayout bottomBar;
    public final MaterialToolbar toolbar;

    public DocumentReadBinding(FrameLayout root, RelativeLayout footerLayout, FrameLayout rootFrame,
            FrameLayout adFrame, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
            ImageView fourthImage, FrameLayout secondFrame, EditText inputField,
            FrameLayout frameContainer, TextView pageCountView, RelativeLayout bottomBar,
            MaterialToolbar toolbar) {
        this.root = root;
        this.footerLayout = footerLayout;
        this.rootFrame = rootFrame;
        this.adFrame = adFrame;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.secondFrame = secondFrame;
        this.inputField = inputField;
        this.frameContainer = frameContainer;
        this.pageCountView = pageCountView;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
    }
}
