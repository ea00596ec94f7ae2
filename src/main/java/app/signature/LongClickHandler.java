/*
 * Long-click handler whose kind picks the action: kind 0 enables selection through the owning
 * ImageViewHolder's adapter listener, and any other kind calls handleLongClick on a ColorPanelView
 * target. Returning true marks the long press as consumed.
 */
package app.signature;

import app.selection.SelectionListener;

import android.view.View;

import com.dranoren.digitalsignaturemaker.ColorPicker.ColorPanelView;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    /**
     * Kind 0 reads only owner and other kinds read only target, so the unused slot may hold
     * anything.
     */
    public LongClickHandler(int i, Object owner, Object target) {
        this.kind = i;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                ((SelectionListener) ((ImageViewHolder) this.owner).adapter.listener).setSelectionEnabled(true);
                return true;
            default:
                ((ColorPanelView) this.target).handleLongClick();
                return true;
        }
    }
}
