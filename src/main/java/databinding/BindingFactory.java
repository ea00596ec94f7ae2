package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** The watermark screens' name for inflating a bound layout (LayoutBindingInflater.inflate). */
public final class BindingFactory {
    private BindingFactory() {
    }

    public static BindingBase inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attachToParent) {
        return LayoutBindingInflater.inflate(inflater, layoutId, parent, attachToParent);
    }
}
