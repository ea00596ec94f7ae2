package hierarchy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.utils.RelativeRadioGroup;

/**
 * Hooks each RadioButton added to a RelativeRadioGroup (giving it an id when it has none) to the
 * group's checked-state tracker, and hands the change on to the listener the app set.
 */
public final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
    public final RelativeRadioGroup group;
    public final int kind;
    public ViewGroup.OnHierarchyChangeListener listener;

    public HierarchyChangeForwarder(RelativeRadioGroup group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (parent == group && child instanceof RadioButton) {
            if (child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
            ((RadioButton) child).setOnCheckedChangeListener(group.checkedTracker);
        }
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (parent == group && child instanceof RadioButton) {
            ((RadioButton) child).setOnCheckedChangeListener(null);
        }
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
