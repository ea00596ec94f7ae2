/* Stand-in for Firebase, which no registry here serves in a form that runs without Google services: it sends nothing. */
package com.google.firebase.crashlytics.internal.model;

/** A crash report. */
public class CrashlyticsReport {
}
