/*
 * A Runnable that runs later on behalf of a MaterialRippleLayout: mode 0 releases the pressed
 * state, and any other mode delivers the click. The click is skipped while D is true; mode 0 of
 * RippleGestureListener sets D from a consumed long press and clears it on the next press.
 */
package app.ripple;

import android.widget.AdapterView;

import com.balysv.materialripple.MaterialRippleLayout;

public final class RippleTapRunnable implements Runnable {
    public int mode;
    public final MaterialRippleLayout rippleLayout;

    public RippleTapRunnable(MaterialRippleLayout materialRippleLayout) {
        // Defaults to mode 1, the click path.
        this(materialRippleLayout, 1);
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (this.mode) {
            case 0:
                // Clears the pressed state of the wrapped child
                this.rippleLayout.s.setPressed(false);
                return;
            default:
                if (!this.rippleLayout.D) {
                    // Inside an AdapterView, the click goes to the list as an item click instead
                    // of to s.
                    if (this.rippleLayout.getParent() instanceof AdapterView) {
                        AdapterView adapterView = (AdapterView) this.rippleLayout.getParent();
                        int positionForView = adapterView.getPositionForView(this.rippleLayout);
                        // A missing adapter gives an item id of 0; position -1 means the view is
                        // not in the list, and in that case no click is sent.
                        long itemId = adapterView.getAdapter() == null ? 0L : adapterView.getAdapter().getItemId(positionForView);
                        if (positionForView != -1) {
                            adapterView.performItemClick(this.rippleLayout, positionForView, itemId);
                        }
                    } else if (this.rippleLayout.o) {
                        // When o is set, the list returned by d() receives the item click instead,
                        // following the same id and -1 rules.
                        AdapterView hostList = this.rippleLayout.d();
                        int positionForView2 = hostList.getPositionForView(this.rippleLayout);
                        long itemId2 = hostList.getAdapter() == null ? 0L : hostList.getAdapter().getItemId(positionForView2);
                        if (positionForView2 != -1) {
                            hostList.performItemClick(this.rippleLayout, positionForView2, itemId2);
                        }
                    } else {
                        this.rippleLayout.s.performClick();
                    }
                }
                return;
        }
    }

    public RippleTapRunnable(MaterialRippleLayout materialRippleLayout, int mode) {
        this.mode = mode;
        this.rippleLayout = materialRippleLayout;
    }
}
