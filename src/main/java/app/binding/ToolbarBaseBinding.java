/*
 * Abstract base that keeps an app bar, a toolbar, a title TextView and two FrameLayouts in public
 * final fields and passes the root to BindingBase. StickerEditorBinding supplies these views from
 * its id map.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import databinding.BindingBase;

public abstract class ToolbarBaseBinding extends BindingBase {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout footerFrame;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order is appBar, titleText, contentFrame, footerFrame, toolbar, which differs from
     * field order. The two FrameLayout parameters are adjacent, so swapping them still compiles.
     */
    public ToolbarBaseBinding(@NonNull View root_, @NonNull AppBarLayout appBar, @NonNull TextView titleText, @NonNull FrameLayout contentFrame, @NonNull FrameLayout footerFrame, @NonNull MaterialToolbar toolbar) {
        super(0, root_, null);
        this.appBar = appBar;
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.footerFrame = footerFrame;
        this.toolbar = toolbar;
    }

}
