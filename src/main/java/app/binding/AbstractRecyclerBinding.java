/*
 * Holds one RecyclerView in a final public field, set once by the constructor from the view the
 * subclass takes from the root.
 */
package app.binding;

import databinding.BindingBase;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends BindingBase {
    public static final int DEFAULT_VALUE;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractRecyclerBinding(View root, RecyclerView recyclerView) {
        super(0, root, null);
        this.recyclerView = recyclerView;
    }
}
