/*
 * Base for bindings that keep a single LinearLayout. The constructor passes the root to
 * BindingBase with 0 and null, then stores the layout in a final field.
 */
package app.binding;

import databinding.BindingBase;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public abstract class AbstractLinearContainerBinding extends BindingBase {
    @NonNull
    public final LinearLayout container;

    public AbstractLinearContainerBinding(View root, LinearLayout container) {
        super(0, root, null);
        this.container = container;
    }
}
