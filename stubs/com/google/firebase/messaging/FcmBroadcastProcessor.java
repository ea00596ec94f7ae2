/* Stand-in for Firebase, which no registry here serves in a form that runs without Google services: it sends nothing. */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

/** The result codes of a message broadcast: -1 when it was handed on, 403 when it could not start a service. */
public final class FcmBroadcastProcessor {
    private FcmBroadcastProcessor() {
    }

    public static Integer c(Task task) {
        return -1;
    }

    public static Integer d(Task task) {
        return 403;
    }
}
