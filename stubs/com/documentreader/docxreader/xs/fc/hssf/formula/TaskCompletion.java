/*
 * Stand-in for a helper of the office reader library (com.documentreader.docxreader, not served):
 * only the members that the app's code calls, written from those callers.
 */
package com.documentreader.docxreader.xs.fc.hssf.formula;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletion {
    private TaskCompletion() {
    }

    /** Completes the task source it is given, with no result. */
    public static void complete(Object source) {
        ((TaskCompletionSource) source).setResult(null);
    }
}
