/*
 * Stand-in for a Firebase internal (the SDK's own code is not served; nothing in the app creates it):
 * only branches of the dispatch hubs (app.dispatch.TaggedCallback, app.dispatch3.DeferredSessionTask) name it.
 */
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

/** Sends crash reports; nothing is sent, a finished send is only reported as done or not. */
public class SessionReportingCoordinator {
    public static boolean b(SessionReportingCoordinator coordinator, Task task) {
        return task.isSuccessful();
    }
}
