/* Stand-in for Firebase, which no registry here serves in a form that runs without Google services: it sends nothing. */
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.nio.charset.StandardCharsets;

public final class DataTransportCrashlyticsReportSender {
    private DataTransportCrashlyticsReportSender() {
    }

    /** The bytes a report would be sent as. */
    public static byte[] a(CrashlyticsReport report) {
        return String.valueOf(report).getBytes(StandardCharsets.UTF_8);
    }
}
