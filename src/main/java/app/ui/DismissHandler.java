/*
 * A PopupWindow dismiss listener for two target kinds, where code picks whether to call the
 * target's dismiss or pass its layout to a helper.
 */
package app.ui;

import android.widget.PopupWindow;

import app.ui.listeners.ZipLayoutViews;

import com.documentreader.docxreader.xs.fc.hssf.formula.FormulaUtils;

public final class DismissHandler implements PopupWindow.OnDismissListener {

   public final int code;
   public final Object target;

   public DismissHandler(Object target, int code) {
       this.code = code;
       this.target = target;
    }

    // The code tells which kind of target this listener was created for.
    @Override
    public final void onDismiss() {
        switch (this.code) {
            case 0:
                ((DismissTarget) this.target).dismiss();
                return;
            default:
                // Any code other than 0 treats the target as ZipLayoutViews; any other target type
                // throws ClassCastException.
                FormulaUtils.handleDismiss(((ZipLayoutViews) this.target).layout);
        }
    }
}
