/*
 * Observer with two uses, picked by mode. Mode 0 expects a Typeface: it applies the typeface to
 * the font-name label and forwards it to the pen toolbar's listener. Any other mode expects a
 * String and sets it as the label text.
 */
package app.pdf2;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import app.pdf.toolbar.PenToolbar;
import app.pdf.toolbar.PenToolbarListener;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class ObservedTextUpdater implements Observer {
    public final int mode;
    public final PDFViewActivity this$0;
    public final TextView val$fontNameItem;

    public ObservedTextUpdater(PDFViewActivity p, TextView tv, int ind) {
        this.mode = ind;
        this.this$0 = p;
        this.val$fontNameItem = tv;
    }

    @Override
    public final void onChanged(Object o) {
        int mode = this.mode;
        TextView tv = this.val$fontNameItem;
        switch (mode) {
            case 0:
                // If mode 0 observes a value that is not a Typeface, this cast throws
                // ClassCastException.
                Typeface typeface = (Typeface) o;
                tv.setTypeface(typeface);
                PenToolbar penToolbar = this.this$0.bottomToolbar.penToolbar;
                PenToolbarListener penToolbarListener = penToolbar.listener;
                // Without a listener the typeface is only shown on the label and is not passed to
                // the pen.
                if (penToolbarListener != null) {
                    penToolbarListener.onFontChanged(typeface);
                    return;
                }
                return;
            default:
                tv.setText((String) o);
                return;
        }
    }
}
