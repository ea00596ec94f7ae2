/*
 * Stand-in for a helper of the office reader library (com.documentreader.docxreader, not served):
 * only the members that the app's code calls, written from those callers.
 */
package com.documentreader.docxreader.xs.fc.hssf.formula;

public final class FormulaUtil {
    private FormulaUtil() {
    }

    /** Called on values the caller only passes through; nothing is checked. */
    public static void reject(Object value) {
    }
}
