package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.binding.ToolbarBaseBinding;

/**
 * The binding that DataBinderMapperImpl makes for activity_auto_signature_layout, the
 * auto-signature screen (MellaFen_Activity): its app bar and toolbar, the signature text on the
 * canvas, the content and the banner frame. The layout binds no variables.
 */
public final class ActivityAutoSignatureLayoutBinding extends ToolbarBaseBinding {

    public ActivityAutoSignatureLayoutBinding(View root) {
        super(root,
                (AppBarLayout) root.findViewById(R.id.appBar),
                (TextView) root.findViewById(R.id.titleText),
                (FrameLayout) root.findViewById(R.id.contentFrame),
                (FrameLayout) root.findViewById(R.id.footerFrame),
                (MaterialToolbar) root.findViewById(R.id.toolbar));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public final void invalidateAll() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }
}
