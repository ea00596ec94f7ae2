package databinding;

import android.view.View;

import java.util.List;

/** Makes the binding of a layout's root view; DataBinderMapperImpl lists the app's layouts. */
public abstract class BindingMapper {
    /** The mappers of the libraries whose layouts the app also binds. */
    public abstract List<BindingMapper> a();

    /** The binding of a root view inflated from layoutId, or null for a layout with none. */
    public abstract BindingBase b(View view, int layoutId);

    /** The binding of a layout whose root is several merged views, or null. */
    public abstract BindingBase c(View[] views, int layoutId);

    /** The layout id that a root view's tag names, or 0. */
    public abstract int d(String tag);
}
