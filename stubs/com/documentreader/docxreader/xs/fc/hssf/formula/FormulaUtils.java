/*
 * Stand-in for a helper of the office reader library (com.documentreader.docxreader, not served):
 * only the members that the app's code calls, written from those callers.
 */
package com.documentreader.docxreader.xs.fc.hssf.formula;

import android.view.View;

public final class FormulaUtils {
    private FormulaUtils() {
    }

    /** Takes a value that the caller does not use. */
    public static void consume(Object value) {
    }

    /** Called on values the caller only passes through; nothing is checked. */
    public static void verify(Object value) {
    }

    /** Lays out again the view it is given; any other value is left alone. */
    public static void recomputeLayout(Object target) {
        if (target instanceof View) {
            ((View) target).requestLayout();
        }
    }

    /** Hides the view that a dismissed layout shows; any other value is left alone. */
    public static void handleDismiss(Object layout) {
        if (layout instanceof View) {
            ((View) layout).setVisibility(View.GONE);
        }
    }
}
