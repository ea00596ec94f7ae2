/*
 * Drives the PDF screen's top bar and tools row, forwarding show and hide requests to the colour
 * panel, the edit toolbar or the toggle panel according to flags tested with ActionFlags.matches.
 * Every show makes the top bar visible and gives pdfView a bottom margin of 50 dp, and every hide
 * removes both. While locked is set, clicks are dropped and the print and share icons stay in the
 * accent colour. toggleLock flips that state.
 */
package app.pdf.toolbar;

import com.dranoren.digitalsignaturemaker.R;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.ActionFlags;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import history.PageState;

public final class PdfToolbar implements VisibilityListener, View.OnClickListener {
    public TextView titleLabel;
    public View topBar;
    public View toolsView;
    public LinearLayout printOption;
    public LinearLayout shareOption;
    public VisibilityListener colorPanel;
    public VisibilityListener editToolbar;
    public TogglePanel togglePanel;
    public ActionListener actionListener;
    public PDFView pdfView;
    /**
     * accentColor tints active icons and textColor inactive ones, through tintIcon.
     */
    public int accentColor;
    public int textColor;
    public boolean locked;

    @Override
    public final void show(int i) {
        // Only the first matching flag among 2, 1 and 3 is forwarded, and a null target is
        // skipped. Flag 4 is tested separately below.
        if (ActionFlags.matches(2, i)) {
            VisibilityListener visibilityRecord = this.colorPanel;
            if (visibilityRecord != null) {
                visibilityRecord.show(i);
            }
        } else if (ActionFlags.matches(1, i)) {
            VisibilityListener visibilityRecord2 = this.editToolbar;
            if (visibilityRecord2 != null) {
                visibilityRecord2.show(i);
            }
        } else if (ActionFlags.matches(3, i)) {
            TogglePanel visibilityRecord3 = this.togglePanel;
            if (visibilityRecord3 != null) {
                visibilityRecord3.show(i);
            }
        }
        if (ActionFlags.matches(4, i)) {
            // Both branches show toolsView; PenToolbar.enabled only decides whether its first
            // child view is visible.
            if (PenToolbar.enabled) {
                this.toolsView.setVisibility(View.VISIBLE);
                this.toolsView.findViewById(R.id.tools_first_row).setVisibility(View.VISIBLE);
                this.toolsView.findViewById(R.id.tools_second_row).setVisibility(View.GONE);
                this.toolsView.findViewById(R.id.tools_third_row).setVisibility(View.GONE);
            } else {
                this.toolsView.setVisibility(View.VISIBLE);
                this.toolsView.findViewById(R.id.tools_first_row).setVisibility(View.GONE);
                this.toolsView.findViewById(R.id.tools_second_row).setVisibility(View.GONE);
                this.toolsView.findViewById(R.id.tools_third_row).setVisibility(View.GONE);
            }
        }
        // Runs for any flag value, so even a call that matches none still shows the top bar.
        this.topBar.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams pageLabelLayoutParams = new LinearLayout.LayoutParams(-1, -1);
        // Unit 1 is density-independent pixels, so at a density of 2.0 the margin is 100 px.
        // MATCH_PARENT (-1) fills both axes.
        pageLabelLayoutParams.setMargins(0, 0, 0, (int) TypedValue.applyDimension(1, 50.0F, this.pdfView.getResources().getDisplayMetrics()));
        this.pdfView.setLayoutParams(pageLabelLayoutParams);
    }

    @Override
    public final void hide(int i) {
        if (ActionFlags.matches(2, i)) {
            VisibilityListener visibilityRecord = this.colorPanel;
            if (visibilityRecord != null) {
                visibilityRecord.hide(i);
            }
        } else if (ActionFlags.matches(1, i)) {
            VisibilityListener visibilityRecord2 = this.editToolbar;
            if (visibilityRecord2 != null) {
                visibilityRecord2.hide(i);
            }
        } else if (ActionFlags.matches(3, i)) {
            TogglePanel visibilityRecord3 = this.togglePanel;
            if (visibilityRecord3 != null) {
                visibilityRecord3.hide(i);
            }
        }
        // The top bar is hidden on every call. Only flag 4 also hides the tools and sets
        // EditToolbar.lastSelectedId to -1.
        this.topBar.setVisibility(View.GONE);
        if (ActionFlags.matches(4, i)) {
            this.toolsView.setVisibility(View.GONE);
            EditToolbar.lastSelectedId = -1;
        }
        LinearLayout.LayoutParams pageLabelLayoutParams = new LinearLayout.LayoutParams(-1, -1);
        pageLabelLayoutParams.setMargins(0, 0, 0, 0);
        this.pdfView.setLayoutParams(pageLabelLayoutParams);
    }

    public final void tintIcon(int i, boolean z) {
        // Looks up the icon in topBar, and an id not found there is ignored. SRC_ATOP keeps the
        // icon's shape while replacing its colour.
        ImageView scaleShapeView = (ImageView) this.topBar.findViewById(i);
        if (scaleShapeView != null) {
            if (!z) {
                scaleShapeView.setColorFilter(this.textColor, PorterDuff.Mode.SRC_ATOP);
            } else {
                scaleShapeView.setColorFilter(this.accentColor, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /** Tints the option's icon in the accent colour while it is enabled, in the text colour otherwise. */
    public final void setOptionEnabled(int id, boolean enabled) {
        tintIcon(id, enabled);
    }

    public final void resetIcons() {
        // Each hide call below also hides the top bar and clears the margin, so the top bar ends
        // hidden with no bottom margin.
        refresh();
        hide(1);
        hide(4);
        hide(2);
    }

    /** Tints the save and undo options after the edit history: active while edits are pending or locked. */
    public final void refresh() {
        boolean active = this.locked || ((PageState) this.pdfView.history).isActive();
        tintIcon(R.id.print_icon, active);
        tintIcon(R.id.share_icon, active);
    }

    public final void toggleLock() {
        this.locked = !this.locked;
        // Same condition as refresh, computed after the flip. info_ok_icon reflects the lock state
        // alone.
        tintIcon(R.id.print_icon, this.locked || ((PageState) this.pdfView.history).isActive());
        tintIcon(R.id.share_icon, this.locked || ((PageState) this.pdfView.history).isActive());
        tintIcon(R.id.info_ok_icon, this.locked);
    }

    @Override
    public void onClick(View view) {
        // Every click is ignored while locked, including the print option.
        if (this.locked) {
            return;
        }
        if (view.getId() == R.id.print_option) {
            // The print option retints icons and hides the panels before the listener runs. The
            // listener gets the id and a null detail.
            resetIcons();
        }
        ActionListener actionListener = this.actionListener;
        if (actionListener != null) {
            actionListener.onAction(view.getId(), null);
        }
    }
}
