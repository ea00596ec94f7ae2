/*
 * Stand-in for a helper of the office reader library (com.documentreader.docxreader, not served):
 * only the members that the app's code calls, written from those callers.
 */
package com.documentreader.docxreader.xs.fc.hssf.formula;

public final class FlagChecker {
    private FlagChecker() {
    }

    /** Whether the value is the one expected. */
    public static boolean matches(int expected, int value) {
        return expected == value;
    }
}
