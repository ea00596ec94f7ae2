package binding;

import android.view.View;
import databinding.BindingBase;

/**
 * The binding that DataBinderMapperImpl makes for activity_auto_signature_layout. The layout binds
 * no variables and no view of it is looked up, so only its root is kept.
 */
public final class ActivityAutoSignatureLayoutBinding extends BindingBase {

    public ActivityAutoSignatureLayoutBinding(View root) {
        super(0, root, null);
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
