/*
 * Inflates a layout or sets it as an activity's content, then asks one shared DataBinderMapperImpl
 * to build the binding for the new root view. bind first reuses a binding already stored on the
 * view and only then asks the mapper.
 */
package databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranoren.digitalsignaturemaker.DataBinderMapperImpl;
import com.dranoren.digitalsignaturemaker.R;

/** Inflates a layout and makes its binding through the app's DataBinderMapperImpl. */
public final class LayoutBindingInflater {
    /**
     * A single mapper is created when the class loads and shared by every call.
     */
    public static final DataBinderMapperImpl binderMapper = new DataBinderMapperImpl();

    private LayoutBindingInflater() {
    }

    public static BindingBase inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attachToParent) {
        // A null Boolean counts as false, and without a parent nothing can be attached.
        boolean attach = attachToParent != null && attachToParent && parent != null;
        View view = inflater.inflate(layoutId, parent, attach);
        // When attaching, LayoutInflater.inflate returns the parent rather than the inflated view,
        // so the newly added last child is taken as the root.
        if (attach) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return binderMapper.b(view, layoutId);
    }

    public static BindingBase inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, false);
    }

    public static BindingBase setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView adds the layout inside android.R.id.content, so its last child is the
        // view just added.
        return binderMapper.b(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** The binding already kept on a root view, or a new one for the layout that its tag names. */
    public static BindingBase bind(View view) {
        // A binding stored under R.id.dataBinding by setRootTag is returned as is, with no new one
        // built.
        Object existing = view.getTag(R.id.dataBinding);
        if (existing instanceof BindingBase) {
            return (BindingBase) existing;
        }
        Object tag = view.getTag();
        // A non-String tag becomes null. A result of 0 means the tag names no known layout, so the
        // method returns null.
        int layoutId = binderMapper.d(tag instanceof String ? (String) tag : null);
        return layoutId == 0 ? null : binderMapper.b(view, layoutId);
    }
}
