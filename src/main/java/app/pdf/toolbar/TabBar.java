/*
 * Manages a row of colour swatches inside containerView. Selecting a swatch marks it with the
 * selected drawable, clears the previous mark, saves colors[index] to prefs and makes the
 * enclosing PDFViewActivity lay out and redraw its pages. TabClickListener drives selection; this
 * class's own onClick does nothing.
 */
package app.pdf.toolbar;

import com.dranoren.digitalsignaturemaker.R;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

public final class TabBar implements VisibilityListener, View.OnClickListener {
    public int[] colors;
    public View containerView;
    public SharedPreferences prefs;
    public Handler handler;
    /**
     * Index of the marked swatch. A negative value means none is marked yet, so selectTab has no
     * mark to clear.
     */
    public int selectedIndex;

    @Override
    public final void hide(int i) {
        // Pending callbacks and messages on handler are cancelled before hiding.
        this.handler.removeCallbacksAndMessages(null);
        this.containerView.setVisibility(8);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }

    @Override
    public final void show(int i) {
        View view = this.containerView;
        // Despite its name, show toggles: GONE becomes VISIBLE, and VISIBLE or INVISIBLE becomes
        // GONE. The tag is ignored.
        if (view.getVisibility() == 8) {
            view.setVisibility(0);
        } else {
            view.setVisibility(8);
        }
    }

    public final void refreshViewer() {
        Context context = this.containerView.getContext();
        // The view's context may be wrapped, so the chain is unwrapped to reach PDFViewActivity.
        // The cached page images are dropped, the pages are laid out again, then the view redraws.
        while (context instanceof ContextWrapper) {
            if (context instanceof PDFViewActivity) {
                PDFViewActivity activity = (PDFViewActivity) context;
                activity.pdfView.onGestureEnd();
                PDFView pdfView = activity.pdfView;
                pdfView.updatePages();
                pdfView.invalidate();
            }
            // The loop ends once a context is not a ContextWrapper. If no PDFViewActivity is on
            // the chain, nothing is refreshed.
            context = ((ContextWrapper) context).getBaseContext();
        }
    }

    public final void selectTab(int index) {
        // index must be a valid position in both colors and the color_layout row.
        if (this.selectedIndex >= 0) {
            ((ImageView) ((LinearLayout) this.containerView.findViewById(R.id.color_layout)).getChildAt(this.selectedIndex)).setImageResource(0);
        }
        ((ImageView) ((LinearLayout) this.containerView.findViewById(R.id.color_layout)).getChildAt(index)).setImageResource(R.drawable.ic_color_selected);
        this.selectedIndex = index;
        int i = this.colors[index];
        // apply() writes asynchronously. The value stored is colors[index], not the position.
        this.prefs.edit().putInt(String.valueOf(R.id.rect_panel), i).apply();
        refreshViewer();
    }
}
