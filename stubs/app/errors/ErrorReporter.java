/*
 * Stand-in for a library internal that the library keeps private (its scrambled name in the
 * build this code was taken from); only app.camera.state.DispatchRunnable names it and nothing in the app creates one.
 * A library's error sink: reports a Throwable against its target.
 */
package app.errors;

public interface ErrorReporter {
    void report(ReportTarget target, Throwable error);
}
