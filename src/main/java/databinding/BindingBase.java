package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.dranoren.digitalsignaturemaker.R;

/**
 * Base of the layout bindings in app.binding: holds the root view and finds the views that a
 * binding keeps, by the "binding_N" tags of the layout or by the ids that the binding lists.
 */
public abstract class BindingBase {
    public final View root;

    protected BindingBase(int localFieldCount, View root, Object bindingComponent) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /** The layouts bind no variables, so there is nothing to run again. */
    public void requestRebind() {
    }

    /** Nothing to bind: the layouts bind no variables. */
    protected void executeBindings() {
    }

    /** Keeps this binding on its root view, where LayoutBindingInflater.bind finds it again. */
    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    /**
     * The views of a layout by their binding index: slot 0 is the root (tagged "layout/name_0"),
     * a view tagged "binding_N" goes to slot N, and a view whose id is a key of viewsWithIds goes
     * to the slot that it maps to.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                index = parseIndex(text, text.lastIndexOf('_') + 1);
            } else if (text.startsWith("binding_")) {
                index = parseIndex(text, "binding_".length());
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String text, int start) {
        try {
            return Integer.parseInt(text.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
