/*
 * Holds the label and checkbox of a checkable row, looked up once when the holder is built so
 * binding code can reach them directly.
 */
package app.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import kotlin.jvm.internal.Intrinsics;

public final class CheckablePageViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final MaterialCheckBox checkBox;

    public CheckablePageViewHolder(View itemView) {
        super(itemView);
        // Each lookup is null-checked before its cast, so a layout missing either view throws
        // here, not later during binding.
        View textView = itemView.findViewById(2131364197);
        Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
        this.nameView = (TextView) textView;
        View checkBoxView = itemView.findViewById(2131363858);
        Intrinsics.checkNotNullExpressionValue(checkBoxView, "findViewById(...)");
        this.checkBox = (MaterialCheckBox) checkBoxView;
    }
}
