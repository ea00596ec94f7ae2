/*
 * Click listener for three pen-toolbar toggle buttons, picked by mode: mode 0 flips needsRefresh,
 * mode 1 flips needsSave and any other mode flips needsRender. Each click inverts its own flag on
 * the activity and sets the button's selected state to the new value. It then sends all three
 * current flags to the pen toolbar listener, so the listener always receives the full state. With
 * no listener set, only the flag and the button change.
 */
package app.pdf2;

import android.view.View;
import android.widget.ImageView;

import app.pdf.toolbar.PenToolbar;
import app.pdf.toolbar.PenToolbarListener;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class ToggleFlagClickListener implements View.OnClickListener {
    public final int mode;
    public final PDFViewActivity activity;
    public final ImageView imageView;

    public ToggleFlagClickListener(PDFViewActivity p, ImageView iv, int ind) {
        this.mode = ind;
        this.activity = p;
        this.imageView = iv;
    }

    public final void onClick(View v) {
        int mode = this.mode;
        ImageView iv = this.imageView;
        PDFViewActivity p = this.activity;
        switch (mode) {
            case 0: {
                // For example, needsRefresh false becomes true, the button shows as selected, and
                // onVisibilityChanged(true, save, render) is sent.
                boolean selected = !p.needsRefresh;
                p.needsRefresh = selected;
                iv.setSelected(selected);
                PenToolbar penToolbar = p.bottomToolbar.penToolbar;
                // The flags are read after the flip, so the listener gets the new state. The
                // argument order is refresh, save, render in every branch.
                boolean refresh = p.needsRefresh;
                boolean save = p.needsSave;
                boolean render = p.needsRender;
                PenToolbarListener listener = penToolbar.listener;
                if (listener != null) {
                    listener.onVisibilityChanged(refresh, save, render);
                    return;
                }
                return;
            }
            case 1: {
                // Same steps as mode 0, applied to needsSave.
                boolean selected = !p.needsSave;
                p.needsSave = selected;
                iv.setSelected(selected);
                PenToolbar penToolbar = p.bottomToolbar.penToolbar;
                boolean refresh = p.needsRefresh;
                boolean save = p.needsSave;
                boolean render = p.needsRender;
                PenToolbarListener listener = penToolbar.listener;
                if (listener != null) {
                    listener.onVisibilityChanged(refresh, save, render);
                    return;
                }
                return;
            }
            default: {
                // Same steps, applied to needsRender; every mode other than 0 and 1 ends up here.
                boolean selected = !p.needsRender;
                p.needsRender = selected;
                iv.setSelected(selected);
                PenToolbar penToolbar = p.bottomToolbar.penToolbar;
                boolean refresh = p.needsRefresh;
                boolean save = p.needsSave;
                boolean render = p.needsRender;
                PenToolbarListener listener = penToolbar.listener;
                if (listener != null) {
                    listener.onVisibilityChanged(refresh, save, render);
                    return;
                }
                return;
            }
        }
    }
}
