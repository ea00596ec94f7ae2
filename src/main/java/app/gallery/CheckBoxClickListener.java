package app.gallery;

import android.view.View;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

import app.pdf.ui.SelectionAdapter;
import kotlin.Pair;

/**
 * The check box of a picture-size row (kind 0): that size becomes the selected one and the scanner
 * camera takes it, as a tap on the row does.
 */
public final class CheckBoxClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final CheckablePageViewHolder holder;
    public final Object item;

    public CheckBoxClickListener(int kind, Object adapter, CheckablePageViewHolder holder, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        SelectionAdapter selectionAdapter = (SelectionAdapter) adapter;
        selectionAdapter.selectedIndex = holder.getAdapterPosition();
        ((DocumentScanActivity) selectionAdapter.host).configureCameraSize((Pair) item);
        selectionAdapter.notifyDataSetChanged();
    }
}
