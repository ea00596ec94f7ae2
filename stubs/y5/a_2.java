/*
 * Stand-in for the Facebook SDK (not served; an analytics service is not rebuilt): the kind of an
 * instrument report. FensaTix is the crash-shield report that app.fensatix.FensaTix files.
 */
package y5;

public enum a_2 {
    FensaTix, CrashReport, AnrReport
}
