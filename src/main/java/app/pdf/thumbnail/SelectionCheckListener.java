/*
 * Forwards each checkbox change to a two-argument callback as (checked, adapter position), reading
 * the position at event time so a reused holder reports its current row.
 */
package app.pdf.thumbnail;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function2;

public final class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Function2 onItemSelect;
    public final PageSelectViewHolder holder;

    public SelectionCheckListener(Function2 onItemSelect, PageSelectViewHolder holder) {
        this.onItemSelect = onItemSelect;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.onItemSelect.invoke(Boolean.valueOf(isChecked), Integer.valueOf(this.holder.getAdapterPosition()));
    }
}
