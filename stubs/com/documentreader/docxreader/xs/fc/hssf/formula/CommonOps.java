/*
 * Stand-in for a helper of the office reader library (com.documentreader.docxreader, not served):
 * only the members that the app's code calls, written from those callers.
 */
package com.documentreader.docxreader.xs.fc.hssf.formula;

public final class CommonOps {
    private CommonOps() {
    }

    /** Takes a value that the caller does not use. */
    public static void consume(Object value) {
    }

    /** Drops count characters from the end of text (all of it when it is shorter). */
    public static String trimEnd(String text, int count, int flags) {
        return text.substring(0, Math.max(0, text.length() - count));
    }
}
